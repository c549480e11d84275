/*
 * Binds a single "ImageUrl" value. Serializable, so it can travel with the objects that contain
 * it.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A picture's URL, the part PictureModel shares with the other picture types.
 */
public class ImageModel implements Serializable {

    @SerializedName("ImageUrl")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
