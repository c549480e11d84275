/*
 * Connects one country row's views to its holder: it finds the flag image, the name text and the
 * clickable row layout in the inflated row, stores them in the holder's fields, and routes
 * debounced clicks on the row to the holder's onViewClicked. unbind undoes this by clearing the
 * fields and the click listener.
 */
package com.quarizo.onestopkitchen.ui.selectcountry;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class CountryListSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CountryListSelectionAdapter.ViewHolder target;

  /**
   * Kept so that unbind can remove the click listener after the holder's linCountySelect field has
   * already been nulled.
   */
  public View countySelectView;

  public CountryListSelectionAdapter$ViewHolder_ViewBinding(final CountryListSelectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imgCounty = Utils.findRequiredViewAsType(source, R.id.img_county, "field 'imgCounty'", ImageView.class);
    target.txtCountyName = Utils.findRequiredViewAsType(source, R.id.txt_county_name, "field 'txtCountyName'", TextView.class);
    // One lookup serves both the linCountySelect field and the click handler, so the view is found
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.lin_county_select, "field 'linCountySelect' and method 'onViewClicked'");
    target.linCountySelect = Utils.castView(view, R.id.lin_county_select, "field 'linCountySelect'", LinearLayout.class);
    countySelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CountryListSelectionAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCounty = null;
    target.txtCountyName = null;
    target.linCountySelect = null;

    countySelectView.setOnClickListener(null);
    countySelectView = null;
  }
}
