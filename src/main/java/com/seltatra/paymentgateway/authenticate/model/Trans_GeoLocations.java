/*
 * A write-only Gson model, filled through its setters and serialized under the keys CellID,
 * Latitude and Longitude. Fields never set stay null, and Gson leaves null fields out by default.
 */
package com.seltatra.paymentgateway.authenticate.model;

import com.google.gson.annotations.SerializedName;

/**
 * Where a payment was made: the cell id and the coordinates, as text.
 */
public class Trans_GeoLocations {
    @SerializedName("CellID")
    private String cellID;
    @SerializedName("Latitude")
    private String latitude;
    @SerializedName("Longitude")
    private String longitude;

    public void setCellID(String cellID) {
        this.cellID = cellID;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
