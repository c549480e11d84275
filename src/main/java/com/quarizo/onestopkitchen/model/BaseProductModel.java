/*
 * Base product row read from the JSON keys Id, Name and DefaultPictureModel. It also has setters
 * so rows can be built in code, and is Serializable so it can be passed between screens.
 */
package com.quarizo.onestopkitchen.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * What every product row has: id, name and main picture. ProductModel adds price and reviews.
 */
public class BaseProductModel implements Serializable {

    /**
     * A missing Id key leaves 0.
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    /**
     * null when the row has no main picture.
     */
    @SerializedName("DefaultPictureModel")
    private DefaultPictureModel defaultPictureModel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DefaultPictureModel getDefaultPictureModel() {
        return defaultPictureModel;
    }

    public void setDefaultPictureModel(DefaultPictureModel defaultPictureModel) {
        this.defaultPictureModel = defaultPictureModel;
    }
}
