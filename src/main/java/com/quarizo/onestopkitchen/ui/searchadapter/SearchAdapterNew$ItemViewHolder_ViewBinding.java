/*
 * Connects a SearchAdapterNew.ItemViewHolder to the views of one product card. The constructor
 * finds ten views by id in the given root and assigns them to the holder's fields; unbind sets the
 * same ten fields and the stored target to null.
 */
package com.quarizo.onestopkitchen.ui.searchadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;
import com.pnikosis.materialishprogress.ProgressWheel;

public class SearchAdapterNew$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null on unbind so a repeated call can be detected.
   */
  public SearchAdapterNew.ItemViewHolder target;

  public SearchAdapterNew$ItemViewHolder_ViewBinding(SearchAdapterNew.ItemViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws with the quoted
    // field name.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_total, "field 'cardView'", CardView.class);
    target.wishList = Utils.findRequiredViewAsType(source, R.id.button_favorite_category, "field 'wishList'", ToggleButton.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.img_productImage, "field 'productImage'", ImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.tv_productPrice, "field 'productPrice'", CustomTextView.class);
    target.productOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_productOldPrice, "field 'productOldPrice'", CustomTextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'productName'", CustomTextView.class);
    target.tv_discount_percentage = Utils.findRequiredViewAsType(source, R.id.tv_discount_percentage, "field 'tv_discount_percentage'", TextView.class);
    target.relContentView = Utils.findRequiredViewAsType(source, R.id.rel_content_view, "field 'relContentView'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressWheel.class);
    target.gif_mark_new = Utils.findRequiredViewAsType(source, R.id.gif_mark_new, "field 'gif_mark_new'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchAdapterNew.ItemViewHolder target = this.target;
    // Unbinding twice reaches this line with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the card's views.
    target.cardView = null;
    target.wishList = null;
    target.productImage = null;
    target.productPrice = null;
    target.productOldPrice = null;
    target.productName = null;
    target.tv_discount_percentage = null;
    target.relContentView = null;
    target.progressBar = null;
    target.gif_mark_new = null;
  }
}
