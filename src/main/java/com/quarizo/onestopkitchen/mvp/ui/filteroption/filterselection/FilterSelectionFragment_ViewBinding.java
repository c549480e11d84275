/*
 * Binds the RecyclerView and the apply button into FilterSelectionFragment and sends button clicks
 * to its onViewClicked method. Unbind clears both fields and removes the click listener.
 */
package com.quarizo.onestopkitchen.mvp.ui.filteroption.filterselection;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class FilterSelectionFragment_ViewBinding implements Unbinder {
  public FilterSelectionFragment target;

  public View buttonView;

  public FilterSelectionFragment_ViewBinding(final FilterSelectionFragment target, View source) {
    this.target = target;

    View view;
    target.rvFilterSelection = Utils.findRequiredViewAsType(source, R.id.rv_filter_selection, "field 'rvFilterSelection'", RecyclerView.class);
    // The view is looked up once as a plain View. The same reference is then cast into the Button
    // field and kept in buttonView, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_selection, "field 'btnSelection' and method 'onViewClicked'");
    target.btnSelection = Utils.castView(view, R.id.btn_selection, "field 'btnSelection'", Button.class);
    buttonView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the one in progress has
    // been handled, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FilterSelectionFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFilterSelection = null;
    target.btnSelection = null;

    // Removing the listener drops the button's reference back to the fragment.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
