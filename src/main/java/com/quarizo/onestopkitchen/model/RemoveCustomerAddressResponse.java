/*
 * A reply to removing a customer address; it adds nothing to BaseResponse.
 */
package com.quarizo.onestopkitchen.model;

import com.quarizo.onestopkitchen.networking.BaseResponse;

public class RemoveCustomerAddressResponse extends BaseResponse {

    public RemoveCustomerAddressResponse() {
        super();
    }

}
