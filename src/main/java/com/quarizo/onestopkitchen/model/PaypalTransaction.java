/*
 * Groups an order id, amount, currency code and client id as Strings with plain accessors and no
 * validation; any field never set reads as null.
 */
package com.quarizo.onestopkitchen.model;

import java.io.Serializable;

public class PaypalTransaction implements Serializable {
    private String orderId;
    /**
     * Kept as text, so the caller decides its format, for example "12.50"; nothing here parses or
     * checks it.
     */
    private String amount;
    private String currencyCode;
    private String clientId;

    public String getAmount() {
        return amount;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
