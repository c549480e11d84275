/*
 * A plain data holder for one row of the country list. Its text fields start empty, not null, and
 * localImg is 0 until it is set.
 */
package com.seltatra.paymentgateway.authenticate.model;

/**
 * One country of the asset country_list.json, with the drawable id of its flag.
 */
public class LocalCountryOperatorModel {
    /**
     * The dialling code, such as "+95", that OKVerifyUser uses as the prefix of the typed number.
     */
    private String countryCode = "";
    private String countryName = "";
    private String countryFlagCode = "";
    private String MCC = "";
    /**
     * A drawable resource id that OKVerifyUser sets on the flag image view.
     */
    private int localImg;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCountryFlagCode(String countryFlagCode) {
        this.countryFlagCode = countryFlagCode;
    }

    public void setMCC(String MCC) {
        this.MCC = MCC;
    }

    public int getLocalImg() {
        return localImg;
    }

    public void setLocalImg(int localImg) {
        this.localImg = localImg;
    }
}
