package com.garrovo.my2c2psdk.model;

import unnamed.yg2;

/**
 * Model Class used to parse Merchant JsonObject
 */
public class MerchantInfo {

    /**
     * Every delegating getter below reads through this field. If the response had no
     * merchantDetailRes, it is null and each of them throws NullPointerException.
     */
    @yg2("merchantDetailRes")
    private MerchantDetail mMerchantDetail;

    /**
     * Transient and without a key annotation. In this class only setMerchantPaymentOption assigns
     * it.
     */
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
        @yg2("merchant")
        private Merchant mMerchant;

        @yg2("payment")
        private Payment mPayment;

        @yg2("options")
        private Options mOptions;

        @yg2("mobilePaymentInfo")
        private MobilePaymentInfo mMobilePaymentInfo;

        @yg2("resCode")
        private String mResCode;

        @yg2("resDesc")
        private String mResDesc;

        @yg2("timestamp")
        private String mTimestamp;

        @yg2("version")
        private String mVersion;

        /**
         * Private constructor: code outside MerchantInfo cannot create a MerchantDetail with new.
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

    public MerchantPaymentOption getMerchantPaymentOption() {
        return mMerchantPaymentOption;
    }

    public void setMerchantPaymentOption(MerchantPaymentOption merchantPaymentOption) {
        mMerchantPaymentOption = merchantPaymentOption;
    }

    /**
     * The public getters only forward to MerchantDetail, so they return whatever was parsed, null
     * included.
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
