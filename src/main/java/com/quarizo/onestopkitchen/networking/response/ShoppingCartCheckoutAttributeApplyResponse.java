/*
 * Reply to applying checkout attributes to the cart: BaseResponse's shared fields, a boolean Data
 * flag, and an OrderTotalResponse carried in OrderTotalResponseModel.
 */
package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.networking.BaseResponse;

public class ShoppingCartCheckoutAttributeApplyResponse extends BaseResponse {


    private boolean Data;
    /**
     * Left null when the reply has no OrderTotalResponseModel key.
     */
    private OrderTotalResponse OrderTotalResponseModel;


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
