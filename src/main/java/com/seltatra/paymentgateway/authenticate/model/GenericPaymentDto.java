/*
 * The Gson model of the wallet service's reply. Its fields are filled only by deserialization from
 * the keys Code, Message and Results, and a field stays null when its key is missing.
 */
package com.seltatra.paymentgateway.authenticate.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the wallet's JSON service: a status code, a message, and on success the result XML
 * as text (read with OKTransactionSuccessDetails).
 */
public class GenericPaymentDto {
    @SerializedName("Code")
    private String code;
    @SerializedName("Message")
    private String message;
    @SerializedName("Results")
    private String results;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getResults() {
        return results;
    }
}
