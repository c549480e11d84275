/*
 * Fills ShareYourInfoFragment's view fields from a source view and routes clicks on three of them
 * to onViewClicked, and unbind undoes both. Plain fields are found and cast in one
 * findRequiredViewAsType call. The clickable views are found with findRequiredView and then cast
 * with castView, so the raw View can be kept in a field of this binding. Those kept views let
 * unbind detach their listeners later. The constructor must run before unbind, and unbind may run
 * only once.
 */
package com.quarizo.onestopkitchen.ui.fragment.shareyourinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class ShareYourInfoFragment_ViewBinding implements Unbinder {
  public ShareYourInfoFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener; relFavBrandSelectView and
   * btnSearchView serve the same purpose.
   */
  public View txtEnterManuallySizeView;

  public View relFavBrandSelectView;

  public View btnSearchView;

  public ShareYourInfoFragment_ViewBinding(final ShareYourInfoFragment target, View source) {
    this.target = target;

    target.txtHeader = Utils.findRequiredViewAsType(source, R.id.txt_header, "field 'txtHeader'", TextView.class);
    target.txtOr = Utils.findRequiredViewAsType(source, R.id.txt_or, "field 'txtOr'", TextView.class);
    // Reused for each of the three clickable lookups, each value being saved in its own field
    // before the next lookup overwrites it.
    View view;
    // The description names both the field and the method, so the error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.txt_enter_manually_size, "field 'txtEnterManuallySize' and method 'onViewClicked'");
    target.txtEnterManuallySize = Utils.castView(view, R.id.txt_enter_manually_size, "field 'txtEnterManuallySize'", TextView.class);
    txtEnterManuallySizeView = view;
    // Reads target through the enclosing binding at click time instead of capturing it. unbind
    // removes this listener, so it never runs after target is cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        ShareYourInfoFragment_ViewBinding.this.target.onViewClicked(clickedView);
      }
    });
    target.txtSelete = Utils.findRequiredViewAsType(source, R.id.txt_selete, "field 'txtSelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_fav_brand_select, "field 'relFavBrandSelect' and method 'onViewClicked'");
    target.relFavBrandSelect = Utils.castView(view, R.id.rel_fav_brand_select, "field 'relFavBrandSelect'", RelativeLayout.class);
    relFavBrandSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        ShareYourInfoFragment_ViewBinding.this.target.onViewClicked(clickedView);
      }
    });
    target.linSelectedSizes = Utils.findRequiredViewAsType(source, R.id.lin_selected_sizes, "field 'linSelectedSizes'", LinearLayout.class);
    target.rvSizes = Utils.findRequiredViewAsType(source, R.id.rv_sizes, "field 'rvSizes'", RecyclerView.class);
    target.txtEnterSize = Utils.findRequiredViewAsType(source, R.id.txt_enter_size, "field 'txtEnterSize'", TextView.class);
    target.rvManuallySizes = Utils.findRequiredViewAsType(source, R.id.rv_manually_sizes, "field 'rvManuallySizes'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        ShareYourInfoFragment_ViewBinding.this.target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShareYourInfoFragment target = this.target;
    // Clearing this.target before the fields makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtHeader = null;
    target.txtOr = null;
    target.txtEnterManuallySize = null;
    target.txtSelete = null;
    target.relFavBrandSelect = null;
    target.linSelectedSizes = null;
    target.rvSizes = null;
    target.txtEnterSize = null;
    target.rvManuallySizes = null;
    target.btnSearch = null;

    // The anonymous listeners hold a reference to this binding, so removing them stops the views
    // from keeping it and its target reachable.
    txtEnterManuallySizeView.setOnClickListener(null);
    txtEnterManuallySizeView = null;
    relFavBrandSelectView.setOnClickListener(null);
    relFavBrandSelectView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
