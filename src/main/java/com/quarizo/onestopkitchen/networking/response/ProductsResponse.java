package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.model.AvailableSortOption;
import com.quarizo.onestopkitchen.model.Category;
import com.quarizo.onestopkitchen.model.PriceRange;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.model.featureproduct.FilterItemsItem;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One page of a category, manufacturer or search list. The products travel under "Data", the name
 * FeatureProductResponseModel uses too, so that model converts into this one through Gson.
 */
public class ProductsResponse extends BaseResponse {

    @SerializedName("Name")
    private String name;

    @SerializedName("Data")
    private List<ProductModel> products;

    @SerializedName("TotalPages")
    private int totalPages;

    @SerializedName("PriceRange")
    private PriceRange priceRange;

    @SerializedName("AvailableSortOptions")
    private List<AvailableSortOption> availableSortOptions;

    @SerializedName("NotFilteredItems")
    private List<FilterItemsItem> notFilteredItems;

    @SerializedName("FilterItems")
    private List<FilterItemsItem> filterItems;

    @SerializedName("SubCategories")
    private List<Category> subCategories;

    public String getName() {
        return name;
    }

    public List<ProductModel> getProducts() {
        return products;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public PriceRange getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(PriceRange priceRange) {
        this.priceRange = priceRange;
    }

    public List<AvailableSortOption> getAvailableSortOptions() {
        return availableSortOptions;
    }

    public List<FilterItemsItem> getNotFilteredItems() {
        return notFilteredItems;
    }

    public List<FilterItemsItem> getFilterItems() {
        return filterItems;
    }

    public List<Category> getSubCategories() {
        return subCategories;
    }
}
