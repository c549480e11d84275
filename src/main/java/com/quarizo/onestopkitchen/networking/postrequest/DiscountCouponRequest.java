/*
 * Wraps a single string Value for a request body, with a plain getter and setter.
 */
package com.quarizo.onestopkitchen.networking.postrequest;

public class DiscountCouponRequest {
    private String Value;

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
