/*
 * Response to saving a billing address, holding a boolean Data result and a flag saying whether
 * delivery is allowed.
 */
package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.networking.BaseResponse;

public class BillingAddressSaveResponse extends BaseResponse {
    private boolean Data;
    /**
     * Set to false explicitly, the same value a primitive boolean field would get anyway.
     */
    private boolean IsDeliveryAllowed = false;

    public BillingAddressSaveResponse() {
    }
    public boolean isData() {
        return Data;
    }

    public boolean isDeliveryAllowed() {
        return IsDeliveryAllowed;
    }

    public void setData(boolean data) {
        Data = data;
    }

    public void setDeliveryAllowed(boolean deliveryAllowed) {
        IsDeliveryAllowed = deliveryAllowed;
    }
}
