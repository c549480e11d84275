/*
 * Carries five string values under the JSON keys MobileNumber, Msid, Ostype, Otp and Simid;
 * VerifyUserRequest embeds one under its Login key, and the accessors only read and replace fields
 * without checks.
 */
package com.seltatra.paymentgateway.model;

import com.google.gson.annotations.SerializedName;

public class Login {

    /**
     * A field left unset stays null, which Gson omits by default when serializing.
     */
    @SerializedName("MobileNumber")
    private String mMobileNumber;
    @SerializedName("Msid")
    private String mMsid;
    @SerializedName("Ostype")
    private String mOstype;
    @SerializedName("Otp")
    private String mOtp;
    @SerializedName("Simid")
    private String mSimid;

    public String getMobileNumber() {
        return mMobileNumber;
    }

    public String getMsid() {
        return mMsid;
    }

    public String getOstype() {
        return mOstype;
    }

    public String getOtp() {
        return mOtp;
    }

    public String getSimid() {
        return mSimid;
    }

    public void setMobileNumber(String mobileNumber) {
        mMobileNumber = mobileNumber;
    }

    public void setMsid(String msid) {
        mMsid = msid;
    }

    public void setOstype(String ostype) {
        mOstype = ostype;
    }

    public void setOtp(String otp) {
        mOtp = otp;
    }

    public void setSimid(String simid) {
        mSimid = simid;
    }

}
