/*
 * Gson target for the mobile wallet part of the merchant details. Gson fills the fields by
 * reflection from the serialized names, and there are no setters.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * The merchant's mobile wallet settings from the merchant details.
 */
public class MobilePaymentInfo {

    /**
     * Null when the key is absent, and MerchantPaymentOption then leaves Samsung Pay out.
     */
    @SerializedName("samsungPayInfo")
    private SamsungPayInfo mSamsungPayInfo;

    public SamsungPayInfo getSamsungPayInfo() {
        return mSamsungPayInfo;
    }

    /**
     * Prices are kept as the strings received, and nothing here parses or checks them.
     */
    public static class SamsungPayInfo {

        @SerializedName("serviceId")
        private String mServiceId;

        @SerializedName("itemTotalPrice")
        private String mItemTotalPrice;

        @SerializedName("shippingPrice")
        private String mShippingPrice;

        @SerializedName("tax")
        private String mTax;

        @SerializedName("totalPrice")
        private String mTotalPrice;

        public String getServiceId() {
            return mServiceId;
        }

        public String getItemTotalPrice() {
            return mItemTotalPrice;
        }

        public String getShippingPrice() {
            return mShippingPrice;
        }

        public String getTax() {
            return mTax;
        }

        public String getTotalPrice() {
            return mTotalPrice;
        }
    }
}
