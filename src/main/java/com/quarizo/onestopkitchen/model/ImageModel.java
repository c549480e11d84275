package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

/**
 * A picture's URL, the part PictureModel shares with the other picture types.
 */
public class ImageModel {

    @SerializedName("ImageUrl")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
