/*
 * Holds the JSON reply to a reorder request as Gson fills it through the SerializedName keys: a
 * Boolean result, a status code, a success message and a list of error strings.
 */
package com.quarizo.onestopkitchen.networking.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReOrderResponse {

    /**
     * A Boolean wrapper, so it stays null when the reply has no Data key, unlike StatusCode, which
     * falls back to 0.
     */
    @SerializedName("Data")
    private Boolean Data;

    @SerializedName("StatusCode")
    private int StatusCode;

    @SerializedName("SuccessMessage")
    private String SuccessMessage;

    @SerializedName("ErrorList")
    private List<String> ErrorList;

    public Boolean getData() {
        return Data;
    }

    public List<String> getErrorList() {
        return ErrorList;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public String getSuccessMessage() {
        return SuccessMessage;
    }

    public void setData(Boolean data) {
        Data = data;
    }

    public void setErrorList(List<String> errorList) {
        ErrorList = errorList;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }

    public void setSuccessMessage(String successMessage) {
        SuccessMessage = successMessage;
    }
}
