/*
 * Connects the public view fields of CustomerOrderAdapter.MyViewHolder to the views of one
 * inflated order row, and later clears them. The constructor looks up each id in the source view
 * and assigns the result, checked against the field's type. unbind drops the holder's references
 * to those views and forgets the holder itself.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class CustomerOrderAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private CustomerOrderAdapter.MyViewHolder target;

    public CustomerOrderAdapter$MyViewHolder_ViewBinding(CustomerOrderAdapter.MyViewHolder target, View source) {
        this.target = target;
        // Each lookup fails with an error naming the field in quotes when the id is absent or the
        // view has another type. A layout missing any of these ten ids therefore cannot be bound.
        target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
        target.productImage = Utils.findRequiredViewAsType(source, R.id.img_productImage, "field 'productImage'", ImageView.class);
        target.tv_moretext = Utils.findRequiredViewAsType(source, R.id.tv_moretext, "field 'tv_moretext'", CustomTextView.class);
        target.tv_product_acturl_price = Utils.findRequiredViewAsType(source, R.id.tv_product_acturl_price, "field 'tv_product_acturl_price'", CustomTextView.class);
        target.order_processing = Utils.findRequiredViewAsType(source, R.id.order_processing, "field 'order_processing'", CustomTextView.class);
        target.product_Name = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'product_Name'", CustomTextView.class);
        target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", CustomTextView.class);
        target.tv_totalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tv_totalPrice'", CustomTextView.class);
        target.tv_cutomer_order_number = Utils.findRequiredViewAsType(source, R.id.tv_cutomer_order_number, "field 'tv_cutomer_order_number'", CustomTextView.class);
        target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.slider, "field 'sliderLayout'", SliderLayout.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a second unbind call hits the null check and
        // throws instead of running again.
        CustomerOrderAdapter.MyViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.row = null;
        target.productImage = null;
        target.tv_moretext = null;
        target.tv_product_acturl_price = null;
        target.order_processing = null;
        target.product_Name = null;
        target.tv_quantity = null;
        target.tv_totalPrice = null;
        target.tv_cutomer_order_number = null;
        target.sliderLayout = null;
    }
}
