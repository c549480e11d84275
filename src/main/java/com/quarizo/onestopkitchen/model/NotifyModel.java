/*
 * Answer to a notify-me request. It adds the server's "SuccessMessage" text, which is null when
 * the key is absent, to the BaseResponse status.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;
import com.quarizo.onestopkitchen.networking.BaseResponse;

/**
 * The answer to a notify-me request for a product that is out of stock.
 */
public class NotifyModel extends BaseResponse {

    @SerializedName("SuccessMessage")
    private String successMessage;

    public String getSuccessMessage() {
        return successMessage;
    }
}
