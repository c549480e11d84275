/*
 * Binds CustomerOrdersFragment's list, empty panel and button fields to their views under a root
 * view, and nulls them in unbind(). Each lookup throws IllegalStateException naming the field if
 * the view is missing or has the wrong type.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class CustomerOrdersFragment_ViewBinding implements Unbinder {
  public CustomerOrdersFragment target;

  public CustomerOrdersFragment_ViewBinding(CustomerOrdersFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_orders, "field 'mRecyclerView'", RecyclerView.class);
    target.order_not_fount = Utils.findRequiredViewAsType(source, R.id.order_not_fount, "field 'order_not_fount'", LinearLayout.class);
    target.continueShopping = Utils.findRequiredViewAsType(source, R.id.btn_continue_shopping, "field 'continueShopping'", Button.class);
  }

  @Override
  public void unbind() {
    CustomerOrdersFragment target = this.target;
    // A second unbind() throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.order_not_fount = null;
    target.continueShopping = null;
  }
}
