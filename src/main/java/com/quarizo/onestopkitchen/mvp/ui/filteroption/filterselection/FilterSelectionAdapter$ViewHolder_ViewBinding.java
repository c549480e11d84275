/*
 * Binds the three views of one filter-option row into a FilterSelectionAdapter.ViewHolder by
 * resource id, and clears them again on unbind. Each lookup goes through ButterKnife's Utils,
 * which throws when the id is missing from the row layout or names a view of another type.
 */
package com.quarizo.onestopkitchen.mvp.ui.filteroption.filterselection;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class FilterSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FilterSelectionAdapter.ViewHolder target;

  public FilterSelectionAdapter$ViewHolder_ViewBinding(FilterSelectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", CustomTextView.class);
    target.cheSelectedItem = Utils.findRequiredViewAsType(source, R.id.che_selected_item, "field 'cheSelectedItem'", CheckBox.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FilterSelectionAdapter.ViewHolder target = this.target;
    // Unbinding works only once, because target is set to null below and a second call finds it
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.cheSelectedItem = null;
    target.relativeLayout = null;
  }
}
