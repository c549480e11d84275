/*
 * Adds a long OrderId to BaseResponse, public and also reachable through accessors; it is 0 until
 * set.
 */
package com.quarizo.onestopkitchen.model;

import com.quarizo.onestopkitchen.networking.BaseResponse;

public class ConfirmPayPalCheckoutResponse extends BaseResponse {
    public long OrderId;

    public long getOrderId() {
        return OrderId;
    }

    public void setOrderId(long orderId) {
        OrderId = orderId;
    }
}
