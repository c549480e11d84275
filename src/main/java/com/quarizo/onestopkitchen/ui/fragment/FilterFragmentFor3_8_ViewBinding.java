/*
 * Binds four fields of FilterFragmentFor3_8 (a root layout, two price labels and a range seek bar)
 * to views found under source, and clears them again in unbind. No listeners are attached, so
 * unbind only drops references. Call unbind once per binding.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class FilterFragmentFor3_8_ViewBinding implements Unbinder {
  public FilterFragmentFor3_8 target;

  public FilterFragmentFor3_8_ViewBinding(FilterFragmentFor3_8 target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException if the id is missing or the view has the
    // wrong type.
    target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_rootLayout, "field 'rootLinearLayout'", LinearLayout.class);
    target.maxPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'maxPriceTextView'", TextView.class);
    target.minPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'minPriceTextView'", TextView.class);
    target.priceRangeSeekBar = Utils.findRequiredViewAsType(source, R.id.rangeSeekbar_price, "field 'priceRangeSeekBar'", RangeSeekBar.class);
  }

  @Override
  public void unbind() {
    FilterFragmentFor3_8 target = this.target;
    // A second call throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's view references so the destroyed view hierarchy is not kept
    // reachable through the fragment.
    target.rootLinearLayout = null;
    target.maxPriceTextView = null;
    target.minPriceTextView = null;
    target.priceRangeSeekBar = null;
  }
}
