/*
 * Binds NearByAgentMapActivity's toolbar: the constructor finds tool_filter_map in the source
 * view, throwing if it is missing or of another type, and unbind clears the field.
 */
package com.quarizo.onestopkitchen.mvp.ui.cashin.map;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class NearByAgentMapActivity_ViewBinding implements Unbinder {
  public NearByAgentMapActivity target;

  public NearByAgentMapActivity_ViewBinding(NearByAgentMapActivity target, View source) {
    this.target = target;

    target.toolFilterMap = Utils.findRequiredViewAsType(source, R.id.tool_filter_map, "field 'toolFilterMap'", Toolbar.class);
  }

  @Override
  public void unbind() {
    NearByAgentMapActivity target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolFilterMap = null;
  }
}
