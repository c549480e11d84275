/*
 * Binds the "From" and "To" price bounds as doubles. Both are 0.0 when missing, so an absent range
 * looks the same as a range of zero.
 */
package com.quarizo.onestopkitchen.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The lowest and highest price of a product list, in MMK.
 */
public class PriceRange implements Serializable {

    /**
     * Set through setFrom and setTo as well as by Gson, so callers can narrow the range before
     * sending it on.
     */
    @SerializedName("From")
    private double from;

    @SerializedName("To")
    private double to;

    public double getFrom() {
        return from;
    }

    public void setFrom(double from) {
        this.from = from;
    }

    public double getTo() {
        return to;
    }

    public void setTo(double to) {
        this.to = to;
    }
}
