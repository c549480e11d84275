/*
 * Carries the wallet number and the SIM identity from the login form through both OTP requests and
 * into the payment screens. The @SerializedName keys fix the JSON names in the saved preference,
 * so renaming a Java field does not change what is stored.
 */
package com.seltatra.paymentgateway.authenticate.model;

import com.google.gson.annotations.SerializedName;

/**
 * The logged-in wallet user: the mobile number and the SIM it was verified with. Saved as JSON in
 * the "savedData" preference.
 */
public class LoginModel {
    @SerializedName("MobileNumber")
    private String mobileNumber = "";
    @SerializedName("AppId")
    private String appId = "";
    @SerializedName("Msid")
    private String msid = "";
    /**
     * SimId and Msid come from the chosen SIM and stay empty until dialogSelectClickListener sets
     * them.
     */
    @SerializedName("SimId")
    private String simId = "";

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMsid() {
        return msid;
    }

    public void setMsid(String msid) {
        this.msid = msid;
    }

    public String getSimId() {
        return simId;
    }

    public void setSimId(String simId) {
        this.simId = simId;
    }
}
