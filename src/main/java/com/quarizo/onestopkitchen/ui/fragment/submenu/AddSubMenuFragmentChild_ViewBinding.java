/*
 * Finds the RecyclerView of an AddSubMenuFragmentChild in a given root view and stores it on that
 * fragment; unbind clears it again.
 */
package com.quarizo.onestopkitchen.ui.fragment.submenu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class AddSubMenuFragmentChild_ViewBinding implements Unbinder {
  public AddSubMenuFragmentChild target;

  public AddSubMenuFragmentChild_ViewBinding(AddSubMenuFragmentChild target, View source) {
    this.target = target;

    target.rvCategeries = Utils.findRequiredViewAsType(source, R.id.rv_categeries, "field 'rvCategeries'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddSubMenuFragmentChild target = this.target;
    // A second unbind finds the target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategeries = null;
  }
}
