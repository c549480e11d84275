package com.quarizo.onestopkitchen.model;

import unnamed.yg2;

public class ResponseModelAutoLogin {

    @yg2("StatusCode")
    private int statusCode;

    @yg2("SuccessMessage")
    private String successMessage;

    /**
     * Null until set. The setter keeps the caller's array and the getter returns that same array,
     * so changes to its elements show through both.
     */
    @yg2("ErrorList")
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
