package com.garrovo.my2c2psdk.model;

import unnamed.yg2;

/**
 * Model Class used to parse Merchant JsonObject
 * Object Wrapper, {@link MerchantInfo}.{@link MerchantInfo.MerchantDetail}
 */
public class Merchant {
    /**
     * Values are held exactly as parsed. No field here is checked, masked or cleared.
     */
    @yg2("address")
    private String mAddress;
    @yg2("backendCredential")
    private String mBackEndCredential;
    @yg2("contactNo")
    private String mContactNo;
    @yg2("currencyN3")
    private String mCurrencyN3;
    @yg2("email")
    private String mEmail;
    @yg2("id")
    private String mId;
    @yg2("logoUrl")
    private String mLogoUrl;
    @yg2("serviceEmail")
    private String mServiceEmail;
    @yg2("supportEmail")
    private String mSupportEmail;
    @yg2("sysBackendPwd")
    private String mSystemBackendPassword;
    @yg2("sysBackendUser")
    private String mSystemBackendUser;
    @yg2("tradingName")
    private String mTradingName;
    @yg2("website")
    private String mWebsite;
    /**
     * The field initializer sets true. With no setter, any other value can only come from parsing.
     */
    @yg2("autoRedirectImmediate")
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
    /**
     * Kept as a String, so leading zeros survive: "036" stays "036".
     */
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
    /**
     * Returns the parsed string unchanged, like every other getter in this class.
     */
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
