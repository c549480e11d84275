/*
 * Binds a CategoriesListAdapter.ViewHolder's tick image, subtitle text and full-row layout from an
 * item view. Debounced clicks on the row layout go to the holder's onViewClicked. unbind clears
 * all three fields and the listener, and it throws if the bindings were already cleared.
 */
package com.quarizo.onestopkitchen.mvp.ui.filterupdatedui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class CategoriesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CategoriesListAdapter.ViewHolder target;

  public View linFullView;

  @UiThread
  public CategoriesListAdapter$ViewHolder_ViewBinding(
      final CategoriesListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so a
    // layout change breaks binding at once.
    target.imgTick = Utils.findRequiredViewAsType(source, R.id.img_tick, "field 'imgTick'", ImageView.class);
    target.txtSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_sub_title, "field 'txtSubTitle'", CustomTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lin_full, "field 'linFull' and method 'onViewClicked'");
    target.linFull = Utils.castView(view, R.id.lin_full, "field 'linFull'", LinearLayout.class);
    // Keeps the row view so unbind can detach its listener after linFull is nulled.
    linFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesListAdapter.ViewHolder target = this.target;
    // target becomes null after the first unbind, so repeat calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTick = null;
    target.txtSubTitle = null;
    target.linFull = null;

    linFullView.setOnClickListener(null);
    linFullView = null;
  }
}
