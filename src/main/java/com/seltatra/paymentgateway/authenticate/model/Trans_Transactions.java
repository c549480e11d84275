/*
 * Write-only holder for one transfer. Callers fill it through the setters, and Gson reads the
 * private fields directly, writing each under its SerializedName key. There are no getters, so the
 * object is only ever read back as JSON. String fields left null are left out by Gson's default
 * settings, but the primitive Mode and ResultCode are always written.
 */
package com.seltatra.paymentgateway.authenticate.model;

import com.google.gson.annotations.SerializedName;

/**
 * One wallet transfer of a payment request: from MobileNumber to Destination, authorised by the
 * wallet PIN (Password) and the login's SecureToken.
 */
public class Trans_Transactions {
    /**
     * Kept as text, so the amount goes out exactly as the caller formatted it; nothing here parses
     * it or checks its range.
     */
    @SerializedName("Amount")
    private String amount;
    @SerializedName("LocalTransactionType")
    private String localTransactionType;
    @SerializedName("Password")
    private String password;
    @SerializedName("Balance")
    private String balance;
    @SerializedName("Destination")
    private String destination;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    /**
     * A boolean cannot be left out like a null String, so Mode is always sent, as false when
     * setMode was never called.
     */
    @SerializedName("Mode")
    private boolean mode;
    /**
     * Always sent as well, as 0 when setResultCode was never called.
     */
    @SerializedName("ResultCode")
    private int resultCode;
    @SerializedName("ResultDescription")
    private String resultDescription;
    @SerializedName("TransactionID")
    private String transactionID;
    @SerializedName("TransactionType")
    private String transactionType;
    @SerializedName("TransactionTime")
    private String transactionTime;
    @SerializedName("Comments")
    private String comments;
    @SerializedName("Kickback")
    private String kickback;
    @SerializedName("Bonus")
    private String bonus;
    @SerializedName("SecureToken")
    private String secureToken;

    /**
     * None of the setters check their input: null, empty or badly formatted values reach the
     * server as given.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setLocalTransactionType(String localTransactionType) {
        this.localTransactionType = localTransactionType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setMode(boolean mode) {
        this.mode = mode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResultDescription(String resultDescription) {
        this.resultDescription = resultDescription;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setKickback(String kickback) {
        this.kickback = kickback;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setSecureToken(String secureToken) {
        this.secureToken = secureToken;
    }
}
