package com.quarizo.onestopkitchen.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.onestopkitchen.model.ShippingOption;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.List;

/**
 * Answer of checkout/checkoutgetshippingmethods: the shipping methods for the chosen address.
 */
public class ShippingMethodRetrievalResponse extends BaseResponse {

    @SerializedName("ShippingMethods")
    private List<ShippingOption> shippingMethods;

    public List<ShippingOption> getShippingMethods() {
        return shippingMethods;
    }
}
