/*
 * Gson-mapped single installment plan: id, option number and label, currency code, interest type
 * and rate, minimum amount, and the monthly payment and monthly interest figures, all read-only
 * after parsing.
 */
package com.garrovo.my2c2psdk.model;

import com.google.gson.annotations.SerializedName;

public class IppOptions {

    @SerializedName("currencyCode")
    private String mCurrencyCode;

    @SerializedName("id")
    private int mId;

    /**
     * The rate is a double while the three amounts below are float, so the amounts hold only float
     * precision, about seven significant digits.
     */
    @SerializedName("interestRate")
    private double mInterestRate;

    @SerializedName("interestType")
    private String mInterestType;

    @SerializedName("minAmount")
    private float mMinAmount;

    @SerializedName("monthlyAmount")
    private float mMonthlyAmount;

    @SerializedName("monthlyInterest")
    private float mMonthlyInterest;

    @SerializedName("option")
    private int mOption;

    @SerializedName("optionLabel")
    private String mOptionLabel;

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    public int getId() {
        return mId;
    }

    public double getInterestRatet() {
        return mInterestRate;
    }

    public String getInterestType() {
        return mInterestType;
    }

    public float getMinAmount() {
        return mMinAmount;
    }

    public float getMonthlyAmount() {
        return mMonthlyAmount;
    }

    public float getMonthlyInterest() {
        return mMonthlyInterest;
    }

    public int getOption() {
        return mOption;
    }

    public String getOptionLabel() {
        return mOptionLabel;
    }
}
