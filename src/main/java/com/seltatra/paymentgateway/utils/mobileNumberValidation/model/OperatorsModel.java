/*
 * Describes one operator within a country for Gson: the prefixes its numbers start with, the
 * allowed length range, whether it is active, and a display name and color. Each field is read
 * under the JSON key given in its annotation, and a key present in the JSON replaces the default
 * set here.
 */
package com.seltatra.paymentgateway.utils.mobileNumberValidation.model;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorsModel {

    @Expose
    @SerializedName("numberSeries")
    private List<String> numberSeries = null;
    @Expose
    @SerializedName("OperatorName")
    private String OperatorName = "";
    @Expose
    @SerializedName("minLength")
    private int minLength = 8;
    /**
     * The JSON key is spelled maxLenth, the same as the field and getter, so data files must use
     * that spelling for the value to load; otherwise 11 is kept.
     */
    @Expose
    @SerializedName("maxLenth")
    private int maxLenth = 11;
    /**
     * Has no initializer, so an operator without an isActive key reads as false, that is,
     * inactive.
     */
    @Expose
    @SerializedName("isActive")
    private boolean isActive;
    @Expose
    @SerializedName("OperatorColor")
    private String OperatorColor = "#f6c600";
    /**
     * No Args Constructor
     */

    public OperatorsModel() {
    }

    public boolean getIsActive() {
        return this.isActive;
    }

    public int getMaxLenth() {
        return this.maxLenth;
    }

    public int getMinLength() {
        return this.minLength;
    }

    /**
     * Returns a new empty list when the series is null, so loops over it need no null check; items
     * added to that returned list are not stored on the model.
     */
    public List<String> getNumberSeries() {
        if (this.numberSeries == null) return new ArrayList<>();
        return this.numberSeries;
    }

    public String getOperatorColor() {
        return this.OperatorColor;
    }

    public String getOperatorName() {
        return this.OperatorName;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setMaxLenth(int maxLenth) {
        this.maxLenth = maxLenth;
    }

    public void setMinLength(int minLength) {
        this.minLength = minLength;
    }

    public void setNumberSeries(List<String> numberSeries) {
        this.numberSeries = numberSeries;
    }


    public void setOperatorColor(String OperatorColor) {
        this.OperatorColor = OperatorColor;
    }

    public void setOperatorName(String OperatorName) {
        this.OperatorName = OperatorName;
    }
}
