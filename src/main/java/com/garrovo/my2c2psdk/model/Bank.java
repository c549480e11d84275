package com.garrovo.my2c2psdk.model;

import java.util.ArrayList;

import unnamed.yg2;

/**
 * Read-only bank entry holding its channel list, code, name and numeric bank ID.
 */
public class Bank {

    @yg2("channels")
    private ArrayList<Channels> mChannels;

    @yg2("code")
    private String mCode;

    @yg2("name")
    private String mName;

    @yg2("bankId")
    private int mBankId;

    /**
     * Returns the stored list itself, so changes made by callers show up in this Bank.
     */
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
