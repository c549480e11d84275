package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.networking.BaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Cart totals. The amounts are display strings such as "1,500 MMK"; OrderTotalInt and
 * MinOrderTotalAmount are whole MMK for the minimum-order check.
 */
public class OrderTotalResponse extends BaseResponse {

    @SerializedName("SubTotal")
    private String subTotal;

    @SerializedName("Shipping")
    private String shipping;

    @SerializedName("Tax")
    private String tax;

    @SerializedName("OrderTotalDiscount")
    private String orderTotalDiscount;

    @SerializedName("OrderTotal")
    private String orderTotal;

    @SerializedName("OrderTotalInt")
    private int orderTotalInt;

    @SerializedName("MinOrderTotalAmount")
    private int minOrderTotalAmount;

    public String getSubTotal() {
        return subTotal;
    }

    public String getShipping() {
        return shipping;
    }

    public String getTax() {
        return tax;
    }

    public String getOrderTotalDiscount() {
        return orderTotalDiscount;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public int getOrderTotalInt() {
        return orderTotalInt;
    }

    public int getMinOrderTotalAmount() {
        return minOrderTotalAmount;
    }
}
