package com.seltatra.paymentgateway.utils.mobileNumberValidation.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.wg2;
import unnamed.yg2;

/**
 * One operator's prefixes, length bounds, active flag and display colour. The field initialisers
 * are the values an instance keeps when nothing sets them.
 */
public class OperatorsModel {

    @wg2
    @yg2("numberSeries")
    private List<String> numberSeries = null;
    @wg2
    @yg2("OperatorName")
    private String OperatorName = "";
    @wg2
    @yg2("minLength")
    private int minLength = 8;
    @wg2
    @yg2("maxLenth")
    private int maxLenth = 11;
    /**
     * Defaults to false, so an operator that never has this set counts as inactive when matched.
     */
    @wg2
    @yg2("isActive")
    private boolean isActive;
    @wg2
    @yg2("OperatorColor")
    private String OperatorColor = "#f6c600";
    /**
     * No Args Constructor
     */

    public OperatorsModel() {
    }

    /**
     * Unboxed by validateMobileNumber to choose between reporting this operator's limits and
     * reporting an inactive series.
     */
    public boolean getIsActive() {
        return this.isActive;
    }

    /**
     * Paired with getMinLength; both are passed straight to the listener as the allowed length
     * range.
     */
    public int getMaxLenth() {
        return this.maxLenth;
    }

    public int getMinLength() {
        return this.minLength;
    }

    public List<String> getNumberSeries() {
        // Returns a fresh empty list when unset, so callers can loop safely. Adding to that
        // returned list changes nothing stored here.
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
