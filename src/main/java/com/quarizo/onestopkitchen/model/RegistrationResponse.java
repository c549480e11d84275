/*
 * A registration reply that adds nothing to BaseResponse.
 */
package com.quarizo.onestopkitchen.model;

import com.quarizo.onestopkitchen.networking.BaseResponse;

public class RegistrationResponse extends BaseResponse {
    public RegistrationResponse() {
        super();
    }
}
