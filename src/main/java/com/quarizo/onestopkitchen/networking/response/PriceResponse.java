/*
 * Response carrying a price string, a stock quantity and measurement data, each with a getter and
 * a setter.
 */
package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.networking.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PriceResponse extends BaseResponse {

    /**
     * A String rather than a number, and it has no SerializedName annotation, unlike the two fields below.
     */
    private String Price;

    /**
     * A boxed Integer, so it stays null when unset instead of defaulting to 0.
     */
    @Expose
    @SerializedName("StockQuantity")
    private Integer stockQuantity;
    @Expose
    @SerializedName("MeasurementData")
    private String measurementData;

    public String getMeasurementData() {
        return measurementData;
    }

    /**
     * Because the field has no SerializedName, Gson binds it to a JSON key that matches the field
     * name Price exactly.
     */
    public String getPrice() {
        return Price;
    }

    public Integer getStockQuantity() {
        return stockQuantity;
    }

    public void setMeasurementData(String measurementData) {
        this.measurementData = measurementData;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setStockQuantity(Integer stockQuantity) {
        this.stockQuantity = stockQuantity;
    }
}
