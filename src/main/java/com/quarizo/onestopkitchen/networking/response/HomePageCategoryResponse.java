package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.model.Category;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The home page's featured categories.
 */
public class HomePageCategoryResponse extends BaseResponse {

    @SerializedName("Data")
    private List<Category> data;

    public List<Category> getData() {
        return data;
    }
}
