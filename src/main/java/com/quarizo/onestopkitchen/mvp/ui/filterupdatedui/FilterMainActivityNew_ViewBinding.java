/*
 * Binds the toolbar, its title text view and the fragment frame into FilterMainActivityNew by
 * resource id, and clears them on unbind. Each lookup throws if the id is missing or the view has
 * a different type.
 */
package com.quarizo.onestopkitchen.mvp.ui.filterupdatedui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class FilterMainActivityNew_ViewBinding implements Unbinder {
  public FilterMainActivityNew target;

  public FilterMainActivityNew_ViewBinding(FilterMainActivityNew target, View source) {
    this.target = target;

    target.toolFilter = Utils.findRequiredViewAsType(source, R.id.tool_filter, "field 'toolFilter'", Toolbar.class);
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.frameFilter = Utils.findRequiredViewAsType(source, R.id.frame_filter, "field 'frameFilter'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FilterMainActivityNew target = this.target;
    // Unbinding works only once, because target is set to null below and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolFilter = null;
    target.txtToolbar = null;
    target.frameFilter = null;
  }
}
