/*
 * Binds three views of a payment-method layout onto fields of a PaymentMethodFragment and releases
 * them later. The constructor looks up each id in the given root view and assigns the result to
 * its field. unbind clears the fields so the fragment keeps no views once its layout is gone.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class PaymentMethodFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, which also marks the binding as used up.
   */
  public PaymentMethodFragment paymentMethodFragment;

  public PaymentMethodFragment_ViewBinding(PaymentMethodFragment paymentMethodFragment,
      View source) {
    this.paymentMethodFragment = paymentMethodFragment;
    // Utils throws IllegalStateException if the id is missing or the view has another type. Any
    // fields assigned before a failing lookup stay set.
    paymentMethodFragment.continueBtn = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'continueBtn'", CustomTextView.class);
    paymentMethodFragment.rv_payment_types = Utils.findRequiredViewAsType(source, R.id.rv_payment_types, "field 'rv_payment_types'", RecyclerView.class);
    paymentMethodFragment.txt_nearby_service = Utils.findRequiredViewAsType(source, R.id.txt_nearby_service, "field 'txt_nearby_service'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    PaymentMethodFragment target = this.paymentMethodFragment;
    // A second unbind call throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.paymentMethodFragment = null;

    target.continueBtn = null;
    target.rv_payment_types = null;
    target.txt_nearby_service = null;
  }
}
