/*
 * Response to saving a payment method; its only added field is a boolean Data result, which is
 * false until set.
 */
package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.networking.BaseResponse;

public class PaymentMethodSaveResponse extends BaseResponse {
    private boolean Data;


    public boolean isData() {
        return Data;
    }

    public void setData(boolean data) {
        Data = data;
    }
}
