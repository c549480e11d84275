/*
 * Banner data filled by Gson; what a tap opens depends on isProduct together with prodOrCatId.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

/**
 * One banner of the home page slider. ProdOrCatId is a product id when IsProduct is true, else a
 * category id.
 */
public class BannerModel {

    @SerializedName("ImageUrl")
    private String imageUrl;

    @SerializedName("Text")
    private String text;

    /**
     * When this is false, prodOrCatId holds a category id.
     */
    @SerializedName("IsProduct")
    private boolean isProduct;

    /**
     * The id's meaning depends on isProduct; a missing key gives 0.
     */
    @SerializedName("ProdOrCatId")
    private int prodOrCatId;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public boolean isProduct() {
        return isProduct;
    }

    public int getProdOrCatId() {
        return prodOrCatId;
    }
}
