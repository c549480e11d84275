/*
 * A search-filter choice, built in code from an id and a name, with Gson names Id and Name.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;

/**
 * A category or manufacturer to search in; id 0 stands for all.
 */
public class AdvanceSearchSpinnerOption {

    /**
     * The JSON keys are "Id" and "Name".
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    public AdvanceSearchSpinnerOption(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
