/*
 * Adds the server's "SuccessMessage" text to the usual BaseResponse status. It is null when the
 * key is absent.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;
import com.quarizo.onestopkitchen.networking.BaseResponse;

/**
 * Answer of customer/passwordrecovery.
 */
public class ForgetResponse extends BaseResponse {

    @SerializedName("SuccessMessage")
    private String successMessage;

    public String getSuccessMessage() {
        return successMessage;
    }
}
