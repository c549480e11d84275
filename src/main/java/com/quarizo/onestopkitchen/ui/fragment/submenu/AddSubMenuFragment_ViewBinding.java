/*
 * Attaches three views of an AddSubMenuFragment: a frame container, the selected-items
 * RecyclerView and the toolbar. The constructor looks each one up in the given root view and
 * stores it on the fragment, and unbind clears all three.
 */
package com.quarizo.onestopkitchen.ui.fragment.submenu;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class AddSubMenuFragment_ViewBinding implements Unbinder {
  public AddSubMenuFragment target;

  public AddSubMenuFragment_ViewBinding(AddSubMenuFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or the view has another type.
    target.containerNew = Utils.findRequiredViewAsType(source, R.id.container_new, "field 'containerNew'", FrameLayout.class);
    target.rvSelectdList = Utils.findRequiredViewAsType(source, R.id.rv_selectd_list, "field 'rvSelectdList'", RecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AddSubMenuFragment target = this.target;
    // Clearing target first makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerNew = null;
    target.rvSelectdList = null;
    target.toolBar = null;
  }
}
