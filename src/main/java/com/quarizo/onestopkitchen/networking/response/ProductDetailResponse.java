/*
 * Response whose single Data field holds a ProductDetail, which stays null until it is set.
 */
package com.quarizo.onestopkitchen.networking.response;

import com.quarizo.onestopkitchen.model.ProductDetail;
import com.quarizo.onestopkitchen.networking.BaseResponse;

public class ProductDetailResponse extends BaseResponse {

    private ProductDetail Data;

    public ProductDetail getData() {
        return Data;
    }

    public void setData(ProductDetail data) {
        Data = data;
    }
}
