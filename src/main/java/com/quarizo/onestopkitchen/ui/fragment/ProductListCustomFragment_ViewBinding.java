/*
 * Wires the fragment's layout views into its fields and later releases them. The constructor keeps
 * the fragment and fills seven view fields by looking each id up in the source view. unbind clears
 * those same fields and the stored fragment, so it works once per binding.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.quarizo.onestopkitchen.R;

public class ProductListCustomFragment_ViewBinding implements Unbinder {
  public ProductListCustomFragment target;

  public ProductListCustomFragment_ViewBinding(ProductListCustomFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.filterDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_filter, "field 'filterDrawer'", FrameLayout.class);
    target.listProduct = Utils.findRequiredViewAsType(source, R.id.list_product, "field 'listProduct'", RecyclerView.class);
    target.rootViewRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_rootLayout, "field 'rootViewRelativeLayout'", RelativeLayout.class);
    target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomsheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
    target.productViewTypeImgBtn = Utils.findRequiredViewAsType(source, R.id.imgBtn_viewtype, "field 'productViewTypeImgBtn'", ImageButton.class);
    target.categoryNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'categoryNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductListCustomFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before the fields means the binding counts as cleared.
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
