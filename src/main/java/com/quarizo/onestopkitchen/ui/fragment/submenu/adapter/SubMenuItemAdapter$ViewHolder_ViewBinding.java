/*
 * Fills the title and drop-image fields of a sub-menu row holder from the row's root view, and
 * clears those fields on unbind. The holder stays reachable through target only until unbind runs.
 */
package com.quarizo.onestopkitchen.ui.fragment.submenu.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class SubMenuItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SubMenuItemAdapter$ViewHolder target;

  public SubMenuItemAdapter$ViewHolder_ViewBinding(SubMenuItemAdapter$ViewHolder target, View source) {
    this.target = target;

    // Lookups throw, naming the field, if the id is absent or the view has another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", CustomTextView.class);
    target.imgDrop = Utils.findRequiredViewAsType(source, R.id.img_drop, "field 'imgDrop'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubMenuItemAdapter$ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgDrop = null;
  }
}
