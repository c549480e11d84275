/*
 * Binds featured product rows using HomePageProductAdapter's holders and list, treating each item
 * as a ProductModel. Each row shows the default picture (with a placeholder while loading and on
 * error), the name, a current price, a struck-through old price and a discount badge.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.BaseProductModel;
import com.quarizo.onestopkitchen.model.ProductModel;

import java.util.List;

import unnamed.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FeaturedProductAdapter extends HomePageProductAdapter {

    public FeaturedProductAdapter(Context context, List<? extends BaseProductModel> productsList) {
        super(context, productsList);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ProductSummaryHolder holder, int position) {

        // The cast requires every item to be a ProductModel, even though the constructor accepts
        // any BaseProductModel subtype. Any other item throws ClassCastException.
        final ProductModel productModel = (ProductModel) productsList.get(position);

        Glide.with(context)
                .load(productModel.getDefaultPictureModel().getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder2)
                .error(R.drawable.placeholder2)
                .dontAnimate()
                .into(holder.productImage);

        holder.productName.setText(productModel.getName());

        // Picks the prices shown. If the discounted price is non-empty, it is shown with the
        // regular price as the old one. Otherwise, if the old price is not null, the regular price
        // is shown with it. If neither holds, the regular price is shown alone and the old-price
        // view is hidden.
        if (productModel.getProductPrice().getPriceWithDiscount() != null && !productModel.getProductPrice().getPriceWithDiscount().isEmpty()) {
            holder.productOldPrice.setVisibility(View.VISIBLE);
            holder.productPrice.setText(AppUtils.formatAmountSpannable(holder.productPrice.getTextSize(), productModel.getProductPrice().getPriceWithDiscount(), 0));
            holder.productOldPrice.setText(productModel.getProductPrice().getPrice());
        } else if (productModel.getProductPrice().getOldPrice() != null) {
            holder.productOldPrice.setVisibility(View.VISIBLE);
            holder.productPrice.setText(AppUtils.formatAmountSpannable(holder.productPrice.getTextSize(), productModel.getProductPrice().getPrice(), 0));
            holder.productOldPrice.setText(productModel.getProductPrice().getOldPrice());
        } else {
            holder.productPrice.setText(AppUtils.formatAmountSpannable(holder.productPrice.getTextSize(), productModel.getProductPrice().getPrice(), 0));
            // The old-price text is still set before hiding, so a recycled holder does not keep
            // the previous row's text.
            holder.productOldPrice.setText(productModel.getProductPrice().getOldPrice());
            holder.productOldPrice.setVisibility(View.GONE);
        }

        // A value of 15 shows "15%". Zero or less hides the badge, which recycled rows need
        // because it may have been shown before.
        if (productModel.getProductPrice().getDiscountPercentage() > 0) {
            holder.productOfferPercentage.setVisibility(View.VISIBLE);
            holder.productOfferPercentage.setText(productModel.getProductPrice().getDiscountPercentage() + "%");
        } else {
            holder.productOfferPercentage.setVisibility(View.GONE);
        }

        // The strike-through flag is ORed in on every bind. Adding it again to a recycled view
        // changes nothing.
        holder.productOldPrice.setPaintFlags(holder.productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
