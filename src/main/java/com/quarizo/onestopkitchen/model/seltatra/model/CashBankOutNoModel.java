/*
 * Holds a phone number and its country code as two private strings that start empty and are read
 * and written only through plain getters and setters.
 */
package com.quarizo.onestopkitchen.model.seltatra.model;

public class CashBankOutNoModel {

    private String Msisidn = "";
    private String Countrycode = "";

    public String getCountrycode() {
        return Countrycode;
    }

    public String getMsisidn() {
        return Msisidn;
    }

    public void setCountrycode(String countrycode) {
        Countrycode = countrycode;
    }

    public void setMsisidn(String msisidn) {
        Msisidn = msisidn;
    }
}
