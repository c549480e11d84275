/*
 * Maps a reply carrying the allowed quantity choices and a wishlist flag. Gson binds the JSON keys
 * AllowedQuantities and IsWishList to these fields.
 */
package com.quarizo.onestopkitchen.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddToCart {

    /**
     * Stays null, not an empty list, when the key is absent. The explicit null matches the field's
     * default.
     */
    @SerializedName("AllowedQuantities")
    @Expose
    private List<AllowedQuantity> allowedQuantities = null;
    @SerializedName("IsWishList")
    @Expose
    private Boolean isWishList;

    public List<AllowedQuantity> getAllowedQuantities() {
        return allowedQuantities;
    }

    /**
     * Returns the Boolean wrapper, so a missing key gives null, and unboxing that null throws.
     */
    public Boolean getWishList() {
        return isWishList;
    }

    public void setAllowedQuantities(List<AllowedQuantity> allowedQuantities) {
        this.allowedQuantities = allowedQuantities;
    }

    public void setWishList(Boolean wishList) {
        isWishList = wishList;
    }
}
