/*
 * Holds the order limits and stock count for a product, bound by Gson through @SerializedName.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

public class Quantity {

    @SerializedName("OrderMaximumQuantity")
    private int orderMaximumQuantity;
    @SerializedName("OrderMinimumQuantity")
    private int orderMinimumQuantity;
    @SerializedName("StockQuantity")
    private int stockQuantity;

    public int getOrderMaximumQuantity() {
        return orderMaximumQuantity;
    }

    public int getOrderMinimumQuantity() {
        return orderMinimumQuantity;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public void setOrderMaximumQuantity(int orderMaximumQuantity) {
        this.orderMaximumQuantity = orderMaximumQuantity;
    }

    public void setOrderMinimumQuantity(int orderMinimumQuantity) {
        this.orderMinimumQuantity = orderMinimumQuantity;
    }

    public void setStockQuantity(int stockQuantity) {
        this.stockQuantity = stockQuantity;
    }
}
