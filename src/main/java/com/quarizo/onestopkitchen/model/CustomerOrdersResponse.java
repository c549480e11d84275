/*
 * Wraps the customer's order list that Gson reads from "Orders". The status fields come from
 * BaseResponse.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.ArrayList;

/**
 * Answer of order/customerorders: the customer's orders, newest first.
 */
public class CustomerOrdersResponse extends BaseResponse {

    @SerializedName("Orders")
    private ArrayList<CustomerOrder> orders;

    /**
     * Returns the parsed list itself, so callers that sort or filter it change this response.
     */
    public ArrayList<CustomerOrder> getOrders() {
        return orders;
    }
}
