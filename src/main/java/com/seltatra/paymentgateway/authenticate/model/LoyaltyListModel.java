/*
 * Holds one bonus point entry that is set once in the constructor and only read after that. Points
 * and expiry date stay the text that was received, so a sum or a date comparison must parse them
 * first.
 */
package com.seltatra.paymentgateway.authenticate.model;

/**
 * One bonus point entry: a merchant, its points and their expiry date, all as text.
 */
public class LoyaltyListModel {
    private String merchantName;
    private String merchantId;
    private String points;
    private String exDate;

    public LoyaltyListModel(String merchantName, String merchantId, String points, String exDate) {
        this.merchantName = merchantName;
        this.merchantId = merchantId;
        this.points = points;
        this.exDate = exDate;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getPoints() {
        return points;
    }

    public String getExDate() {
        return exDate;
    }
}
