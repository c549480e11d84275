/*
 * Connects a SearchPopUpWindowAdapter.ViewHolder to its layout. The constructor looks up the
 * required R.id.txt view, stores it as the holder's txt field and routes its clicks to
 * onViewClicked through ButterKnife's debouncing listener; unbind undoes both steps. The adapter's
 * ViewHolder constructor triggers this through ButterKnife.bind.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class SearchPopUpWindowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchPopUpWindowAdapter.ViewHolder target;

  /**
   * Kept so unbind can still remove the click listener after target.txt has been cleared.
   */
  private View txtView;

  @UiThread
  public SearchPopUpWindowAdapter$ViewHolder_ViewBinding(final SearchPopUpWindowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt, "field 'txt' and method 'onViewClicked'");
    target.txt = Utils.castView(view, R.id.txt, "field 'txt'", TextView.class);
    txtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPopUpWindowAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt = null;

    txtView.setOnClickListener(null);
    txtView = null;
  }
}
