/*
 * Response holding two lists of spinner options, one for categories and one for manufacturers,
 * which Gson maps from the JSON keys Categories and Manufacturers.
 */
package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.model.AdvanceSearchSpinnerOption;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdvanceSearchSpinnerOptionResponse extends BaseResponse {

    @SerializedName("Categories")
    private List<AdvanceSearchSpinnerOption> categories;
    /**
     * The JSON key is the plural Manufacturers, while the field and its accessors use the singular
     * manufacturer.
     */
    @SerializedName("Manufacturers")
    private List<AdvanceSearchSpinnerOption> manufacturer;

    /**
     * Both lists start null, and the getters return the stored list itself.
     */
    public List<AdvanceSearchSpinnerOption> getCategories() {
        return categories;
    }
    public List<AdvanceSearchSpinnerOption> getManufacturer() {
        return manufacturer;
    }

    public void setCategories(List<AdvanceSearchSpinnerOption> categories) {
        this.categories = categories;
    }

    public void setManufacturer(List<AdvanceSearchSpinnerOption> manufacturer) {
        this.manufacturer = manufacturer;
    }
}
