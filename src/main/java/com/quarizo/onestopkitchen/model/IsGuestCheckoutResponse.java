package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;
import com.quarizo.onestopkitchen.networking.BaseResponse;

/**
 * Answer of checkout/opccheckoutforguest: whether a guest may check out.
 */
public class IsGuestCheckoutResponse extends BaseResponse {

    @SerializedName("Data")
    private boolean data;

    public boolean isData() {
        return data;
    }
}
