package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.model.Category;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The home page's featured manufacturers; each one is read as a Category (Id, Name, IconPath).
 */
public class HomePageManufacturerResponse extends BaseResponse {

    @SerializedName("Data")
    private List<Category> data;

    public List<Category> getData() {
        return data;
    }
}
