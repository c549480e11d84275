/*
 * Response to applying a discount coupon, pairing a boolean Data result with an OrderTotalResponse
 * model.
 */
package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.networking.BaseResponse;

public class DiscountCouponApplyResponse extends BaseResponse {

    private boolean Data;
    /**
     * Starts null; only setOrderTotalResponseModel or a deserializer writing the field fills it.
     */
    private OrderTotalResponse OrderTotalResponseModel;

    public DiscountCouponApplyResponse() {
    }

    public OrderTotalResponse getOrderTotalResponseModel() {
        return OrderTotalResponseModel;
    }

    public boolean isData() {
        return Data;
    }

    public void setData(boolean data) {
        Data = data;
    }

    public void setOrderTotalResponseModel(OrderTotalResponse orderTotalResponseModel) {
        OrderTotalResponseModel = orderTotalResponseModel;
    }
}
