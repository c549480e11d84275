package com.garrovo.my2c2psdk.model;

import java.util.ArrayList;

import unnamed.yg2;

/**
 * Read-only bank entry for installment options. Nothing here checks defaultOption against the
 * options in ippOptions.
 */
public class IppBankOptions {

    @yg2("bankId")
    private int mBankId;

    @yg2("bankCode")
    private String mBankCode;

    @yg2("bankName")
    private String mBankName;

    @yg2("bankShortName")
    private String mBankShortName;

    @yg2("countryCodeA2")
    private String mCountryCodeA2;

    @yg2("termsCondition")
    private String mTermsCondition;

    @yg2("logoWidth")
    private int mLogoWidth;

    @yg2("defaultOption")
    private int mDefaultOption;

    @yg2("ippOptions")
    private ArrayList<IppOptions> mIppOptions;

    @yg2("binList")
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

    /**
     * Both list getters return the stored lists themselves, so changes made by callers show up in
     * this object.
     */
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
