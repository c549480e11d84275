/*
 * Holds one state or division entry that Gson builds from JSON. Gson fills the private fields by
 * reflection, using the exact keys in the @SerializedName annotations. The getters and setters
 * only read and write those fields, with no checks or conversion.
 */
package com.quarizo.onestopkitchen.model.citylist;

import com.google.gson.annotations.SerializedName;

public class DataItem {

    @SerializedName("DivNrcCode")
    private String divNrcCode;

    @SerializedName("DivNrcCodeMyan")
    private String divNrcCodeMyan;

    /**
     * Kept as a String, so a JSON true or false arrives as the text "true" or "false" rather than
     * as a boolean.
     */
    @SerializedName("isState")
    private String isState;

    @SerializedName("State BName")
    private String stateBName;

    @SerializedName("State Code")
    private String stateCode;

    @SerializedName("State Name")
    private String stateName;

    public String getDivNrcCode() {
        return divNrcCode;
    }

    public String getDivNrcCodeMyan() {
        return divNrcCodeMyan;
    }

    public String getIsState() {
        return isState;
    }

    public String getStateBName() {
        return stateBName;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public void setDivNrcCode(String divNrcCode) {
        this.divNrcCode = divNrcCode;
    }

    public void setDivNrcCodeMyan(String divNrcCodeMyan) {
        this.divNrcCodeMyan = divNrcCodeMyan;
    }

    public void setIsState(String isState) {
        this.isState = isState;
    }

    public void setStateBName(String stateBName) {
        this.stateBName = stateBName;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
