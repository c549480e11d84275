package com.quarizo.onestopkitchen.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.onestopkitchen.model.BillingAddress;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of checkout/billingform: the customer's saved addresses and the template of a new one.
 */
public class BillingAddressResponse extends BaseResponse {

    @SerializedName("ExistingAddresses")
    private List<BillingAddress> existingAddresses = new ArrayList<>();
    @SerializedName("NewAddress")
    private BillingAddress newAddress;

    public List<BillingAddress> getExistingAddresses() {
        return existingAddresses;
    }

    public BillingAddress getNewAddress() {
        return newAddress;
    }
}
