/*
 * Holds one key and value pair written under "Key" and "Value". A list of these makes up a
 * form-style request body.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

/**
 * One form entry of a request body, such as "addtocart_42.EnteredQuantity" = "3".
 */
public class KeyValuePair {

    @SerializedName("Key")
    private String key;

    @SerializedName("Value")
    private String value;

    /**
     * Empty constructor for callers that fill the pair through the setters afterwards. There are
     * no getters, so Gson is the only reader.
     */
    public KeyValuePair() {
    }

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
