/*
 * Looks up the nine views of one checkout product row (image, price, name, quantity, delivery
 * date, stock message, attributes, old price and offer) and stores them in the holder's fields.
 * Every view except the image must be a CustomTextView. unbind clears them and the target, so a
 * second call finds the target null and throws.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class CheckoutOrderProductAdapter$ProductSummaryHolder_ViewBinding implements Unbinder {
  private CheckoutOrderProductAdapter.ProductSummaryHolder target;

  public CheckoutOrderProductAdapter$ProductSummaryHolder_ViewBinding(
      CheckoutOrderProductAdapter.ProductSummaryHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, and names the
    // field in the message.
    target.productImage = Utils.findRequiredViewAsType(source, R.id.img_productImage, "field 'productImage'", ImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'productPrice'", CustomTextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'productName'", CustomTextView.class);
    target.productQuantity = Utils.findRequiredViewAsType(source, R.id.tv_product_quantity, "field 'productQuantity'", CustomTextView.class);
    target.tvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date, "field 'tvDeliveryDate'", CustomTextView.class);
    target.tvStockMsg = Utils.findRequiredViewAsType(source, R.id.tv_stock_msg, "field 'tvStockMsg'", CustomTextView.class);
    target.tvAttributes = Utils.findRequiredViewAsType(source, R.id.tvAttributes, "field 'tvAttributes'", CustomTextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", CustomTextView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tvOffer, "field 'tvOffer'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CheckoutOrderProductAdapter.ProductSummaryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes unbind one-shot.
    this.target = null;

    target.productImage = null;
    target.productPrice = null;
    target.productName = null;
    target.productQuantity = null;
    target.tvDeliveryDate = null;
    target.tvStockMsg = null;
    target.tvAttributes = null;
    target.tvOldPrice = null;
    target.tvOffer = null;
  }
}
