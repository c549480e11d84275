/*
 * A state or division with its id and name, filled by Gson and Serializable.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A state or division of country/getstatesbycountryid.
 */
public class AvailableState implements Serializable {

    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
