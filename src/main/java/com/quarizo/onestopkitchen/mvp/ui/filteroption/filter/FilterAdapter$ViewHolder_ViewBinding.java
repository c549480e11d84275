/*
 * Binds one filter row: both text views and the root layout are looked up and assigned to the
 * holder, and a click on the root calls the holder's onViewClicked. unbind clears the fields and
 * removes the click listener, so the row view no longer refers to the holder.
 */
package com.quarizo.onestopkitchen.mvp.ui.filteroption.filter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class FilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  public FilterAdapter.ViewHolder target;

  /**
   * Kept separately so unbind can still remove the listener after the holder's relRoot field is
   * cleared.
   */
  public View relRootView;

  public FilterAdapter$ViewHolder_ViewBinding(final FilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.txtFilterTitle = Utils.findRequiredViewAsType(source, R.id.txt_filter_title, "field 'txtFilterTitle'", TextView.class);
    target.txtSubItem = Utils.findRequiredViewAsType(source, R.id.txt_sub_item, "field 'txtSubItem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_root, "field 'relRoot' and method 'onViewClicked'");
    target.relRoot = Utils.castView(view, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
    relRootView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap reports
    // one filter click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFilterTitle = null;
    target.txtSubItem = null;
    target.relRoot = null;

    relRootView.setOnClickListener(null);
    relRootView = null;
  }
}
