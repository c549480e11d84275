/*
 * Fills InboxActivity's four view fields from a root view by ID through ButterKnife's
 * Utils.findRequiredViewAsType, which throws with the quoted field description if a view is
 * missing or of another type. unbind clears those fields and the stored target, so it can succeed
 * once per binding.
 */
package com.quarizo.onestopkitchen.ui.activity;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class InboxActivity_ViewBinding implements Unbinder {
  private InboxActivity target;

  public InboxActivity_ViewBinding(InboxActivity target, View source) {
    this.target = target;

    target.rvInboxNotfy = Utils.findRequiredViewAsType(source, R.id.rvInboxNotfy, "field 'rvInboxNotfy'", ListView.class);
    target.txt_clear_all = Utils.findRequiredViewAsType(source, R.id.txt_clear_all, "field 'txt_clear_all'", CustomTextView.class);
    target.txt_no_notification = Utils.findRequiredViewAsType(source, R.id.txt_no_notification, "field 'txt_no_notification'", CustomTextView.class);
    target.app_toolbar = Utils.findRequiredViewAsType(source, R.id.app_toolbar, "field 'app_toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    InboxActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInboxNotfy = null;
    target.txt_clear_all = null;
    target.txt_no_notification = null;
    target.app_toolbar = null;
  }
}
