package com.seltatra.paymentgateway.utils.mobileNumberValidation.model;

import java.util.List;

import unnamed.wg2;
import unnamed.yg2;

/**
 * Root of number_series.json.
 */
public class NumberSeriesModel {

    @wg2
    @yg2("msg")
    private String msg = "";
    @wg2
    @yg2("code")
    private int code = 300;
    @wg2
    @yg2("validations")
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
