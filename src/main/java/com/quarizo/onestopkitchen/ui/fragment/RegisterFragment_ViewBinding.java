/*
 * Connects fourteen views of the registration layout to a RegisterFragment's fields and releases
 * them on unbind(). The constructor resolves each resource id under the given root and casts it to
 * the field's declared type. The text views, edit texts, both gender radio buttons with their
 * group, and the save button are all required. unbind() can run only once and leaves every bound
 * field null.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind() knows what to clear; null means the bindings were already released.
   */
  public RegisterFragment target;

  /**
   * A missing id or a wrong widget type makes the lookup throw IllegalStateException with the
   * quoted field text. Binding therefore stops at the first failure, and the assignments made
   * before it stay in place.
   */
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    target.nameTitleTextView = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'nameTitleTextView'", TextView.class);
    target.customerNameTextView = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerNameTextView'", TextView.class);
    target.dateOfBirthTextView = Utils.findRequiredViewAsType(source, R.id.dateOfBirth, "field 'dateOfBirthTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.customer_email, "field 'emailTextView'", TextView.class);
    target.genderTextView = Utils.findRequiredViewAsType(source, R.id.gender, "field 'genderTextView'", TextView.class);
    target.customerFirstNameEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_first_name, "field 'customerFirstNameEditText'", EditText.class);
    target.customerLastNameEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_last_name, "field 'customerLastNameEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_email, "field 'emailEditText'", EditText.class);
    // The two radio buttons and their group are bound separately, so the fragment can read a
    // single button's checked state or the group's selection.
    target.genderMaleRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'genderMaleRadioButton'", RadioButton.class);
    target.genderFemaleRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'genderFemaleRadioButton'", RadioButton.class);
    target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.genderRadioGroup, "field 'genderRadioGroup'", RadioGroup.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'saveBtn'", Button.class);
    target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.customer_username, "field 'usernameTextView'", TextView.class);
    target.usernameEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_username, "field 'usernameEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the fields makes any second call fail at the null check above instead
    // of running again.
    this.target = null;

    target.nameTitleTextView = null;
    target.customerNameTextView = null;
    target.dateOfBirthTextView = null;
    target.emailTextView = null;
    target.genderTextView = null;
    target.customerFirstNameEditText = null;
    target.customerLastNameEditText = null;
    target.emailEditText = null;
    target.genderMaleRadioButton = null;
    target.genderFemaleRadioButton = null;
    target.genderRadioGroup = null;
    target.saveBtn = null;
    target.usernameTextView = null;
    target.usernameEditText = null;
  }
}
