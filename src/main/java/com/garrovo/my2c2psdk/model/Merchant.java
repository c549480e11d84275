/*
 * Gson-mapped merchant profile found under the merchant key of MerchantInfo's detail response. It
 * holds address, contact and email fields, currency, logo, trading name, website, and backend
 * credential and user values, all exposed through getters only. SamsungPayPayment uses the trading
 * name as the payment sheet's merchant name when the built-in payment UI is on.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class used to parse Merchant JsonObject
 * Object Wrapper, {@link MerchantInfo}.{@link MerchantInfo.MerchantDetail}
 */
public class Merchant {
    @SerializedName("address")
    private String mAddress;
    @SerializedName("backendCredential")
    private String mBackEndCredential;
    @SerializedName("contactNo")
    private String mContactNo;
    /**
     * Kept as text rather than a number, so the value is returned exactly as received.
     */
    @SerializedName("currencyN3")
    private String mCurrencyN3;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("id")
    private String mId;
    @SerializedName("logoUrl")
    private String mLogoUrl;
    @SerializedName("serviceEmail")
    private String mServiceEmail;
    @SerializedName("supportEmail")
    private String mSupportEmail;
    @SerializedName("sysBackendPwd")
    private String mSystemBackendPassword;
    @SerializedName("sysBackendUser")
    private String mSystemBackendUser;
    @SerializedName("tradingName")
    private String mTradingName;
    @SerializedName("website")
    private String mWebsite;
    /**
     * Defaults to true. Gson builds this class through its implicit no-argument constructor, so
     * the initializer runs, and only an explicit JSON value changes it.
     */
    @SerializedName("autoRedirectImmediate")
    private boolean mAutoRedirectImmediate = true;

    public String getAddress() {
        return mAddress;
    }
    public boolean getAutoRedirectImmediate() { return mAutoRedirectImmediate; }
    public String getBackEndCredential() {
        return mBackEndCredential;
    }
    public String getContactNo() {
        return mContactNo;
    }
    public String getCurrencyN3() {
        return mCurrencyN3;
    }
    public String getEmail() {
        return mEmail;
    }
    public String getId() {
        return mId;
    }
    public String getLogoUrl() {
        return mLogoUrl;
    }
    public String getServiceEmail() {
        return mServiceEmail;
    }
    public String getSupportEmail() {
        return mSupportEmail;
    }
    public String getSystemBackendPassword() {
        return mSystemBackendPassword;
    }
    public String getSystemBackendUser() {
        return mSystemBackendUser;
    }
    public String getTradingName() {
        return mTradingName;
    }
    public String getWebsite() {
        return mWebsite;
    }

}
