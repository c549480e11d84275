/*
 * Holds the URL of a product's main picture under "ImageUrl". Serializable, so it can be written
 * out along with the objects that hold it.
 */
package com.quarizo.onestopkitchen.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * A product's main picture.
 */
public class DefaultPictureModel implements Serializable {

    @SerializedName("ImageUrl")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
