/*
 * Binds ProductListFragmentFor3_8 to its layout. The constructor finds each required view by id
 * and stores it in the fragment's fields. It also sends clicks on the sort and filter rows to
 * showSortByView through a debouncing listener. unbind undoes all of this.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class ProductListFragmentFor3_8_ViewBinding implements Unbinder {
  public ProductListFragmentFor3_8 target;

  public View viewSortBy;

  public View viewFilter;

  /**
   * Each lookup names the field it fills, so a layout missing that id fails with a message saying
   * which field could not be bound.
   */
  public ProductListFragmentFor3_8_ViewBinding(final ProductListFragmentFor3_8 target, View source) {
    this.target = target;

    View view;
    target.listProduct = Utils.findRequiredViewAsType(source, R.id.list_product, "field 'listProduct'", RecyclerView.class);
    target.rootViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_rootLayout, "field 'rootViewRelativeLayout'", RelativeLayout.class);
    target.categoryNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'categoryNameTextView'", CustomTextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sortby, "field 'rl_sortby' and method 'showSortByView'");
    target.rl_sortby = Utils.castView(view, R.id.rl_sortby, "field 'rl_sortby'", RelativeLayout.class);
    // The row views are kept here so that unbind can remove their click listeners.
    viewSortBy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSortByView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_filter, "field 'rl_filter' and method 'showSortByView'");
    target.rl_filter = Utils.castView(view, R.id.rl_filter, "field 'rl_filter'", RelativeLayout.class);
    viewFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showSortByView(v);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw; the fragment's view fields are nulled so it
   * does not hold views from a destroyed layout.
   */
  @Override
  public void unbind() {
    ProductListFragmentFor3_8 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listProduct = null;
    target.rootViewRelativeLayout = null;
    target.categoryNameTextView = null;
    target.drawerLayout = null;
    target.bottomSheetLayout = null;
    target.rl_sortby = null;
    target.rl_filter = null;

    viewSortBy.setOnClickListener(null);
    viewSortBy = null;
    viewFilter.setOnClickListener(null);
    viewFilter = null;
  }
}
