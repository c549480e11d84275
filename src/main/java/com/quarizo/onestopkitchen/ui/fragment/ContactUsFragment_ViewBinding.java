/*
 * Binds the contact form's three text inputs and three action buttons from an inflated view into
 * ContactUsFragment's fields, and unbind clears them again. The constructor needs the inflated
 * layout, and unbind may run only once per binding.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  public ContactUsFragment target;

  /**
   * Each lookup throws if the id is absent or the view is not of the given class, so the layout
   * must contain all six views.
   */
  public ContactUsFragment_ViewBinding(ContactUsFragment target, View source) {
    this.target = target;

    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'emailEditText'", EditText.class);
    target.enquiryEditText = Utils.findRequiredViewAsType(source, R.id.et_enquiry, "field 'enquiryEditText'", EditText.class);
    target.emailBtn = Utils.findRequiredViewAsType(source, R.id.btn_email, "field 'emailBtn'", Button.class);
    target.smsBtn = Utils.findRequiredViewAsType(source, R.id.btn_sms, "field 'smsBtn'", Button.class);
    target.callBtn = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'callBtn'", Button.class);
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    // The null check on this.target makes a second unbind fail loudly instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.emailEditText = null;
    target.enquiryEditText = null;
    target.emailBtn = null;
    target.smsBtn = null;
    target.callBtn = null;
  }
}
