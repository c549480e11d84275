/*
 * Binds a language's numeric "Id" and display "Name". The id is 0 when the key is absent.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

/**
 * The language the server answers in for this customer.
 */
public class LanguageDM {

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
