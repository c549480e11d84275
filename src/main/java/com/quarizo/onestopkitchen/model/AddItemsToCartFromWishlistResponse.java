/*
 * Same shape as AddAllItemsToCartFromWishlistResponse: a BaseResponse plus a public int product id
 * and count. Both read 0 until set.
 */
package com.quarizo.onestopkitchen.model;

import com.quarizo.onestopkitchen.networking.BaseResponse;

public class AddItemsToCartFromWishlistResponse extends BaseResponse {

    public int productId;
    public int Count;

    public int getCount() {
        return Count;
    }

    public int getProductId() {
        return productId;
    }

    public void setCount(int count) {
        Count = count;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
