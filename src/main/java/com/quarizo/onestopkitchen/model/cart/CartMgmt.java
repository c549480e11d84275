/*
 * Holds two pieces of cart state: a CartProductListResponse for the cart contents and an optional
 * single ProductDetail for a buy-now purchase. Both fields are public, so they can be changed
 * without going through the setters.
 */
package com.quarizo.onestopkitchen.model.cart;

import com.quarizo.onestopkitchen.model.ProductDetail;
import com.quarizo.onestopkitchen.networking.response.CartProductListResponse;

public class CartMgmt {

    public CartProductListResponse mCartProduct = null;

    public ProductDetail mBuyNowProduct = null;

    public ProductDetail getmBuyNowProduct() {
        return mBuyNowProduct;
    }

    public void setmBuyNowProduct(ProductDetail mBuyNowProduct) {
        this.mBuyNowProduct = mBuyNowProduct;
    }

    public CartProductListResponse getmCartProduct() {
        return mCartProduct;
    }

    public void setmCartProduct(CartProductListResponse mCartProduct) {
        this.mCartProduct = mCartProduct;
    }

    /**
     * Buy-now mode depends only on mBuyNowProduct being non-null, so setting that field to null is
     * what ends the mode; the boxed Boolean returned is never null.
     */
    public Boolean isBuyNow(){
        if (mBuyNowProduct != null){
            return true;
        }
        return false;
    }

}
