/*
 * Carries an order id and a payment id as a request body; each field starts null and has its own
 * getter and setter.
 */
package com.quarizo.onestopkitchen.networking.postrequest;

public class PaypalCheckoutRequest {

    private String OrderId;
    private String PaymentId;

    public String getOrderId() {
        return OrderId;
    }

    public String getPaymentId() {
        return PaymentId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setPaymentId(String paymentId) {
        PaymentId = paymentId;
    }
}
