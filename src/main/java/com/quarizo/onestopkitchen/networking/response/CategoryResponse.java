package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.model.Category;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.yg2;

public class CategoryResponse extends BaseResponse {


    /**
     * Starts as an empty list, so getData returns non-null unless setData is given null.
     */
    @yg2("Data")
    private List<Category> Data = new ArrayList<>();

    @yg2("Count")
    private int Count;

    /**
     * Only this field is lowercase; its yg2 value keeps the capitalized form the others use.
     */
    @yg2("ShowDiscountBox")
    private boolean showDiscountBox;

    @yg2("DisplayTaxInOrderSummary")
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
