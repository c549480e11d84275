/*
 * Looks up the four views of an address row by id, checks their types and stores them in the
 * holder's fields. Unbind later sets those fields back to null.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class AddressAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AddressAdapter.MyViewHolder target;

  public AddressAdapter$MyViewHolder_ViewBinding(AddressAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class. The quoted field name goes into that error message.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", CustomTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", CustomTextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobile'", CustomTextView.class);
    target.ll_address_item = Utils.findRequiredViewAsType(source, R.id.ll_address_item, "field 'll_address_item'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.tvAddress = null;
    target.tvMobile = null;
    target.ll_address_item = null;
  }
}
