/*
 * Holds an auto-login reply as read by Gson: a status code, a success message and an array of
 * error strings.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

public class ResponseModelAutoLogin {

    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("SuccessMessage")
    private String successMessage;

    /**
     * This stays null when the key is absent. An empty JSON array gives a zero-length array
     * instead.
     */
    @SerializedName("ErrorList")
    private String[] ErrorList;


    public String[] getErrorList() {
        return ErrorList;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setErrorList(String[] errorList) {
        ErrorList = errorList;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

}
