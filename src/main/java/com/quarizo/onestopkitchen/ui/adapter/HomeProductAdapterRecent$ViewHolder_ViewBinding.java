/*
 * Wires a HomeProductAdapterRecent.ViewHolder to its row by filling six view fields by id. It also
 * puts a DebouncingOnClickListener on lin_root that forwards taps to the holder's onViewClicked
 * and filters out rapid repeat taps. unbind clears the fields and removes that listener. It throws
 * if called after the bindings were already cleared.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class HomeProductAdapterRecent$ViewHolder_ViewBinding implements Unbinder {
    private HomeProductAdapterRecent.ViewHolder target;

    /**
     * Kept so unbind can remove the click listener attached here.
     */
    private View linRootView;

    public HomeProductAdapterRecent$ViewHolder_ViewBinding(final HomeProductAdapterRecent.ViewHolder viewHolder, View source) {
        this.target = viewHolder;

        viewHolder.imgProductImage = Utils.findRequiredViewAsType(source, R.id.img_productImage, "field 'imgProductImage'", ImageView.class);
        viewHolder.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", CustomTextView.class);
        viewHolder.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'tvProductPrice'", CustomTextView.class);
        viewHolder.tvProductOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_productOldPrice, "field 'tvProductOldPrice'", CustomTextView.class);
        viewHolder.tvOfferPercentage = Utils.findRequiredViewAsType(source, R.id.tv_offerPercentage, "field 'tvOfferPercentage'", CustomTextView.class);
        viewHolder.gifMarkNew = Utils.findRequiredViewAsType(source, R.id.gif_mark_new, "field 'gifMarkNew'", ImageView.class);

        View view;
        // If lin_root is missing, findRequiredView throws, and its message names onViewClicked as
        // the method that needs the view.
        view = Utils.findRequiredView(source, R.id.lin_root, "method 'onViewClicked'");
        linRootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                viewHolder.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeProductAdapterRecent.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgProductImage = null;
        target.tvProductName = null;
        target.tvProductPrice = null;
        target.tvProductOldPrice = null;
        target.tvOfferPercentage = null;
        target.gifMarkNew = null;

        // Removing the listener drops the view's reference to the anonymous listener and, through
        // it, to the holder.
        linRootView.setOnClickListener(null);
        linRootView = null;
    }
}
