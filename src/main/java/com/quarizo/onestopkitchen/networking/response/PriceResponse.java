package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.networking.BaseResponse;

import unnamed.wg2;
import unnamed.yg2;

public class PriceResponse extends BaseResponse {

    /**
     * A String rather than a number, and it has no yg2 annotation, unlike the two fields below.
     */
    private String Price;

    /**
     * Integer rather than int, so an unset quantity stays null; unboxing it would throw.
     */
    @wg2
    @yg2("StockQuantity")
    private Integer stockQuantity;
    @wg2
    @yg2("MeasurementData")
    private String measurementData;

    public String getMeasurementData() {
        return measurementData;
    }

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
