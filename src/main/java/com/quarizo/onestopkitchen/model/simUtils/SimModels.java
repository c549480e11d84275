/*
 * Plain holder for three SIM-related strings with getters and setters; it carries no JSON mapping.
 */
package com.quarizo.onestopkitchen.model.simUtils;

public class SimModels {

    /**
     * All three fields start as empty strings, so they read as non-null until a setter is given
     * null.
     */
    public String Msids = "";
    public String SimId = "";
    public String operator = "";


    public String getMsids() {
        return Msids;
    }

    public String getOperator() {
        return operator;
    }

    public String getSimId() {
        return SimId;
    }

    public void setMsids(String msids) {
        Msids = msids;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setSimId(String simId) {
        SimId = simId;
    }
}
