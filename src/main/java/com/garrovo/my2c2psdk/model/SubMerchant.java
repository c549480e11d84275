/*
 * A sub-merchant share that Gson maps from JSON and that can also pass between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the four strings in the
 * same order (merchantID, uniqueTransactionCode, amount, desc), or values land in the wrong
 * fields.
 */
package com.garrovo.my2c2psdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One sub-merchant share of a payment, as sent in the request and returned in the response.
 */
public class SubMerchant implements Parcelable {

    @SerializedName("merchantID")
    private String merchantID;

    @SerializedName("uniqueTransactionCode")
    private String uniqueTransactionCode;

    /**
     * The JSON key is amt, and the amount stays the string that was received.
     */
    @SerializedName("amt")
    private String amount;

    @SerializedName("desc")
    private String desc;

    /**
     * Protected and reached through CREATOR; it is the only constructor declared here.
     */
    protected SubMerchant(Parcel in) {
        merchantID = in.readString();
        uniqueTransactionCode = in.readString();
        amount = in.readString();
        desc = in.readString();
    }

    public String getMerchantID() {
        return merchantID;
    }

    public String getUniqueTransactionCode() {
        return uniqueTransactionCode;
    }

    public String getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(merchantID);
        dest.writeString(uniqueTransactionCode);
        dest.writeString(amount);
        dest.writeString(desc);
    }

    /**
     * Android finds this static CREATOR field when it rebuilds a SubMerchant from a Parcel.
     */
    public static final Creator<SubMerchant> CREATOR = new Creator<SubMerchant>() {
        @Override
        public SubMerchant createFromParcel(Parcel in) {
            return new SubMerchant(in);
        }

        @Override
        public SubMerchant[] newArray(int size) {
            return new SubMerchant[size];
        }
    };
}
