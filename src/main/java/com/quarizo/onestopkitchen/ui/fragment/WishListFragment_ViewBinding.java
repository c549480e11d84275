/*
 * Binds the wish-list fragment's view fields to views in an inflated hierarchy and clears them
 * again on unbind. The constructor assigns each field from its layout id and fails if a view is
 * missing or has the wrong type; unbind nulls the same fields and works only once.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quarizo.onestopkitchen.R;

public class WishListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  public WishListFragment target;

  public WishListFragment_ViewBinding(WishListFragment target, View source) {
    this.target = target;

    target.addAllItemsToCartBtn = Utils.findRequiredViewAsType(source, R.id.btn_add_all_items_to_cart, "field 'addAllItemsToCartBtn'", Button.class);
    target.wishRecyclerList = Utils.findRequiredViewAsType(source, R.id.rclv_wish_list, "field 'wishRecyclerList'", RecyclerView.class);
    target.noItemLayoput = Utils.findRequiredViewAsType(source, R.id.ll_noWishListItemLayout, "field 'noItemLayoput'", LinearLayout.class);
    target.continueShopping = Utils.findRequiredViewAsType(source, R.id.btn_continue_shopping, "field 'continueShopping'", Button.class);
    target.shimmerFrameLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    WishListFragment target = this.target;
    // A second unbind call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addAllItemsToCartBtn = null;
    target.wishRecyclerList = null;
    target.noItemLayoput = null;
    target.continueShopping = null;
    target.shimmerFrameLayout = null;
  }
}
