/*
 * Wraps a whole login reply. Gson fills the status code, success message, error list and the
 * nested Data record from the matching top-level JSON keys, and callers read them through the
 * getters.
 */
package com.quarizo.onestopkitchen.loginuser.loginnewmodel.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponseModel {
    @Expose
    @SerializedName("Data")
    private Data data;
    @Expose
    @SerializedName("ErrorList")
    private List<Object> errorList = null;
    @Expose
    @SerializedName("StatusCode")
    private Integer statusCode;
    @Expose
    @SerializedName("SuccessMessage")
    private String successMessage;

    public Data getData() {
        return data;
    }

    public List<Object> getErrorList() {
        return errorList;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setErrorList(List<Object> errorList) {
        this.errorList = errorList;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
