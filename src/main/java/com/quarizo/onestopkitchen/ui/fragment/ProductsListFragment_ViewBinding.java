/*
 * Connects the views of an inflated layout to the matching fields of ProductsListFragment, and
 * later detaches them. The constructor finds each view by id in source, casts it to the field's
 * declared type and stores it on the target. unbind() nulls those same fields. It expects to be
 * called once after construction.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.quarizo.onestopkitchen.R;

public class ProductsListFragment_ViewBinding implements Unbinder {
  public ProductsListFragment target;

  /**
   * Utils.findRequiredViewAsType throws if an id is missing from source or the view has a
   * different class. The quoted field name goes into that exception's message, so a broken layout
   * fails here rather than later as a null field.
   */
  public ProductsListFragment_ViewBinding(ProductsListFragment target, View source) {
    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.filterDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_filter, "field 'filterDrawer'", FrameLayout.class);
    target.listProduct = Utils.findRequiredViewAsType(source, R.id.list_product, "field 'listProduct'", SuperRecyclerView.class);
    target.rootViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_rootLayout, "field 'rootViewRelativeLayout'", RelativeLayout.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.productViewTypeImgBtn = Utils.findRequiredViewAsType(source, R.id.imgBtn_viewtype, "field 'productViewTypeImgBtn'", ImageButton.class);
    target.categoryNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'categoryNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target reference is cleared before the fields are. Because of this, a second unbind()
    // hits the null check and throws instead of running silently again.
    ProductsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.filterDrawer = null;
    target.listProduct = null;
    target.rootViewRelativeLayout = null;
    target.bottomSheetLayout = null;
    target.productViewTypeImgBtn = null;
    target.categoryNameTextView = null;
  }
}
