/*
 * Binds ForgotPasswordFragment's send button and email input to views under source and nulls both
 * in unbind. No click handling is wired here.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class ForgotPasswordFragment_ViewBinding implements Unbinder {
  public ForgotPasswordFragment target;

  public ForgotPasswordFragment_ViewBinding(ForgotPasswordFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if either view is missing or has an unexpected type.
    target.forgetSend = Utils.findRequiredViewAsType(source, R.id.forgetSend, "field 'forgetSend'", Button.class);
    target.etForgetEmail = Utils.findRequiredViewAsType(source, R.id.etForgetEmail, "field 'etForgetEmail'", EditText.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordFragment target = this.target;
    // Only the first unbind succeeds. Later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetSend = null;
    target.etForgetEmail = null;
  }
}
