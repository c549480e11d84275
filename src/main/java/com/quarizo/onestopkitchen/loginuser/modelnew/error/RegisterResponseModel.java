/*
 * Reads a registration reply made of a status code, a success message and error strings. None of
 * its fields carries @Expose, so a Gson built with excludeFieldsWithoutExposeAnnotation would
 * leave them all unset.
 */
package com.quarizo.onestopkitchen.loginuser.modelnew.error;

import com.google.gson.annotations.SerializedName;

public class RegisterResponseModel {

    @SerializedName("ErrorList")
    private String[] ErrorList;
    /**
     * Primitive int, so a reply without "StatusCode" reads as 0 rather than null.
     */
    @SerializedName("StatusCode")
    private int StatusCode;
    @SerializedName("SuccessMessage")
    private String SuccessMessage;

    public String[] getErrorList ()
    {
        return ErrorList;
    }

    public void setErrorList (String[] ErrorList)
    {
        this.ErrorList = ErrorList;
    }

    public int getStatusCode ()
    {
        return StatusCode;
    }

    public void setStatusCode (int StatusCode)
    {
        this.StatusCode = StatusCode;
    }

    public String getSuccessMessage ()
    {
        return SuccessMessage;
    }

    public void setSuccessMessage (String SuccessMessage)
    {
        this.SuccessMessage = SuccessMessage;
    }
}
