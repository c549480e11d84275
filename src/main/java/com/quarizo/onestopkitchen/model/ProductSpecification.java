/*
 * Binds one specification row's "Name" and "Value" text, shown as sent.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

/**
 * One specification row of a product, such as "Origin" = "Local".
 */
public class ProductSpecification {

    @SerializedName("Name")
    private String name;

    @SerializedName("Value")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
