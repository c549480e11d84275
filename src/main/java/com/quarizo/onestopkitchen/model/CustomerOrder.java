/*
 * Binds one order summary from the orders list answer. All values are exactly as the server sends
 * them, and nothing is computed here.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One row of order/customerorders. Amounts are display text.
 */
public class CustomerOrder {

    @SerializedName("Id")
    private int id;
    @SerializedName("CustomOrderNumber")
    private String customOrderNumber;
    @SerializedName("OrderStatus")
    private String orderStatus;
    @SerializedName("ExpectedDeliveryDate")
    private String expectedDeliveryDate;
    /**
     * Kept as text so it can be shown as sent, currency formatting included. Parse it before doing
     * any arithmetic.
     */
    @SerializedName("OrderTotal")
    private String orderTotal;
    /**
     * Uses the same CartProduct type as the cart. Null if the key is missing.
     */
    @SerializedName("Items")
    private List<CartProduct> items;

    public int getId() {
        return id;
    }

    public String getCustomOrderNumber() {
        return customOrderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getExpectedDeliveryDate() {
        return expectedDeliveryDate;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public List<CartProduct> getItems() {
        return items;
    }
}
