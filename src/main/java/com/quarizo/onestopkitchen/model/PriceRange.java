package com.quarizo.onestopkitchen.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The lowest and highest price of a product list, in whole MMK.
 */
public class PriceRange implements Serializable {

    @SerializedName("From")
    private int from;

    @SerializedName("To")
    private int to;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }
}
