/*
 * Response listing PickupPointItem entries alongside a pickup-in-store flag, a success message and
 * warnings, none of which have accessors here.
 */
package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.model.PickupPointItem;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PickupPointAddressResponse extends BaseResponse {
    /**
     * All four fields carry Expose, so Gson keeps them even when it is configured to skip fields
     * without that annotation.
     */
    @Expose
    @SerializedName("AllowPickUpInStore")
    private Boolean allowPickUpInStore;
    @Expose
    @SerializedName("SuccessMessage")
    private Object successMessage;
    @Expose
    @SerializedName("Warnings")
    private List<Object> warnings = null;
    /**
     * Starts as an empty ArrayList, while warnings starts explicitly null.
     */
    @Expose
    @SerializedName("PickupPoints")
    private List<PickupPointItem> PickupPoints = new ArrayList<>();

    public List<PickupPointItem> getPickupPoints() {
        return PickupPoints;
    }


    public void setPickupPoints(List<PickupPointItem> pickupPoints) {
        PickupPoints = pickupPoints;
    }
}
