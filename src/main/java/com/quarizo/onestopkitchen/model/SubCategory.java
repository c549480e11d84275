/*
 * Binds a child category's numeric "Id" and "Name". Serializable, so it can be passed along with
 * its parent.
 */
package com.quarizo.onestopkitchen.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * A child of a Category in the category tree.
 */
public class SubCategory implements Serializable {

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
