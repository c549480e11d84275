/*
 * Connects the customer-info fragment to its inflated layout. The constructor finds twenty views
 * and assigns them to fields on the fragment. It also wires six clickable views so that every tap
 * goes to the fragment's single OnClickBtn handler through a debouncing listener. Three of those
 * six are also stored as fragment fields, while the other three are kept only in this class.
 * unbind reverses both steps: it nulls the fragment's fields and detaches each listener, and it
 * must follow the constructor exactly once.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CircleImageView;
import com.quarizo.onestopkitchen.utils.CustomEdittext;

public class CustomerInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment so unbind can reach it; unbind sets it to null, which is how a repeated
   * call is detected.
   */
  public CustomerInfoFragment fragment;

  /**
   * These raw views carry click listeners and are kept so unbind can detach them, including the
   * three the fragment has no field for.
   */
  public View saveBtn;

  public View img_user;

  public View show_password;

  public View cameraImg;

  public View edtAdditionalCustomerPhone;

  public View editCustomerEmail;

  /**
   * target is final because the anonymous listeners capture it and call back into it for as long
   * as they stay attached.
   */
  public CustomerInfoFragment_ViewBinding(final CustomerInfoFragment target, View source) {
    this.fragment = target;
    View view;

    target.customerNameTextView = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerNameTextView'", TextView.class);
    target.dateOfBirthTextView = Utils.findRequiredViewAsType(source, R.id.dateOfBirth, "field 'dateOfBirthTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.customer_email, "field 'emailTextView'", TextView.class);
    target.row_customerEmail = Utils.findRequiredViewAsType(source, R.id.row_customerEmail, "field 'row_customerEmail'", TableRow.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_email, "field 'emailEditText'", EditText.class);
    target.genderMaleRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'genderMaleRadioButton'", RadioButton.class);
    target.genderFemaleRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'genderFemaleRadioButton'", RadioButton.class);
    target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.genderRadioGroup, "field 'genderRadioGroup'", RadioGroup.class);
    // A view that is both a field and a click target is found once, untyped, and then cast for the
    // fragment's field. The same View is kept here for listener removal. The description names
    // both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'saveBtn' and method 'OnClickBtn'");
    target.saveBtn = Utils.castView(view, R.id.btn_save, "field 'saveBtn'", Button.class);
    saveBtn = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the current one, so a quick double tap on save reaches OnClickBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The six click targets share this handler, and the clicked view passed as v is the only
        // thing that distinguishes them.
        target.OnClickBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user, "field 'img_user' and method 'OnClickBtn'");
    target.img_user = Utils.castView(view, R.id.img_user, "field 'img_user'", CircleImageView.class);
    img_user = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickBtn(v);
      }
    });
    target.et_Customer_phoneone = Utils.findRequiredViewAsType(source, R.id.et_Customer_phoneone, "field 'et_Customer_phoneone'", CustomEdittext.class);
    target.txt_country_code = Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.showpass, "field 'show_password' and method 'OnClickBtn'");
    target.show_password = Utils.castView(view, R.id.showpass, "field 'show_password'", ImageView.class);
    show_password = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickBtn(v);
      }
    });
    target.password_show = Utils.findRequiredViewAsType(source, R.id.password_show, "field 'password_show'", TextView.class);
    target.txt_country_code_anotherNumber = Utils.findRequiredViewAsType(source, R.id.txt_country_code_anotherNumber, "field 'txt_country_code_anotherNumber'", TextView.class);
    target.additional_customer_phone = Utils.findRequiredViewAsType(source, R.id.additional_customer_phone, "field 'additional_customer_phone'", TextView.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'phoneEditText'", CustomEdittext.class);
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
    target.linEmptyMobile = Utils.findRequiredViewAsType(source, R.id.lin_empty_mobile, "field 'linEmptyMobile'", LinearLayout.class);
    target.linEnterPhone = Utils.findRequiredViewAsType(source, R.id.lin_enter_phone, "field 'linEnterPhone'", LinearLayout.class);
    // These last three ids are click targets only, with no fragment field, so the lookup is
    // untyped and no cast is done.
    view = Utils.findRequiredView(source, R.id.camera_img, "method 'OnClickBtn'");
    cameraImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editAdditionalCustomerPhone, "method 'OnClickBtn'");
    edtAdditionalCustomerPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editCustomerEmail, "method 'OnClickBtn'");
    editCustomerEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerInfoFragment target = this.fragment;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // After this, fragment code that reads any of these fields gets null.
    target.customerNameTextView = null;
    target.dateOfBirthTextView = null;
    target.emailTextView = null;
    target.row_customerEmail = null;
    target.emailEditText = null;
    target.genderMaleRadioButton = null;
    target.genderFemaleRadioButton = null;
    target.genderRadioGroup = null;
    target.saveBtn = null;
    target.img_user = null;
    target.et_Customer_phoneone = null;
    target.txt_country_code = null;
    target.show_password = null;
    target.password_show = null;
    target.txt_country_code_anotherNumber = null;
    target.additional_customer_phone = null;
    target.phoneEditText = null;
    target.relRoot = null;
    target.linEmptyMobile = null;
    target.linEnterPhone = null;

    // Clearing each listener stops the views from holding the anonymous listeners, which in turn
    // hold the fragment after unbinding.
    saveBtn.setOnClickListener(null);
    saveBtn = null;
    img_user.setOnClickListener(null);
    img_user = null;
    show_password.setOnClickListener(null);
    show_password = null;
    cameraImg.setOnClickListener(null);
    cameraImg = null;
    edtAdditionalCustomerPhone.setOnClickListener(null);
    edtAdditionalCustomerPhone = null;
    editCustomerEmail.setOnClickListener(null);
    editCustomerEmail = null;
  }
}
