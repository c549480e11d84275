/*
 * Holds the saved addresses that Gson fills from the "ExistingAddresses" key of the answer. The
 * status fields come from BaseResponse.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.List;

/**
 * Answer of customer/addresses: the customer's saved addresses.
 */
public class CustomerAddressResponse extends BaseResponse {

    @SerializedName("ExistingAddresses")
    private List<CustomerAddress> existingAddresses;

    /**
     * Null when the answer has no "ExistingAddresses" key. Otherwise this is the parsed list
     * itself, not a copy.
     */
    public List<CustomerAddress> getExistingAddresses() {
        return existingAddresses;
    }
}
