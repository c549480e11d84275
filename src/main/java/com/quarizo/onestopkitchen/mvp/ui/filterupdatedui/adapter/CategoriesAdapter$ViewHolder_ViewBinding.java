/*
 * Binds a CategoriesAdapter.ViewHolder's category text view and arrow image from a row view, and
 * sends debounced clicks on the text to the holder's onViewClicked. The constructor finds both
 * required views and installs the click listener. unbind undoes this by nulling the holder's
 * fields and detaching the listener, and it may run only once.
 */
package com.quarizo.onestopkitchen.mvp.ui.filterupdatedui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class CategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CategoriesAdapter.ViewHolder target;

  public View txtCateView;

  @UiThread
  public CategoriesAdapter$ViewHolder_ViewBinding(final CategoriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_cate, "field 'txtCate' and method 'onViewClicked'");
    target.txtCate = Utils.castView(view, R.id.txt_cate, "field 'txtCate'", TextView.class);
    // Keeps the clicked view so unbind can remove its listener after the holder's field has been
    // nulled.
    txtCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesAdapter.ViewHolder target = this.target;
    // The first unbind clears target, so a second call throws here instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCate = null;
    target.imgArrow = null;

    txtCateView.setOnClickListener(null);
    txtCateView = null;
  }
}
