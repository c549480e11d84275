/*
 * One value of a product attribute, filled by Gson from the keys Id, Name, ColorSquaresRgb,
 * IsPreSelected and PictureModel, and read only through its getters.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

/**
 * One choice of a product attribute, such as the size "2 kg".
 */
public class AttributeControlValue {

    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    /**
     * The colour is kept exactly as the server sent it; nothing here parses it.
     */
    @SerializedName("ColorSquaresRgb")
    private String colorSquaresRgb;

    /**
     * false when the key is missing.
     */
    @SerializedName("IsPreSelected")
    private boolean isPreSelected;

    /**
     * null when the value has no picture.
     */
    @SerializedName("PictureModel")
    private PictureModel pictureModel;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColorSquaresRgb() {
        return colorSquaresRgb;
    }

    public boolean isPreSelected() {
        return isPreSelected;
    }

    public PictureModel getPictureModel() {
        return pictureModel;
    }
}
