package com.garrovo.my2c2psdk.model;

import unnamed.yg2;

/**
 * Read-only installment option. The amounts are float while interestRate is double. A float keeps
 * about 7 significant digits, so 1234567.89 is held as 1234567.875.
 */
public class IppOptions {

    @yg2("currencyCode")
    private String mCurrencyCode;

    @yg2("id")
    private int mId;

    @yg2("interestRate")
    private double mInterestRate;

    @yg2("interestType")
    private String mInterestType;

    @yg2("minAmount")
    private float mMinAmount;

    @yg2("monthlyAmount")
    private float mMonthlyAmount;

    @yg2("monthlyInterest")
    private float mMonthlyInterest;

    @yg2("option")
    private int mOption;

    @yg2("optionLabel")
    private String mOptionLabel;

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    public int getId() {
        return mId;
    }

    /**
     * The getter name is used as it stands; callers must call getInterestRatet.
     */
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
