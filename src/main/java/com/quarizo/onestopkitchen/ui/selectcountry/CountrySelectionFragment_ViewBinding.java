/*
 * Fills the fragment's five view fields from its inflated layout; each lookup fails if the id is
 * missing or the view has another type. unbind nulls the same fields, clearing target first so
 * that a second call throws IllegalStateException.
 */
package com.quarizo.onestopkitchen.ui.selectcountry;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class CountrySelectionFragment_ViewBinding implements Unbinder {
  public CountrySelectionFragment target;

  public CountrySelectionFragment_ViewBinding(CountrySelectionFragment target, View source) {
    this.target = target;

    // Order matters only for which missing view is reported first; every field must resolve for
    // the constructor to finish.
    target.toolCommon = Utils.findRequiredViewAsType(source, R.id.tool_common, "field 'toolCommon'", Toolbar.class);
    target.edtSearchCountry = Utils.findRequiredViewAsType(source, R.id.edt_search_country, "field 'edtSearchCountry'", EditText.class);
    target.relCountryList = Utils.findRequiredViewAsType(source, R.id.rel_country_list, "field 'relCountryList'", RecyclerView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", CustomTextView.class);
    target.txtNoRecord = Utils.findRequiredViewAsType(source, R.id.txt_no_record, "field 'txtNoRecord'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CountrySelectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolCommon = null;
    target.edtSearchCountry = null;
    target.relCountryList = null;
    target.txtTitle = null;
    target.txtNoRecord = null;
  }
}
