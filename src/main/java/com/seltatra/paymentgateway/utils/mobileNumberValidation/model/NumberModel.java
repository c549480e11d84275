/*
 * Holds one country's entry in the number series data that Gson reads: its code, its name and its
 * operator list, each field mapped by its JSON key. The defaults of an empty list and empty
 * strings apply when the JSON leaves out a key, so lookups on the code or the operators do not
 * meet null in that case.
 */
package com.seltatra.paymentgateway.utils.mobileNumberValidation.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NumberModel {
    @Expose
    @SerializedName("operators")
    private List<OperatorsModel> operators = new ArrayList<>(0); //Always Initialize list....
    @Expose
    @SerializedName("countryCode")
    private String countryCode = "";
    @Expose
    @SerializedName("countryName")
    private String countryName = "";
    /**
     * No Args Constructor
     */
    public NumberModel() {
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public List<OperatorsModel> getOperators() {
        return operators;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setOperators(List<OperatorsModel> operators) {
        this.operators = operators;
    }

    /**
     * Builds an entry that has only a code, so its operator list and name keep their empty
     * defaults.
     */
    public NumberModel(String countryCode) {
        this.countryCode = countryCode;
    }


}
