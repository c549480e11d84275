/*
 * Looks up each of the holder's seven views inside the inflated row by resource id, casts it to
 * the expected widget class and stores it in the matching public field of the holder, so the
 * adapter can use the fields directly. The unbind method later drops all of those references, and
 * it can run only once per binding.
 */
package com.quarizo.onestopkitchen.products.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class ProductsFromSubcategoryAdapter$ShowCategoryProductsHolder_ViewBinding extends Object implements Unbinder {

    /**
     * Kept so that unbind can reach the holder's fields; it is set to null once the bindings are
     * cleared.
     */
    public ProductsFromSubcategoryAdapter.ShowCategoryProductsHolder target;

    public ProductsFromSubcategoryAdapter$ShowCategoryProductsHolder_ViewBinding(ProductsFromSubcategoryAdapter.ShowCategoryProductsHolder target,
            View source) {
        this.target = target;

        // Butter Knife's lookup throws an exception if the id is absent from the row or the view
        // is not of the given class, and the quoted text names the field in that error.
        target.pImage = Utils.findRequiredViewAsType(source,
                R.id.iv_productImage, "field 'pImage'", ImageView.class);
        target.pName = Utils.findRequiredViewAsType(source,
                R.id.tv_products_name, "field 'pName'", CustomTextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source,
                R.id.tv_product_Price, "field 'productPrice'", TextView.class);
        target.productOldPrice = Utils.findRequiredViewAsType(source,
                R.id.tv_product_OldPrice, "field 'productOldPrice'", TextView.class);
        target.tvDiscountPercentage = Utils.findRequiredViewAsType(source,
                R.id.tv_discount_percentage, "field 'tvDiscountPercentage'", TextView.class);
        target.wishList = Utils.findRequiredViewAsType(source,
                R.id.button_favorite_category, "field 'wishList'", ToggleButton.class);
        target.gif_mark_new = Utils.findRequiredViewAsType(source,
                R.id.gif_mark_new, "field 'gif_mark_new'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProductsFromSubcategoryAdapter.ShowCategoryProductsHolder target = this.target;
        // A second call to unbind fails here, because the first call set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled so the holder no longer keeps the row's views alive.
        target.pImage = null;
        target.pName = null;
        target.productPrice = null;
        target.productOldPrice = null;
        target.tvDiscountPercentage = null;
        target.wishList = null;
        target.gif_mark_new = null;
    }
}
