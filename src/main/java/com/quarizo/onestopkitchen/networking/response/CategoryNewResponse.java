/*
 * Response carrying a list of Category items with a count, two display flags for the discount box
 * and for tax in the order summary, and a LanguageDM object. SerializedName binds each field to
 * its JSON key, so renaming a field does not change the key it reads. It has the same fields as
 * CategoryResponse plus Language, but leaves Data without an initial list.
 */
package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.model.Category;
import com.quarizo.onestopkitchen.model.LanguageDM;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CategoryNewResponse extends BaseResponse {

    /**
     * No initializer, so Data stays null until set, unlike the empty list in CategoryResponse.
     */
    @SerializedName("Data")
    private List<Category> Data;

    @SerializedName("Count")
    private int Count;

    @SerializedName("ShowDiscountBox")
    private boolean showDiscountBox;

    @SerializedName("DisplayTaxInOrderSummary")
    private boolean DisplayTaxInOrderSummary;


    /**
     * Language is the one field CategoryResponse lacks; it stays null until set.
     */
    @SerializedName("Language")
    private LanguageDM Language;

    public int getCount() {
        return Count;
    }

    public List<Category> getData() {
        return Data;
    }

    public LanguageDM getLanguage() {
        return Language;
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

    public void setData(List<Category> data) {
        Data = data;
    }

    public void setDisplayTaxInOrderSummary(boolean displayTaxInOrderSummary) {
        DisplayTaxInOrderSummary = displayTaxInOrderSummary;
    }

    public void setLanguage(LanguageDM language) {
        Language = language;
    }

    public void setShowDiscountBox(boolean showDiscountBox) {
        this.showDiscountBox = showDiscountBox;
    }
}
