/*
 * Gson target for the merchant options. An absent key leaves a list null and upiCardLock false.
 */
package com.garrovo.my2c2psdk.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The merchant's counter agents, banks and card options from the merchant details.
 */
public class Options {

    /**
     * May be null or empty, and MerchantPaymentOption offers counter payment only when it has
     * entries.
     */
    @SerializedName("agentList")
    private ArrayList<Agent> mAgentList;

    @SerializedName("agentBankList")
    private ArrayList<Bank> mAgentBankList;

    @SerializedName("upiCardLock")
    private boolean mUPICardLock;

    public ArrayList<Agent> getAgentList() {
        return mAgentList;
    }

    public ArrayList<Bank> getAgentBankList() {
        return mAgentBankList;
    }

    public boolean isUPICardLock() {
        return mUPICardLock;
    }
}
