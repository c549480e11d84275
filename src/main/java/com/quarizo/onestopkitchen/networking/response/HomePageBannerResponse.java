package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.model.BannerModel;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The home page's banner slider.
 */
public class HomePageBannerResponse extends BaseResponse {

    @SerializedName("Data")
    private List<BannerModel> data;

    public List<BannerModel> getData() {
        return data;
    }
}
