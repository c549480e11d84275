/*
 * Gson-mapped bank record: code, name and a numeric bankId, plus a channels array parsed into
 * Channels objects. getChannels returns the stored list, or null when the key is missing.
 */
package com.garrovo.my2c2psdk.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Bank {

    @SerializedName("channels")
    private ArrayList<Channels> mChannels;

    @SerializedName("code")
    private String mCode;

    @SerializedName("name")
    private String mName;

    @SerializedName("bankId")
    private int mBankId;

    public ArrayList<Channels> getChannels() {
        return mChannels;
    }

    public String getCode() {
        return mCode;
    }

    public int getBankId() {
        return mBankId;
    }

    public String getName() {
        return mName;
    }
}
