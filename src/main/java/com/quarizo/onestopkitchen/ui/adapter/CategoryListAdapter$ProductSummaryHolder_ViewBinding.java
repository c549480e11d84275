/*
 * Looks up the three views of one category row in the given source view and stores them in the
 * holder's public fields. unbind clears those fields again, and it works only once: after the
 * first call the target is null, so a second call throws.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class CategoryListAdapter$ProductSummaryHolder_ViewBinding implements Unbinder {
  private CategoryListAdapter.ProductSummaryHolder target;

  public CategoryListAdapter$ProductSummaryHolder_ViewBinding(
      CategoryListAdapter.ProductSummaryHolder target, View source) {
    this.target = target;

    // Each required lookup throws at bind time if the id is absent or the view has a different
    // type, naming the field in the message.
    target.linLine = Utils.findRequiredViewAsType(source, R.id.lin_line, "field 'linLine'", LinearLayout.class);
    target.subName = Utils.findRequiredViewAsType(source, R.id.subName, "field 'subName'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    CategoryListAdapter.ProductSummaryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linLine = null;
    target.subName = null;
    target.divider = null;
  }
}
