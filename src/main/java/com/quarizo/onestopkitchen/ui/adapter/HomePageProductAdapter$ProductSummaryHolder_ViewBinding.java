/*
 * Connects a ProductSummaryHolder's five public view fields to the views with matching ids in a
 * row, and clears them on unbind. findRequiredViewAsType throws an exception naming the field if
 * the id is missing or the view has a different type. unbind may run only once: it nulls target,
 * so a second call fails the check and throws.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class HomePageProductAdapter$ProductSummaryHolder_ViewBinding implements Unbinder {
    private HomePageProductAdapter.ProductSummaryHolder target;

    public HomePageProductAdapter$ProductSummaryHolder_ViewBinding(HomePageProductAdapter.ProductSummaryHolder target, View source) {
        this.target = target;

        target.productImage = Utils.findRequiredViewAsType(source, R.id.img_productImage, "field 'productImage'", ImageView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'productPrice'", CustomTextView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'productName'", CustomTextView.class);
        target.productOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_productOldPrice, "field 'productOldPrice'", CustomTextView.class);
        target.productOfferPercentage = Utils.findRequiredViewAsType(source, R.id.tv_offerPercentage, "field 'productOfferPercentage'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        HomePageProductAdapter.ProductSummaryHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a repeated unbind fails immediately at the check
        // above.
        this.target = null;

        target.productImage = null;
        target.productPrice = null;
        target.productName = null;
        target.productOldPrice = null;
        target.productOfferPercentage = null;
    }
}
