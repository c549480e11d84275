/*
 * Attaches the four checkout-step tab views to a fragment's fields when its view is built, and
 * unbind() detaches them again, so the constructor must run before unbind().
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class BaseCheckoutStepFragment_ViewBinding implements Unbinder {
  public BaseCheckoutStepFragment target;

  public BaseCheckoutStepFragment_ViewBinding(BaseCheckoutStepFragment target, View source) {
    this.target = target;

    // Each tab is fetched as a plain View with no type check. A missing id throws an
    // IllegalStateException that quotes the field name.
    target.addressTab = Utils.findRequiredView(source, R.id.tab_address, "field 'addressTab'");
    target.shippingTab = Utils.findRequiredView(source, R.id.tab_shipping, "field 'shippingTab'");
    target.paymentTab = Utils.findRequiredView(source, R.id.tab_payment, "field 'paymentTab'");
    target.confirmTab = Utils.findRequiredView(source, R.id.tab_confirm, "field 'confirmTab'");
  }

  @Override
  public void unbind() {
    BaseCheckoutStepFragment target = this.target;
    // A second unbind() call finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressTab = null;
    target.shippingTab = null;
    target.paymentTab = null;
    target.confirmTab = null;
  }
}
