package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The products related to a product.
 */
public class RelatedProductResponse extends BaseResponse {

    @SerializedName("Data")
    private List<ProductModel> data;

    public List<ProductModel> getData() {
        return data;
    }
}
