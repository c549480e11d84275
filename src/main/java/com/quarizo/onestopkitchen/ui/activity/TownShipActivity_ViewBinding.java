/*
 * Binds TownShipActivity's views by id into its public fields and wires its clicks, as
 * ButterKnife.bind does for that activity. The constructor looks up each view with ButterKnife's
 * required lookups, which fail when an id is missing or its type does not match. Six clickable
 * views get a debouncing listener that forwards to onViewClicked, and their View references are
 * kept so unbind can detach them. unbind nulls every bound field and listener and may run only
 * once.
 */
package com.quarizo.onestopkitchen.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomButtonView;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class TownShipActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds null and throws.
   */
  public TownShipActivity target;

  public View myanmarLangView;

  public View myanmarUniLangView;

  public View englishLangView;

  public View btnAddtoCartView;

  public View relTownView;

  public View relDividionView;

  public TownShipActivity_ViewBinding(final TownShipActivity target, View source) {
    this.target = target;

    View view;
    target.myanmar = Utils.findRequiredViewAsType(source, R.id.myanmar, "field 'myanmar'", CustomTextView.class);
    // myanmarLang is both a field and a click source, so the view is found once, cast into the
    // field, stored for unbind, then given the listener; the other clickable views follow the same
    // steps.
    view = Utils.findRequiredView(source, R.id.myanmarLang, "field 'myanmarLang' and method 'onViewClicked'");
    target.myanmarLang = Utils.castView(view, R.id.myanmarLang, "field 'myanmarLang'", LinearLayout.class);
    myanmarLangView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick,
    // which hands the view to onViewClicked so it can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.myanmarUni = Utils.findRequiredViewAsType(source, R.id.myanmarUni, "field 'myanmarUni'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.myanmarUniLang, "field 'myanmarUniLang' and method 'onViewClicked'");
    target.myanmarUniLang = Utils.castView(view, R.id.myanmarUniLang, "field 'myanmarUniLang'", LinearLayout.class);
    myanmarUniLangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.english = Utils.findRequiredViewAsType(source, R.id.english, "field 'english'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.englishLang, "field 'englishLang' and method 'onViewClicked'");
    target.englishLang = Utils.castView(view, R.id.englishLang, "field 'englishLang'", LinearLayout.class);
    englishLangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.langLayout = Utils.findRequiredViewAsType(source, R.id.lang_layout, "field 'langLayout'", RelativeLayout.class);
    target.imgIconState = Utils.findRequiredViewAsType(source, R.id.img_icon_state, "field 'imgIconState'", ImageView.class);
    target.dropdown = Utils.findRequiredViewAsType(source, R.id.dropdown, "field 'dropdown'", ImageView.class);
    target.stateList = Utils.findRequiredViewAsType(source, R.id.state_list, "field 'stateList'", RecyclerView.class);
    target.imgIconCity = Utils.findRequiredViewAsType(source, R.id.img_icon_city, "field 'imgIconCity'", ImageView.class);
    target.dropdowns = Utils.findRequiredViewAsType(source, R.id.dropdowns, "field 'dropdowns'", ImageView.class);
    target.cityList = Utils.findRequiredViewAsType(source, R.id.city_list, "field 'cityList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_addtoCart, "field 'btnAddtoCart' and method 'onViewClicked'");
    target.btnAddtoCart = Utils.castView(view, R.id.btn_addtoCart, "field 'btnAddtoCart'", CustomButtonView.class);
    btnAddtoCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_town, "field 'relTown' and method 'onViewClicked'");
    target.relTown = Utils.castView(view, R.id.rel_town, "field 'relTown'", RelativeLayout.class);
    relTownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linTownShip = Utils.findRequiredViewAsType(source, R.id.lin_town_ship, "field 'linTownShip'", LinearLayout.class);
    target.txt_township = Utils.findRequiredViewAsType(source, R.id.txt_township, "field 'txt_township'", CustomTextView.class);
    target.txt_select = Utils.findRequiredViewAsType(source, R.id.txt_select, "field 'txt_select'", CustomTextView.class);
    target.txt_select_yangon = Utils.findRequiredViewAsType(source, R.id.txt_select_yangon, "field 'txt_select_yangon'", CustomTextView.class);
    // rel_dividion has no activity field, so its view is kept only here for its listener.
    view = Utils.findRequiredView(source, R.id.rel_dividion, "method 'onViewClicked'");
    relDividionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TownShipActivity target = this.target;
    // Makes unbind single-use: target is cleared before the fields are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myanmar = null;
    target.myanmarLang = null;
    target.myanmarUni = null;
    target.myanmarUniLang = null;
    target.english = null;
    target.englishLang = null;
    target.langLayout = null;
    target.imgIconState = null;
    target.dropdown = null;
    target.stateList = null;
    target.imgIconCity = null;
    target.dropdowns = null;
    target.cityList = null;
    target.btnAddtoCart = null;
    target.relTown = null;
    target.linTownShip = null;
    target.txt_township = null;
    target.txt_select = null;
    target.txt_select_yangon = null;

    // The listeners are removed through the stored views because each anonymous listener captures
    // the activity, and a view left holding one would keep that activity reachable.
    myanmarLangView.setOnClickListener(null);
    myanmarLangView = null;
    myanmarUniLangView.setOnClickListener(null);
    myanmarUniLangView = null;
    englishLangView.setOnClickListener(null);
    englishLangView = null;
    btnAddtoCartView.setOnClickListener(null);
    btnAddtoCartView = null;
    relTownView.setOnClickListener(null);
    relTownView = null;
    relDividionView.setOnClickListener(null);
    relDividionView = null;
  }
}
