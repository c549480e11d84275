/*
 * Gson writes the four parts under the capitalised keys in SerializedName, so the Java names with
 * their l prefix never reach the server, and with its default settings Gson leaves out any part
 * left null.
 */
package com.seltatra.paymentgateway.authenticate.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the payment request (PaymentPresenter): the transfer, where it was made, and two parts
 * sent empty.
 */
public class Trans_SuccessTransaction {
    @SerializedName("Transactions")
    public Trans_Transactions lTransactions;
    @SerializedName("GeoLocation")
    public Trans_GeoLocations lGeoLocation;
    @SerializedName("Proximity")
    public Trans_Proximity lProximity;
    @SerializedName("ExternalReference")
    public Trans_ExternalReference lExternalReference;
}
