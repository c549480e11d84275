/*
 * Holds one parsed view-bonus-points reply as plain String fields. The XML reader fills the fields
 * directly by field access, and callers read them through the getters. Nothing here converts,
 * checks or links any two values, so each field is as the reply left it or as the last setter call
 * left it. Both Expose flags are false on every field, so a Gson built to honour Expose skips
 * every field in both directions, and the SerializedName names then have no effect.
 */
package com.seltatra.paymentgateway.authenticate.model.bonus_point;

import org.simpleframework.xml.Default;
import org.simpleframework.xml.DefaultType;
import org.simpleframework.xml.Root;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response model for the view-bonus-points call, read by the XML converter: each field from the
 * child element of its own name, any of which may be missing, and other elements are skipped.
 * Every value, amounts, points and dates included, is kept as a raw String, so callers parse it
 * themselves and must allow for null, which every field holds until it is set.
 */
@Root(name = "response", strict = false)
@Default(value = DefaultType.FIELD, required = false)
public class ViewBonusPointsResponse {


    /**
     * With field access the XML element name comes from the field name, so renaming a field
     * changes which element fills it. The SerializedName values play no part in XML reading.
     * Fields are public as well as having accessors, so a direct write bypasses the setters, which
     * only assign anyway.
     */
    @SerializedName("agentcode")
    @Expose(deserialize = false, serialize = false)
    public String agentcode;
    @SerializedName("clienttype")
    @Expose(deserialize = false, serialize = false)
    public String clienttype;
    @SerializedName("comments")
    @Expose(deserialize = false, serialize = false)
    public String comments;
    @SerializedName("discountamount")
    @Expose(deserialize = false, serialize = false)
    public String discountamount;
    @SerializedName("discountsummary")
    @Expose(deserialize = false, serialize = false)
    public String discountsummary;
    /**
     * expdate and expirydate are read from two distinct elements. Nothing here copies one to the
     * other or picks between them, so either may be set while the other stays null.
     */
    @SerializedName("expdate")
    @Expose(deserialize = false, serialize = false)
    public String expdate;
    @SerializedName("expirydate")
    @Expose(deserialize = false, serialize = false)
    public String expirydate;
    @SerializedName("loyaltydate")
    @Expose(deserialize = false, serialize = false)
    public String loyaltydate;
    /**
     * loyaltypoints stays text, as does discountamount. A caller turning them into numbers should
     * expect null, empty or non-numeric text, since nothing here checks them.
     */
    @SerializedName("loyaltypoints")
    @Expose(deserialize = false, serialize = false)
    public String loyaltypoints;
    @SerializedName("loyaltysummary")
    @Expose(deserialize = false, serialize = false)
    public String loyaltysummary;
    @SerializedName("merchant")
    @Expose(deserialize = false, serialize = false)
    public String merchant;
    @SerializedName("merchantid")
    @Expose(deserialize = false, serialize = false)
    public String merchantid;
    /**
     * requestcts and responsects are also kept as text, with no format checked.
     */
    @SerializedName("requestcts")
    @Expose(deserialize = false, serialize = false)
    public String requestcts;
    @SerializedName("responsects")
    @Expose(deserialize = false, serialize = false)
    public String responsects;
    /**
     * resultcode is a String, so callers compare it as text with equals rather than ==, and must
     * guard against null when the element is absent.
     */
    @SerializedName("resultcode")
    @Expose(deserialize = false, serialize = false)
    public String resultcode;
    @SerializedName("resultdescription")
    @Expose(deserialize = false, serialize = false)
    public String resultdescription;
    @SerializedName("securetoken")
    @Expose(deserialize = false, serialize = false)
    public String securetoken;
    @SerializedName("transid")
    @Expose(deserialize = false, serialize = false)
    public String transid;
    @SerializedName("vendorcode")
    @Expose(deserialize = false, serialize = false)
    public String vendorcode;


    /**
     * Each getter returns the stored value untouched, null included, so getAgentcode() on a reply
     * without an agentcode element gives null.
     */
    public String getAgentcode() {
        return agentcode;
    }

    public String getClienttype() {
        return clienttype;
    }

    public String getComments() {
        return comments;
    }

    public String getDiscountamount() {
        return discountamount;
    }

    public String getDiscountsummary() {
        return discountsummary;
    }

    public String getExpdate() {
        return expdate;
    }

    public String getExpirydate() {
        return expirydate;
    }

    public String getLoyaltydate() {
        return loyaltydate;
    }

    public String getLoyaltypoints() {
        return loyaltypoints;
    }

    public String getLoyaltysummary() {
        return loyaltysummary;
    }

    public String getMerchant() {
        return merchant;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public String getRequestcts() {
        return requestcts;
    }

    public String getResponsects() {
        return responsects;
    }

    public String getResultcode() {
        return resultcode;
    }

    public String getResultdescription() {
        return resultdescription;
    }

    public String getSecuretoken() {
        return securetoken;
    }

    public String getTransid() {
        return transid;
    }

    public String getVendorcode() {
        return vendorcode;
    }

    /**
     * Setters assign without checks or trimming, so passing null clears a field back to its unread
     * state.
     */
    public void setAgentcode(String agentcode) {
        this.agentcode = agentcode;
    }

    public void setClienttype(String clienttype) {
        this.clienttype = clienttype;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setDiscountamount(String discountamount) {
        this.discountamount = discountamount;
    }

    public void setDiscountsummary(String discountsummary) {
        this.discountsummary = discountsummary;
    }

    public void setExpdate(String expdate) {
        this.expdate = expdate;
    }

    public void setExpirydate(String expirydate) {
        this.expirydate = expirydate;
    }

    public void setLoyaltydate(String loyaltydate) {
        this.loyaltydate = loyaltydate;
    }

    public void setLoyaltypoints(String loyaltypoints) {
        this.loyaltypoints = loyaltypoints;
    }

    public void setLoyaltysummary(String loyaltysummary) {
        this.loyaltysummary = loyaltysummary;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public void setRequestcts(String requestcts) {
        this.requestcts = requestcts;
    }

    public void setResponsects(String responsects) {
        this.responsects = responsects;
    }

    public void setResultcode(String resultcode) {
        this.resultcode = resultcode;
    }

    public void setResultdescription(String resultdescription) {
        this.resultdescription = resultdescription;
    }

    public void setSecuretoken(String securetoken) {
        this.securetoken = securetoken;
    }

    public void setTransid(String transid) {
        this.transid = transid;
    }

    public void setVendorcode(String vendorcode) {
        this.vendorcode = vendorcode;
    }

}
