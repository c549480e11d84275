package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.model.CartProduct;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The lines of the cart or the wish list. Count is the cart's item count, for the toolbar badge;
 * OrderTotalResponseModel is present for the cart only.
 */
public class CartProductListResponse extends BaseResponse {

    @SerializedName("Items")
    private List<CartProduct> items;

    @SerializedName("Count")
    private int count;

    @SerializedName("CanContinue")
    private boolean canContinue;

    @SerializedName("OrderTotalResponseModel")
    private OrderTotalResponse orderTotalResponseModel;

    public List<CartProduct> getItems() {
        return items;
    }

    public int getCount() {
        return count;
    }

    public boolean isCanContinue() {
        return canContinue;
    }

    public OrderTotalResponse getOrderTotalResponseModel() {
        return orderTotalResponseModel;
    }
}
