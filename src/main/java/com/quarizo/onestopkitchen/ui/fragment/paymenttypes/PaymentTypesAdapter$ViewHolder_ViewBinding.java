/*
 * Binds the six view fields of a PaymentTypesAdapter row holder to the views under a source view,
 * and clears them again. Each field is found by its resource id and cast to its declared type with
 * ButterKnife's Utils. The quoted field name in each lookup is used in the error raised when that
 * view is missing. The constructor must run before unbind, and unbind may run only once.
 */
package com.quarizo.onestopkitchen.ui.fragment.paymenttypes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class PaymentTypesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PaymentTypesAdapter.ViewHolder target;

  public PaymentTypesAdapter$ViewHolder_ViewBinding(PaymentTypesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.subName = Utils.findRequiredViewAsType(source, R.id.txt_types, "field 'subName'", CustomTextView.class);
    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radio_btn, "field 'radioBtn'", RadioButton.class);
    target.linPaymentMethod = Utils.findRequiredViewAsType(source, R.id.lin_payment_method, "field 'linPaymentMethod'", LinearLayout.class);
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
    target.subLayout2c2p = Utils.findRequiredViewAsType(source, R.id.subLayout2c2p, "field 'subLayout2c2p'", RelativeLayout.class);
    target.dynamicRadioLayout = Utils.findRequiredViewAsType(source, R.id.dynamicRadioLayout, "field 'dynamicRadioLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentTypesAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields makes a second unbind call fail here rather than
    // silently nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subName = null;
    target.radioBtn = null;
    target.linPaymentMethod = null;
    target.relRoot = null;
    target.subLayout2c2p = null;
    target.dynamicRadioLayout = null;
  }
}
