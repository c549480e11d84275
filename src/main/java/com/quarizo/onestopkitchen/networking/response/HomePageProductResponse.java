package com.quarizo.onestopkitchen.networking.response;

import com.google.gson.annotations.SerializedName;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The home page's featured products as ProductModel, read from the homepageproducts answer under
 * the same JSON names. Handed to FeatureViewAllFragment as its "data" argument.
 */
public class HomePageProductResponse extends BaseResponse implements Serializable {
    @SerializedName("Data")
    private List<ProductModel> data;

    public List<ProductModel> getData() {
        return data;
    }
}
