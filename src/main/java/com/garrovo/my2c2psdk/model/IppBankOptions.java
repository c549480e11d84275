/*
 * Gson-mapped installment settings for one bank: identity fields (id, code, name, short name,
 * two-letter country code), terms text, logo width, a default option number, the IppOptions list
 * and a list of card BIN strings. Nothing changes the fields after parsing, and the list getters
 * return the stored lists themselves.
 */
package com.garrovo.my2c2psdk.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class IppBankOptions {

    @SerializedName("bankId")
    private int mBankId;

    @SerializedName("bankCode")
    private String mBankCode;

    @SerializedName("bankName")
    private String mBankName;

    @SerializedName("bankShortName")
    private String mBankShortName;

    @SerializedName("countryCodeA2")
    private String mCountryCodeA2;

    @SerializedName("termsCondition")
    private String mTermsCondition;

    @SerializedName("logoWidth")
    private int mLogoWidth;

    /**
     * Parsed as an int; as with bankId and logoWidth, a missing key leaves 0.
     */
    @SerializedName("defaultOption")
    private int mDefaultOption;

    @SerializedName("ippOptions")
    private ArrayList<IppOptions> mIppOptions;

    /**
     * BIN entries are kept as strings, so any leading zeros in a prefix survive parsing.
     */
    @SerializedName("binList")
    private ArrayList<String> mBinList;

    public String getBankCode() {
        return mBankCode;
    }

    public int getBankId() {
        return mBankId;
    }

    public String getBankName() {
        return mBankName;
    }

    public String getBankShortName() {
        return mBankShortName;
    }

    public ArrayList<String> getBinList() {
        return mBinList;
    }

    public String getCountryCodeA2() {
        return mCountryCodeA2;
    }

    public int getDefaultOption() {
        return mDefaultOption;
    }

    public ArrayList<IppOptions> getIppOptions() {
        return mIppOptions;
    }

    public int getLogoWidth() {
        return mLogoWidth;
    }

    public String getTermsCondition() {
        return mTermsCondition;
    }
}
