/*
 * Holds a pickup store's id, name and description. The id is 0 when the key is absent.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

/**
 * A store where an order can be picked up instead of delivered.
 */
public class PickupPointItem {

    /**
     * A numeric id that can be sent back when this store is chosen.
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Description")
    private String description;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
