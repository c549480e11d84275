/*
 * Binds FilterFragment's root layout, its min and max price labels and its price range seek bar to
 * views under source, using the same layout ids as the FilterFragmentFor3_8 binding. unbind nulls
 * them. There are no listeners to detach.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class FilterFragment_ViewBinding implements Unbinder {
  public FilterFragment target;

  public FilterFragment_ViewBinding(FilterFragment target, View source) {
    this.target = target;

    // A missing id or a mismatched view type throws IllegalStateException here rather than leaving
    // the field null.
    target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_rootLayout, "field 'rootLinearLayout'", LinearLayout.class);
    target.maxPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'maxPriceTextView'", TextView.class);
    target.minPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'minPriceTextView'", TextView.class);
    target.priceRangeSeekBar = Utils.findRequiredViewAsType(source, R.id.rangeSeekbar_price, "field 'priceRangeSeekBar'", RangeSeekBar.class);
  }

  @Override
  public void unbind() {
    FilterFragment target = this.target;
    // Guards against double unbinding, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the fragment outlive its view without holding the old views.
    target.rootLinearLayout = null;
    target.maxPriceTextView = null;
    target.minPriceTextView = null;
    target.priceRangeSeekBar = null;
  }
}
