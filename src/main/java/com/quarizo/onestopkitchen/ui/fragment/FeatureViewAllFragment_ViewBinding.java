/*
 * Binds FeatureViewAllFragment's fields to views found under source and routes taps on three of
 * them to the fragment's click handler. unbind undoes this. The binding keeps its own references
 * to the three clickable views so that unbind can remove their listeners after the fragment's
 * fields are cleared. Create one binding per inflated view and call unbind on it exactly once.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.quarizo.onestopkitchen.R;

public class FeatureViewAllFragment_ViewBinding implements Unbinder {
  public FeatureViewAllFragment target;

  /**
   * Held here rather than read back from the fragment, because unbind nulls the fragment's fields
   * before it detaches these views' listeners.
   */
  public View viewSortBy;

  public View viewFilter;

  public View viewGrid;

  public FeatureViewAllFragment_ViewBinding(final FeatureViewAllFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if source has no view with that id or the
    // view is not of the requested type, so a layout mismatch fails here at bind time.
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.rvViewAll = Utils.findRequiredViewAsType(source, R.id.rv_view_all, "field 'rvViewAll'", RecyclerView.class);
    // The lookup and the cast are separate steps so that the untyped view can also be kept for its
    // listener. The message names both the field and the method it feeds.
    view = Utils.findRequiredView(source, R.id.rl_sortby, "field 'rl_sortby' and method 'showSortByView'");
    target.rl_sortby = Utils.castView(view, R.id.rl_sortby, "field 'rl_sortby'", RelativeLayout.class);
    viewSortBy = view;
    // The debouncing listener drops taps that arrive before the previous tap's handling has
    // finished, so a double tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSortByView(v);
      }
    });
    // Sort-by, filter and grid all call the same handler, and the view passed in is the only way
    // the fragment can tell which one was tapped.
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rl_filter' and method 'showSortByView'");
    target.rl_filter = Utils.castView(view, R.id.rl_filter, "field 'rl_filter'", RelativeLayout.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSortByView(v);
      }
    });
    target.txt_norecord = Utils.findRequiredViewAsType(source, R.id.txt_norecord, "field 'txt_norecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grid_view, "field 'gridView' and method 'showSortByView'");
    target.gridView = Utils.castView(view, R.id.grid_view, "field 'gridView'", ImageView.class);
    viewGrid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSortByView(v);
      }
    });
    target.gridViewBorder = Utils.findRequiredView(source, R.id.grid_view_border, "field 'gridViewBorder'");
  }

  @Override
  public void unbind() {
    FeatureViewAllFragment target = this.target;
    // A second unbind throws, and nulling target first makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomSheetLayout = null;
    target.rel = null;
    target.rvViewAll = null;
    target.rl_sortby = null;
    target.rl_filter = null;
    target.txt_norecord = null;
    target.gridView = null;
    target.gridViewBorder = null;

    viewSortBy.setOnClickListener(null);
    viewSortBy = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
    viewGrid.setOnClickListener(null);
    viewGrid = null;
  }
}
