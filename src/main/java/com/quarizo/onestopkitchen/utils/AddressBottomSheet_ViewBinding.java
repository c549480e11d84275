/*
 * Connects AddressBottomSheet's recyclerView field to the inflated view by id, and clears it again
 * on unbind.
 */
package com.quarizo.onestopkitchen.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class AddressBottomSheet_ViewBinding implements Unbinder {
  public AddressBottomSheet target;

  public AddressBottomSheet_ViewBinding(AddressBottomSheet target, View source) {
    this.target = target;

    // Fails if the view with this id is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_address, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressBottomSheet target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
