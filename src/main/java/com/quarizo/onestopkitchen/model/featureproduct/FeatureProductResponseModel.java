/*
 * Top-level response for a product listing. Gson fills it with the product list from Data, the
 * sort options, the filter entries, a price range, a delivery flag and a status code. Each listed
 * item is a DataItem from this package, while AvailableSortOption and PriceRange come from the
 * parent model package.
 */
package com.quarizo.onestopkitchen.model.featureproduct;

import com.quarizo.onestopkitchen.model.AvailableSortOption;
import com.quarizo.onestopkitchen.model.PriceRange;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureProductResponseModel implements Serializable {

    @Expose
    @SerializedName("AvailableSortOptions")
    private List<AvailableSortOption> availableSortOptions;

    @Expose
    @SerializedName("Data")
    private List<DataItem> data;

    @Expose
    @SerializedName("ErrorList")
    private List<Object> errorList;

    /**
     * The JSON key NotFilteredItems is read into a field and accessors named filterItems.
     */
    @Expose
    @SerializedName("NotFilteredItems")
    private List<FilterItemsItem> filterItems;

    /**
     * A primitive, so an absent key reads as false; its getter is named isIsDeliveryAllowed.
     */
    @Expose
    @SerializedName("IsDeliveryAllowed")
    private boolean isDeliveryAllowed;

    @Expose
    @SerializedName("PriceRange")
    private PriceRange priceRange;

    /**
     * Defaults to 0 when the key is absent, since it is a primitive int.
     */
    @Expose
    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("SuccessMessage")
    private Object successMessage;

    public List<AvailableSortOption> getAvailableSortOptions() {
        return availableSortOptions;
    }

    public List<DataItem> getData() {
        return data;
    }

    public List<Object> getErrorList() {
        return errorList;
    }

    public List<FilterItemsItem> getFilterItems() {
        return filterItems;
    }

    public PriceRange getPriceRange() {
        return priceRange;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Object getSuccessMessage() {
        return successMessage;
    }

    public boolean isIsDeliveryAllowed() {
        return isDeliveryAllowed;
    }

    public void setAvailableSortOptions(List<AvailableSortOption> availableSortOptions) {
        this.availableSortOptions = availableSortOptions;
    }

    public void setData(List<DataItem> data) {
        this.data = data;
    }

    public void setErrorList(List<Object> errorList) {
        this.errorList = errorList;
    }

    public void setFilterItems(List<FilterItemsItem> filterItems) {
        this.filterItems = filterItems;
    }

    public void setIsDeliveryAllowed(boolean isDeliveryAllowed) {
        this.isDeliveryAllowed = isDeliveryAllowed;
    }

    public void setPriceRange(PriceRange priceRange) {
        this.priceRange = priceRange;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccessMessage(Object successMessage) {
        this.successMessage = successMessage;
    }
}
