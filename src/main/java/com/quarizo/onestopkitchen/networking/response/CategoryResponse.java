/*
 * Response carrying a list of Category items, a count and two display flags, one for the discount
 * box and one for tax in the order summary. SerializedName binds each field to a capitalized JSON
 * key.
 */
package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.model.Category;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CategoryResponse extends BaseResponse {


    /**
     * Initialized to an empty ArrayList, whereas CategoryNewResponse leaves its Data null.
     */
    @SerializedName("Data")
    private List<Category> Data = new ArrayList<>();

    /**
     * Count is a primitive int, so it reads 0 when never set.
     */
    @SerializedName("Count")
    private int Count;

    /**
     * Only this field is lowercase; its SerializedName value keeps the capitalized form the others use.
     */
    @SerializedName("ShowDiscountBox")
    private boolean showDiscountBox;

    @SerializedName("DisplayTaxInOrderSummary")
    private boolean DisplayTaxInOrderSummary;

    public int getCount() {
        return Count;
    }

    public List<Category> getData() {
        return Data;
    }

    public boolean isDisplayTaxInOrderSummary() {
        return DisplayTaxInOrderSummary;
    }

    public boolean isShowDiscountBox() {
        return showDiscountBox;
    }

    public void setCount(int count) {
        Count = count;
    }

    /**
     * Replaces the whole list rather than adding to the existing one.
     */
    public void setData(List<Category> data) {
        Data = data;
    }

    public void setDisplayTaxInOrderSummary(boolean displayTaxInOrderSummary) {
        DisplayTaxInOrderSummary = displayTaxInOrderSummary;
    }

    public void setShowDiscountBox(boolean showDiscountBox) {
        this.showDiscountBox = showDiscountBox;
    }
}
