/*
 * A list entry whose Text is shown and whose Value holds the id; both are kept as strings.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One choice of the billing form's country or state list: the shown text and its id.
 */
public class AvailableCountry implements Serializable {

    @SerializedName("Text")
    private String text;
    /**
     * The id stays a string here, as the server sent it.
     */
    @SerializedName("Value")
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
