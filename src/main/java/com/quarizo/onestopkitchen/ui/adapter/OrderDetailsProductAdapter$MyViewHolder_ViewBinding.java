/*
 * Fills the thirteen view fields of an OrderDetailsProductAdapter.MyViewHolder from an order
 * line's row view, and clears them on unbind. Each field is found by its id in the row and cast to
 * the field's type. A missing id makes ButterKnife's Utils throw, naming the field from the
 * description string. unbind may run only once per binding.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class OrderDetailsProductAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsProductAdapter.MyViewHolder target;

  public OrderDetailsProductAdapter$MyViewHolder_ViewBinding(
      OrderDetailsProductAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.productImage = Utils.findRequiredViewAsType(source, R.id.img_productImage, "field 'productImage'", ImageView.class);
    target.offer = Utils.findRequiredViewAsType(source, R.id.offer, "field 'offer'", CustomTextView.class);
    target.Tv_attributeInfo = Utils.findRequiredViewAsType(source, R.id.Tv_attributeInfo, "field 'Tv_attributeInfo'", CustomTextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'productName'", CustomTextView.class);
    target.tv_product_acturl_price = Utils.findRequiredViewAsType(source, R.id.tv_product_acturl_price, "field 'tv_product_acturl_price'", CustomTextView.class);
    target.tv_actual_price = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tv_actual_price'", CustomTextView.class);
    target.tv_rating_number = Utils.findRequiredViewAsType(source, R.id.tv_rating_number, "field 'tv_rating_number'", CustomTextView.class);
    target.tv_rating_reviews = Utils.findRequiredViewAsType(source, R.id.tv_rating_reviews, "field 'tv_rating_reviews'", CustomTextView.class);
    // The field name differs from its id: row_quantity is found under lin_qu.
    target.row_quantity = Utils.findRequiredViewAsType(source, R.id.lin_qu, "field 'row_quantity'", LinearLayout.class);
    target.lin_write_review = Utils.findRequiredViewAsType(source, R.id.lin_write_review, "field 'lin_write_review'", LinearLayout.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", AppCompatRatingBar.class);
    // view_hide stays a plain View, so it is looked up without a type cast.
    target.view_hide = Utils.findRequiredView(source, R.id.view_hide, "field 'view_hide'");
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsProductAdapter.MyViewHolder target = this.target;
    // target doubles as the bound flag: once it is cleared, a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference means the holder no longer keeps those row views reachable after
    // unbind.
    target.productImage = null;
    target.offer = null;
    target.Tv_attributeInfo = null;
    target.productName = null;
    target.tv_product_acturl_price = null;
    target.tv_actual_price = null;
    target.tv_rating_number = null;
    target.tv_rating_reviews = null;
    target.row_quantity = null;
    target.lin_write_review = null;
    target.rating = null;
    target.view_hide = null;
    target.tv_quantity = null;
  }
}
