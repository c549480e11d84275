package com.garrovo.my2c2psdk.model;

import java.util.ArrayList;

import unnamed.fg2;
import unnamed.yg2;

/**
 * Request wrapper: all values sit in one MerchantDetail under the "merchantDetailReq" key, filled
 * only through the setters below.
 */
public class MerchantDetailRequest {

    /**
     * MerchantDetail is created here, so no setter ever finds it null.
     */
    public MerchantDetailRequest() {
        mMerchantDetail = new MerchantDetail();
    }

    /**
     * Any exception is swallowed and an empty string is returned, so an empty result is the only
     * sign that building failed.
     */
    public String build() {
        try {
            return new fg2().b()
                    .r(this).toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Inner, not static, class. It has no getters; its private fields are written only by the
     * enclosing class's setters.
     */
    public class MerchantDetail {
        @yg2("id")
        private String merchantID;

        @yg2("invoicePrefix")
        private String invoicePrefix;

        @yg2("currencyCode")
        private String currencyCode;

        @yg2("productCode")
        private String productCode;

        @yg2("version")
        private String version;

        @yg2("timestamp")
        private String timeStamp;

        @yg2("amount")
        private double amount;

        @yg2("request3DS")
        private String request3DS;

        @yg2("uniqueTransactionCode")
        private String uniqueTransactionCode;

        /**
         * Starts as an empty list, so the key has a value even if setSubMerchantList is never
         * called. The boolean fields start as false and amount as 0.0.
         */
        @yg2("subMerchantList")
        private ArrayList<SubMerchant> subMerchantList = new ArrayList<>();

        @yg2("tokenizeWithoutAuthorization")
        private boolean tokenizeWithoutAuthorization;

        @yg2("promotion")
        private String promotion;

        @yg2("recurring")
        private boolean recurring;

        @yg2("cardHolderEmail")
        private String cardHolderEmail;

        @yg2("storedCardUniqueID")
        private String storedCardUniqueID;

        @yg2("useStoredCardOnly")
        private boolean useStoredCardOnly;

        @yg2("paymentOption")
        private String paymentOption;

        @yg2("interestType")
        private String interestType;

        @yg2("installmentPeriodFilter")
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
     * Keeps the caller's list rather than copying it, so later changes to that list show up.
     * Passing null replaces the empty default.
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
     * Declared last but assigned in the constructor, so it is set before any setter runs.
     */
    @yg2("merchantDetailReq")
    private MerchantDetail mMerchantDetail;
}
