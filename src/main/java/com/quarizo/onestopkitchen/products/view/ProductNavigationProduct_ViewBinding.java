/*
 * Copies the fragment's two views, the subcategory list and the back row, into its fields by id
 * and nulls them in unbind. The fragment's onCreateView sets a click listener on the back row only
 * after binding.
 */
package com.quarizo.onestopkitchen.products.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class ProductNavigationProduct_ViewBinding implements Unbinder {
  public ProductNavigationProduct target;

  public ProductNavigationProduct_ViewBinding(ProductNavigationProduct target, View source) {
    this.target = target;

    target.subCategoryRecyclerList = Utils.findRequiredViewAsType(source, R.id.rv_subcategory, "field 'subCategoryRecyclerList'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProductNavigationProduct target = this.target;
    // After the first unbind clears target, any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subCategoryRecyclerList = null;
    target.back = null;
  }
}
