package com.seltatra.paymentgateway.authenticate.model.bonus_point;

import org.simpleframework.xml.Element;

import unnamed.wg2;
import unnamed.yg2;

/**
 * Response model for the view-bonus-points call. Every value, amounts, points and dates included,
 * is kept as a raw String, so callers parse it themselves and must allow for null, which every
 * field holds until it is set.
 */
@Element(name = "response")
public class ViewBonusPointsResponse {


    /**
     * Each annotation repeats its field's name as a plain string. The two are not linked, so
     * renaming a field leaves its annotation value unchanged.
     */
    @yg2("agentcode")
    @wg2(deserialize = false, serialize = false)
    public String agentcode;
    @yg2("clienttype")
    @wg2(deserialize = false, serialize = false)
    public String clienttype;
    @yg2("comments")
    @wg2(deserialize = false, serialize = false)
    public String comments;
    @yg2("discountamount")
    @wg2(deserialize = false, serialize = false)
    public String discountamount;
    @yg2("discountsummary")
    @wg2(deserialize = false, serialize = false)
    public String discountsummary;
    /**
     * expdate and expirydate are separate fields with separate accessors. Nothing in this class
     * copies one into the other, so either may be set while the other stays null.
     */
    @yg2("expdate")
    @wg2(deserialize = false, serialize = false)
    public String expdate;
    @yg2("expirydate")
    @wg2(deserialize = false, serialize = false)
    public String expirydate;
    @yg2("loyaltydate")
    @wg2(deserialize = false, serialize = false)
    public String loyaltydate;
    @yg2("loyaltypoints")
    @wg2(deserialize = false, serialize = false)
    public String loyaltypoints;
    @yg2("loyaltysummary")
    @wg2(deserialize = false, serialize = false)
    public String loyaltysummary;
    @yg2("merchant")
    @wg2(deserialize = false, serialize = false)
    public String merchant;
    @yg2("merchantid")
    @wg2(deserialize = false, serialize = false)
    public String merchantid;
    @yg2("requestcts")
    @wg2(deserialize = false, serialize = false)
    public String requestcts;
    @yg2("responsects")
    @wg2(deserialize = false, serialize = false)
    public String responsects;
    @yg2("resultcode")
    @wg2(deserialize = false, serialize = false)
    public String resultcode;
    @yg2("resultdescription")
    @wg2(deserialize = false, serialize = false)
    public String resultdescription;
    @yg2("securetoken")
    @wg2(deserialize = false, serialize = false)
    public String securetoken;
    @yg2("transid")
    @wg2(deserialize = false, serialize = false)
    public String transid;
    @yg2("vendorcode")
    @wg2(deserialize = false, serialize = false)
    public String vendorcode;


    /**
     * Getters return the stored value as is, with no default or trimming. The fields are public,
     * so code can also write them directly without going through the setters.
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
     * Setters accept any string, including null or empty, with no format check. A later call
     * simply overwrites the earlier value.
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
