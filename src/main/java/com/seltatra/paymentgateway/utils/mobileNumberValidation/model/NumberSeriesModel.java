/*
 * Top-level Gson model of the number series document: a message, a numeric code that defaults to
 * 300, and the list of per-country entries.
 */
package com.seltatra.paymentgateway.utils.mobileNumberValidation.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NumberSeriesModel {

    @Expose
    @SerializedName("msg")
    private String msg = "";
    @Expose
    @SerializedName("code")
    private int code = 300;
    /**
     * Has no initializer, so this stays null when the key is absent, and callers must check for
     * null before they iterate.
     */
    @Expose
    @SerializedName("validations")
    private List<NumberModel> validations;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<NumberModel> getValidations() {
        return validations;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setValidations(List<NumberModel> validations) {
        this.validations = validations;
    }


}
