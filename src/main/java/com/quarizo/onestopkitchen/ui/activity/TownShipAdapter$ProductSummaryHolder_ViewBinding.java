/*
 * Binds the two text views of a township row holder by id and later releases them. The constructor
 * fills the holder's fields and unbind clears them, so unbind must follow construction and may run
 * only once.
 */
package com.quarizo.onestopkitchen.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class TownShipAdapter$ProductSummaryHolder_ViewBinding implements Unbinder {
  public TownShipAdapter.ProductSummaryHolder target;

  public TownShipAdapter$ProductSummaryHolder_ViewBinding(TownShipAdapter.ProductSummaryHolder target,
      View source) {
    this.target = target;

    target.subName = Utils.findRequiredViewAsType(source, R.id.subName, "field 'subName'", CustomTextView.class);
    target.txtMin = Utils.findRequiredViewAsType(source, R.id.txt_min, "field 'txtMin'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    TownShipAdapter.ProductSummaryHolder target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subName = null;
    target.txtMin = null;
  }
}
