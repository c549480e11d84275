package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.model.CategoryFeaturedProductAndSubcategoryResponse;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The featured categories of the home page, each with its featured products and sub-categories.
 */
public class FeaturedCategoryResponse extends BaseResponse {

    @SerializedName("Data")
    private List<CategoryFeaturedProductAndSubcategoryResponse> data;

    public List<CategoryFeaturedProductAndSubcategoryResponse> getData() {
        return data;
    }
}
