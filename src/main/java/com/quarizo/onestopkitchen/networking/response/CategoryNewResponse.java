package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.model.Category;
import com.quarizo.onestopkitchen.model.LanguageDM;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.List;

import unnamed.yg2;

/**
 * Same fields as CategoryResponse plus Language, but Data has no default here and may be null.
 */
public class CategoryNewResponse extends BaseResponse {

    @yg2("Data")
    private List<Category> Data;

    @yg2("Count")
    private int Count;

    /**
     * Only this field is lowercase; its accessors and annotation keep the capitalized form.
     */
    @yg2("ShowDiscountBox")
    private boolean showDiscountBox;

    @yg2("DisplayTaxInOrderSummary")
    private boolean DisplayTaxInOrderSummary;


    /**
     * May be null, since nothing in this class gives it a default.
     */
    @yg2("Language")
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
