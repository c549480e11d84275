package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.model.PickupPointItem;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.wg2;
import unnamed.yg2;

public class PickupPointAddressResponse extends BaseResponse {
    /**
     * Only PickupPoints has accessors; the other three fields are never read in this class.
     */
    @wg2
    @yg2("AllowPickUpInStore")
    private Boolean allowPickUpInStore;
    @wg2
    @yg2("SuccessMessage")
    private Object successMessage;
    @wg2
    @yg2("Warnings")
    private List<Object> warnings = null;
    /**
     * Starts as an empty list, unlike warnings, which starts null.
     */
    @wg2
    @yg2("PickupPoints")
    private List<PickupPointItem> PickupPoints = new ArrayList<>();

    public List<PickupPointItem> getPickupPoints() {
        return PickupPoints;
    }


    public void setPickupPoints(List<PickupPointItem> pickupPoints) {
        PickupPoints = pickupPoints;
    }
}
