/*
 * Looks up each view of one cart row by its resource id and stores it in the matching public field
 * of a ProductSummaryHolder, then clears those fields again on unbind. The constructor fills every
 * field at once. Unbind is allowed only once per binding: a second call finds no target and throws
 * IllegalStateException.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class CartAdapterNew$ProductSummaryHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so a null value means the bindings are
   * already cleared.
   */
  private CartAdapterNew.ProductSummaryHolder target;

  public CartAdapterNew$ProductSummaryHolder_ViewBinding(CartAdapterNew.ProductSummaryHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is not in the row or the view is not of the given
    // class; the quoted field name is only used to label that error.
    target.tvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tvDeliveryDate, "field 'tvDeliveryDate'", CustomTextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.img_productImage, "field 'productImage'", ImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'productPrice'", CustomTextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'productName'", CustomTextView.class);
    target.productShortdescription = Utils.findRequiredViewAsType(source, R.id.tv_product_short_descrption, "field 'productShortdescription'", TextView.class);
    target.productQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'productQuantity'", TextView.class);
    target.removeItem = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'removeItem'", CustomTextView.class);
    target.tvAddToWishLish = Utils.findRequiredViewAsType(source, R.id.tv_add_to_wishlish, "field 'tvAddToWishLish'", CustomTextView.class);
    target.qunatityUpImageView = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'qunatityUpImageView'", ImageView.class);
    target.qunatityDownImageView = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'qunatityDownImageView'", ImageView.class);
    target.tvStockMsg = Utils.findRequiredViewAsType(source, R.id.tvStockMsg, "field 'tvStockMsg'", CustomTextView.class);
    target.productsAttributes = Utils.findRequiredViewAsType(source, R.id.tvAttributes, "field 'productsAttributes'", CustomTextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", CustomTextView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tvOffer, "field 'tvOffer'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CartAdapterNew.ProductSummaryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeated unbind hits the
    // guard above instead of clearing again.
    this.target = null;

    // Nulling every view field stops the holder from keeping the row's views reachable after
    // unbind.
    target.tvDeliveryDate = null;
    target.productImage = null;
    target.productPrice = null;
    target.productName = null;
    target.productShortdescription = null;
    target.productQuantity = null;
    target.removeItem = null;
    target.tvAddToWishLish = null;
    target.qunatityUpImageView = null;
    target.qunatityDownImageView = null;
    target.tvStockMsg = null;
    target.productsAttributes = null;
    target.tvOldPrice = null;
    target.tvOffer = null;
  }
}
