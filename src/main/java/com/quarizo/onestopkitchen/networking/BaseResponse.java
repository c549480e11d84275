/*
 * Holds the StatusCode and ErrorList fields of a JSON response as Gson maps them, with a helper
 * that turns the errors into numbered text lines.
 */
package com.quarizo.onestopkitchen.networking;

import java.io.Serializable;
import java.util.Arrays;

import com.google.gson.annotations.SerializedName;

public class BaseResponse implements Serializable {

    @SerializedName("StatusCode")
    private int StatusCode;
    @SerializedName("ErrorList")
    private String[] ErrorList;

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }

    public String[] getErrorList() {
        return ErrorList;
    }

    /**
     * Numbers entries from 1 and indents each line by two spaces: ["a","b"] gives "  1: a \n  2: b
     * \n", and a null or empty list gives "".
     */
    public String getErrorsAsFormattedString() {
        String errors = "";
        if (getErrorList() != null && getErrorList().length > 0) {
            for (int i = 0; i < getErrorList().length; i++) {
                errors = errors + "  " + (i + 1) + ": " + getErrorList()[i] + " \n";
            }
        }
        return errors;
    }

    public void setErrorList(String[] ErrorList) {
        this.ErrorList = ErrorList;
    }

    @Override
    public String toString() {
        return "StatusCode=" + StatusCode + ", ErrorList=" + Arrays.toString(ErrorList);
    }
}
