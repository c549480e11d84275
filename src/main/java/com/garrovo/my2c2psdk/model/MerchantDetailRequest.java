/*
 * Builds the JSON body for a merchant detail request. The constructor creates one inner
 * MerchantDetail, each setter writes one of its fields, and build serializes the whole object with
 * Gson, so every field is nested under the merchantDetailReq key. Setters can be called in any
 * order before build. Fields that were never set are dropped by default Gson, while the booleans
 * and the amount always appear, as false and 0.0 when unset. Any exception during serialization
 * makes build return an empty string.
 */
package com.garrovo.my2c2psdk.model;

import java.util.ArrayList;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class MerchantDetailRequest {

    /**
     * The detail object must exist before any setter runs, because each setter writes through
     * getMerchantDetail without a null check.
     */
    public MerchantDetailRequest() {
        mMerchantDetail = new MerchantDetail();
    }

    /**
     * toJson already returns a String, so the toString call leaves it unchanged; callers must
     * treat an empty result as a failed build.
     */
    public String build() {
        try {
            return new GsonBuilder().create()
                    .toJson(this).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Holds the request fields under the keys named in their SerializedName annotations; for
     * example, merchantID is sent as id and timeStamp as timestamp.
     */
    public class MerchantDetail {
        @SerializedName("id")
        private String merchantID;

        @SerializedName("invoicePrefix")
        private String invoicePrefix;

        @SerializedName("currencyCode")
        private String currencyCode;

        @SerializedName("productCode")
        private String productCode;

        @SerializedName("version")
        private String version;

        @SerializedName("timestamp")
        private String timeStamp;

        /**
         * A double, so it is sent as a JSON number; for example, setAmount(100) serializes as
         * 100.0.
         */
        @SerializedName("amount")
        private double amount;

        @SerializedName("request3DS")
        private String request3DS;

        @SerializedName("uniqueTransactionCode")
        private String uniqueTransactionCode;

        /**
         * Starts as an empty list, so an unset list is sent as [] rather than dropped.
         */
        @SerializedName("subMerchantList")
        private ArrayList<SubMerchant> subMerchantList = new ArrayList<>();

        @SerializedName("tokenizeWithoutAuthorization")
        private boolean tokenizeWithoutAuthorization;

        @SerializedName("promotion")
        private String promotion;

        @SerializedName("recurring")
        private boolean recurring;

        @SerializedName("cardHolderEmail")
        private String cardHolderEmail;

        @SerializedName("storedCardUniqueID")
        private String storedCardUniqueID;

        @SerializedName("useStoredCardOnly")
        private boolean useStoredCardOnly;

        @SerializedName("paymentOption")
        private String paymentOption;

        @SerializedName("interestType")
        private String interestType;

        @SerializedName("installmentPeriodFilter")
        private String installmentPeriodFilter;

    }

    public MerchantDetail getMerchantDetail() {
        return mMerchantDetail;
    }

    public void setMerchantID(String merchantID) {
        getMerchantDetail().merchantID = merchantID;
    }

    public void setInvoicePrefix(String invoicePrefix) {
        getMerchantDetail().invoicePrefix = invoicePrefix;
    }

    public void setPaymentOption(String paymentOption) {
        getMerchantDetail().paymentOption = paymentOption;
    }

    public void setCurrencyCode(String currencyCode) {
        getMerchantDetail().currencyCode = currencyCode;
    }

    public void setProductCode(String productCode) {
        getMerchantDetail().productCode = productCode;
    }

    public void setVersion(String version) {
        getMerchantDetail().version = version;
    }

    public void setTimeStamp(String timeStamp) {
        getMerchantDetail().timeStamp = timeStamp;
    }

    public void setAmount(double amount) {
        getMerchantDetail().amount = amount;
    }

    public void setRequest3DS(String request3DS) {
        getMerchantDetail().request3DS = request3DS;
    }

    public void setUniqueTransactionCode(String uniqueTransactionCode) {
        getMerchantDetail().uniqueTransactionCode = uniqueTransactionCode;
    }

    /**
     * Replaces the list reference itself; passing null drops subMerchantList from the JSON.
     */
    public void setSubMerchantList(ArrayList<SubMerchant> subMerchantList) {
        getMerchantDetail().subMerchantList = subMerchantList;
    }

    public void setTokenizeWithoutAuthorization(boolean tokenizeWithoutAuthorization) {
        getMerchantDetail().tokenizeWithoutAuthorization = tokenizeWithoutAuthorization;
    }

    public void setPromotion(String promotion) {
        getMerchantDetail().promotion = promotion;
    }

    public void setRecurring(boolean recurring) {
        getMerchantDetail().recurring = recurring;
    }

    public void setCardHolderEmail(String cardHolderEmail) {
        getMerchantDetail().cardHolderEmail = cardHolderEmail;
    }

    public void setStoredCardUniqueID(String storedCardUniqueID) {
        getMerchantDetail().storedCardUniqueID = storedCardUniqueID;
    }

    public void setUseStoredCardOnly(boolean useStoredCardOnly) {
        getMerchantDetail().useStoredCardOnly = useStoredCardOnly;
    }

    public void setInterestType(String type) {
        getMerchantDetail().interestType = type;
    }

    public void setInstallmentPeriodFilter(String installmentPeriodFilter) {
        getMerchantDetail().installmentPeriodFilter = installmentPeriodFilter;
    }

    /**
     * Declared after the methods but still the only field of the outer class, so the JSON root
     * contains just merchantDetailReq.
     */
    @SerializedName("merchantDetailReq")
    private MerchantDetail mMerchantDetail;
}
