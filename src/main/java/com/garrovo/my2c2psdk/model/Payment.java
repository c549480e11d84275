/*
 * Gson target for the merchant's email, CVV and promotion settings, read through plain getters.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * The merchant's payment settings from the merchant details.
 */
public class Payment {

    @SerializedName("promotion")
    private String mPromotion;

    /**
     * Absent flags read as false. Each require flag and its hide flag are stored separately, and
     * nothing here settles a field that is both required and hidden.
     */
    @SerializedName("requireEmail")
    private boolean mRequireEmail;

    @SerializedName("hideEmail")
    private boolean mHideEmail;

    @SerializedName("requireCVV")
    private boolean mRequireCVV;

    @SerializedName("hideCVV")
    private boolean mHideCVV;

    public String getPromotion() {
        return mPromotion;
    }

    public boolean requireEmail() {
        return mRequireEmail;
    }

    public boolean hideEmail() {
        return mHideEmail;
    }

    public boolean requireCVV() {
        return mRequireCVV;
    }

    public boolean hideCVV() {
        return mHideCVV;
    }
}
