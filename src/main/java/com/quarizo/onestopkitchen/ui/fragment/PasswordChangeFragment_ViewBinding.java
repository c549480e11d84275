/*
 * Finds the password change screen's three password inputs, its save button and its
 * forgot-password text in a root view, and stores them in the PasswordChangeFragment's fields. No
 * listeners are attached, so clicks must be wired by the fragment itself. unbind() clears those
 * five fields once; a repeat call throws IllegalStateException, detected because target is already
 * null.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class PasswordChangeFragment_ViewBinding implements Unbinder {
  public PasswordChangeFragment target;

  public PasswordChangeFragment_ViewBinding(PasswordChangeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class.
    target.currentPasswordEditText = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'currentPasswordEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEditText'", EditText.class);
    target.confirmPasswordEditText = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'confirmPasswordEditText'", EditText.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'saveButton'", Button.class);
    target.forgotPasswordTextView = Utils.findRequiredViewAsType(source, R.id.txt_forgot_password, "field 'forgotPasswordTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PasswordChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPasswordEditText = null;
    target.passwordEditText = null;
    target.confirmPasswordEditText = null;
    target.saveButton = null;
    target.forgotPasswordTextView = null;
  }
}
