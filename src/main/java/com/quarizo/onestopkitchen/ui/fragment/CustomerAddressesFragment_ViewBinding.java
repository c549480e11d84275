/*
 * Finds the address screen's add button, address list and no-record text in an inflated view,
 * stores them on the fragment, and clears those fields again in unbind, which throws if called a
 * second time.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class CustomerAddressesFragment_ViewBinding implements Unbinder {
  public CustomerAddressesFragment fragment;

  public CustomerAddressesFragment_ViewBinding(CustomerAddressesFragment target, View source) {
    this.fragment = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so binding stops at the first view the layout lacks.
    target.addAddressButton = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'addAddressButton'", Button.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_address, "field 'mRecyclerView'", RecyclerView.class);
    target.txtNoRecord = Utils.findRequiredViewAsType(source, R.id.txt_no_record, "field 'txtNoRecord'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    CustomerAddressesFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.addAddressButton = null;
    target.mRecyclerView = null;
    target.txtNoRecord = null;
  }
}
