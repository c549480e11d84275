/*
 * Wires FilterMainActivity's toolbar, title text and fragment frame. The constructor finds each
 * view by id in the source view and assigns the matching field, throwing if a view is missing or
 * has another type; unbind nulls all three fields and drops the target.
 */
package com.quarizo.onestopkitchen.mvp.ui.filteroption;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class FilterMainActivity_ViewBinding implements Unbinder {
  public FilterMainActivity target;

  public FilterMainActivity_ViewBinding(FilterMainActivity target, View source) {
    this.target = target;

    target.toolFilter = Utils.findRequiredViewAsType(source, R.id.tool_filter, "field 'toolFilter'", Toolbar.class);
    target.txtToolbar = Utils.findRequiredViewAsType(source, R.id.txt_toolbar, "field 'txtToolbar'", TextView.class);
    target.frameFilter = Utils.findRequiredViewAsType(source, R.id.frame_filter, "field 'frameFilter'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FilterMainActivity target = this.target;
    // Because the first unbind clears target, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolFilter = null;
    target.txtToolbar = null;
    target.frameFilter = null;
  }
}
