/*
 * Looks up the views of a ProductListFragment layout by id, stores them in the fragment's fields
 * and attaches click handlers, then clears all of it in unbind. The constructor fills every target
 * field from the given root view. It also keeps the three clickable views (sort-by, filter and
 * grid toggle) in this object's own fields, because unbind needs them to detach their listeners.
 * Construct once per inflated layout and call unbind once afterwards.
 */
package com.quarizo.onestopkitchen.products.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class ProductListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public ProductListFragment target;

  public View sortByView;

  public View filterView;

  public View gridViewButton;

  /**
   * Each lookup names its field in a quoted description; ButterKnife puts that text in the error
   * it raises when the id is absent from source or the view has the wrong type.
   */
  public ProductListFragment_ViewBinding(final ProductListFragment target, View source) {
    this.target = target;

    target.sortFilterView = Utils.findRequiredView(source, R.id.sub_filter, "field 'sortFilterView'");
    target.listProduct = Utils.findRequiredViewAsType(source, R.id.rv_filter_list, "field 'listProduct'", RecyclerView.class);
    target.llProductList = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'llProductList'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_sortby, "field 'rl_sortby' and method 'showSortByView'");
    target.rl_sortby = Utils.castView(view, R.id.rl_sortby, "field 'rl_sortby'", RelativeLayout.class);
    sortByView = view;
    // The debouncing listener drops taps that arrive before the previous click has finished, so a
    // double tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showSortByView(clicked);
      }
    });
    // The filter view is also routed to showSortByView with the clicked view, so that method must
    // tell the sources apart, for example by view id.
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rl_filter' and method 'showSortByView'");
    target.rl_filter = Utils.castView(view, R.id.rl_filter, "field 'rl_filter'", RelativeLayout.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showSortByView(clicked);
      }
    });
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // The grid toggle goes to the same showSortByView handler as the other two clickable views.
    view = Utils.findRequiredView(source, R.id.grid_view, "field 'gridView' and method 'showSortByView'");
    target.gridView = Utils.castView(view, R.id.grid_view, "field 'gridView'", ImageView.class);
    gridViewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showSortByView(clicked);
      }
    });
    target.gridViewBorder = Utils.findRequiredView(source, R.id.grid_view_border, "field 'gridViewBorder'");
    target.noRecordFound = Utils.findRequiredViewAsType(source, R.id.txt_no_record_found, "field 'noRecordFound'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ProductListFragment target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortFilterView = null;
    target.listProduct = null;
    target.llProductList = null;
    target.rl_sortby = null;
    target.rl_filter = null;
    target.bottomSheetLayout = null;
    target.shimmerFrameLayout = null;
    target.gridView = null;
    target.gridViewBorder = null;
    target.noRecordFound = null;

    // Removing the listeners drops the anonymous classes, which each hold the fragment, so the
    // views no longer keep the fragment reachable.
    sortByView.setOnClickListener(null);
    sortByView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    gridViewButton.setOnClickListener(null);
    gridViewButton = null;
  }
}
