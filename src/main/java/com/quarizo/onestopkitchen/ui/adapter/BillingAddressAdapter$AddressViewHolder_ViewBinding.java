/*
 * Fills the four view fields of a billing address row holder by id with type checks, and clears
 * them again on unbind.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class BillingAddressAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private BillingAddressAdapter.AddressViewHolder target;

  public BillingAddressAdapter$AddressViewHolder_ViewBinding(
      BillingAddressAdapter.AddressViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not a LinearLayout. The same holds for
    // the three text views below.
    target.ll_billing_address = Utils.findRequiredViewAsType(source, R.id.ll_billing_address, "field 'll_billing_address'", LinearLayout.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", CustomTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", CustomTextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    BillingAddressAdapter.AddressViewHolder target = this.target;
    // Clearing target before nulling the fields makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_billing_address = null;
    target.tv_username = null;
    target.tv_address = null;
    target.tv_phone_number = null;
  }
}
