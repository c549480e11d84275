/*
 * Binds the views of one recent-product row to the fields of a ProductAdapterRecent.ViewHolder,
 * and routes taps on the card_total view to the holder's onViewClicked. The constructor looks up
 * each view by id through ButterKnife's Utils, which throws if a required view is missing; the
 * quoted field name only feeds that error message. unbind reverses the work: it clears every field
 * and the click listener, and it can run only once per binding.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class ProductAdapterRecent$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; set to null by unbind, which is how a second unbind call is detected.
     */
    private ProductAdapterRecent.ViewHolder target;

    /**
     * Kept only so unbind can detach the click listener it installed here.
     */
    private View cardTotalView;

    public ProductAdapterRecent$ViewHolder_ViewBinding(final ProductAdapterRecent.ViewHolder target, View source) {
        this.target = target;

        target.imgProductImage = Utils.findRequiredViewAsType(source, R.id.img_productImage, "field 'imgProductImage'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", CustomTextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'tvProductPrice'", CustomTextView.class);
        target.tvProductOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_productOldPrice, "field 'tvProductOldPrice'", CustomTextView.class);
        target.tvOfferPercentage = Utils.findRequiredViewAsType(source, R.id.tv_discount_percentage, "field 'tvOfferPercentage'", TextView.class);
        target.gifMarkNew = Utils.findRequiredViewAsType(source, R.id.gif_mark_new, "field 'gifMarkNew'", ImageView.class);
        target.wishList = Utils.findRequiredViewAsType(source, R.id.button_favorite_category, "field 'wishList'", ToggleButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.card_total, "method 'onViewClicked'");
        cardTotalView = view;
        // ButterKnife's debouncing listener drops repeated taps that arrive before the previous
        // one has been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ProductAdapterRecent.ViewHolder target = this.target;
        // A second unbind on the same binding fails here instead of clearing an already-cleared
        // holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgProductImage = null;
        target.tvProductName = null;
        target.tvProductPrice = null;
        target.tvProductOldPrice = null;
        target.tvOfferPercentage = null;
        target.gifMarkNew = null;
        target.wishList = null;

        // Removing the listener stops the card from calling back into a holder whose fields are
        // now null.
        cardTotalView.setOnClickListener(null);
        cardTotalView = null;
    }
}
