/*
 * Adds a product id and a count to BaseResponse. Both are public ints that default to 0 when unset
 * and can be read directly as well as through the getters.
 */
package com.quarizo.onestopkitchen.model;

import com.quarizo.onestopkitchen.networking.BaseResponse;

public class AddAllItemsToCartFromWishlistResponse extends BaseResponse {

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
