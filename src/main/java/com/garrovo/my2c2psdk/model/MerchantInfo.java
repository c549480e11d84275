/*
 * Wraps a parsed merchant detail response. Gson fills the object under merchantDetailRes, and the
 * outer getters delegate to it for merchant, payment, options, mobile payment info, and the
 * response code, description, timestamp and version. A MerchantPaymentOption can be attached after
 * parsing. Because that field is transient, Gson neither reads nor writes it, and it starts as
 * null.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class used to parse Merchant JsonObject
 */
public class MerchantInfo {

    @SerializedName("merchantDetailRes")
    private MerchantDetail mMerchantDetail;

    private transient MerchantPaymentOption mMerchantPaymentOption;

    /**
     * Helper method.
     * Get MerchantDetail object using Merchant Response
     *
     * @return The merchantDetail
     * @see {@link MerchantDetail}, {@link MerchantInfo}
     */
    private MerchantDetail getMerchantDetail() {
        return mMerchantDetail;
    }

    /**
     * Group all methods of MerchantInfo.
     * Helper method.
     *
     * @see {@link MerchantInfo}
     */
    public class MerchantDetail {
        @SerializedName("merchant")
        private Merchant mMerchant;

        @SerializedName("payment")
        private Payment mPayment;

        @SerializedName("options")
        private Options mOptions;

        @SerializedName("mobilePaymentInfo")
        private MobilePaymentInfo mMobilePaymentInfo;

        @SerializedName("resCode")
        private String mResCode;

        @SerializedName("resDesc")
        private String mResDesc;

        @SerializedName("timestamp")
        private String mTimestamp;

        @SerializedName("version")
        private String mVersion;

        /**
         * Private, so only code inside MerchantInfo can call this constructor; instances otherwise
         * come from parsing.
         */
        private MerchantDetail() {}

        public Merchant getMerchant() {
            return mMerchant;
        }

        public Payment getPayment() {
            return mPayment;
        }

        public Options getOptions() {
            return mOptions;
        }

        public String getResCode() {
            return mResCode;
        }

        public String getResDesc() {
            return mResDesc;
        }

        public String getTimestamp() {
            return mTimestamp;
        }

        public String getVersion() {
            return mVersion;
        }

        public MobilePaymentInfo getMobilePaymentInfo() {
            return mMobilePaymentInfo;
        }
    }

    /**
     * Returns null until setMerchantPaymentOption has been called on this instance.
     */
    public MerchantPaymentOption getMerchantPaymentOption() {
        return mMerchantPaymentOption;
    }

    public void setMerchantPaymentOption(MerchantPaymentOption merchantPaymentOption) {
        mMerchantPaymentOption = merchantPaymentOption;
    }

    /**
     * Each delegating getter from here on dereferences mMerchantDetail. A response without
     * merchantDetailRes therefore makes them throw NullPointerException instead of returning null.
     */
    public Merchant getMerchant() {
        return getMerchantDetail().getMerchant();
    }
    public Payment getPayment() {
        return getMerchantDetail().getPayment();
    }
    public Options getOptions() {
        return getMerchantDetail().getOptions();
    }
    public String getResCode() {
        return getMerchantDetail().getResCode();
    }
    public String getResDesc() {
        return getMerchantDetail().getResDesc();
    }
    public String getTimestamp() {
        return getMerchantDetail().getTimestamp();
    }
    public String getVersion() {
        return getMerchantDetail().getVersion();
    }
    public MobilePaymentInfo getMobilePaymentInfo() {
        return getMerchantDetail().getMobilePaymentInfo();
    }

}
