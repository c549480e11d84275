/*
 * Binds twelve HomePageFragment fields to views under source: the banner and slider, the root
 * layout, the featured category and product sections, the swipe-to-refresh container, the
 * recent-items section and the manufacturers section. unbind nulls every one of them. No listeners
 * are set, so unbinding is only a matter of releasing references. A binding may be unbound once.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.glide.slider.library.SliderLayout;
import com.quarizo.onestopkitchen.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  public HomePageFragment target;

  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // The untyped lookup accepts any View subclass for the banner, so the field is typed as a
    // plain View.
    target.bannerView = Utils.findRequiredView(source, R.id.banner, "field 'bannerView'");
    // The typed lookups throw IllegalStateException when the id is absent or the view's class does
    // not match, so the whole bind fails on the first bad entry.
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.slider, "field 'sliderLayout'", SliderLayout.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rlRootView'", RelativeLayout.class);
    target.featureCategoriesLinearLayout = Utils.findRequiredViewAsType(source, R.id.vg_featureCategories, "field 'featureCategoriesLinearLayout'", LinearLayout.class);
    target.featureProductLinearLayout = Utils.findRequiredViewAsType(source, R.id.vg_featureProduct, "field 'featureProductLinearLayout'", LinearLayout.class);
    target.featuredCategoryContainerLayout = Utils.findRequiredViewAsType(source, R.id.featuredCategoryContainerLayout, "field 'featuredCategoryContainerLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.btn_view_all_top_recent = Utils.findRequiredViewAsType(source, R.id.btn_view_all_top_recent, "field 'btn_view_all_top_recent'", Button.class);
    target.rel_recent = Utils.findRequiredViewAsType(source, R.id.rel_recent, "field 'rel_recent'", RelativeLayout.class);
    target.recent_Rv = Utils.findRequiredViewAsType(source, R.id.recent_Rv, "field 'recent_Rv'", RecyclerView.class);
    target.manufacturersLinearLayout = Utils.findRequiredViewAsType(source, R.id.vg_manufacturers, "field 'manufacturersLinearLayout'", LinearLayout.class);
    target.manufacturersRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_manufacturers, "field 'manufacturersRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A repeated unbind throws, because the first call sets target to null before clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from keeping a destroyed view tree alive.
    target.bannerView = null;
    target.sliderLayout = null;
    target.rlRootView = null;
    target.featureCategoriesLinearLayout = null;
    target.featureProductLinearLayout = null;
    target.featuredCategoryContainerLayout = null;
    target.refreshLayout = null;
    target.btn_view_all_top_recent = null;
    target.rel_recent = null;
    target.recent_Rv = null;
    target.manufacturersLinearLayout = null;
    target.manufacturersRecyclerView = null;
  }
}
