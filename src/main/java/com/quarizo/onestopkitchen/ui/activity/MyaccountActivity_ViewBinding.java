/*
 * Wires MyaccountActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's matching field, and hooks eight views to the activity's OnClickBtn; unbind undoes
 * all of it. The lookups use Butter Knife's required helpers, so a missing id or a view of another
 * type throws while binding rather than leaving a null field. The binding keeps its own references
 * to the clickable views so that unbind can detach their listeners, including views that have no
 * field in the activity. The constructor runs once, after the content view is set, and unbind runs
 * once; a second call throws.
 */
package com.quarizo.onestopkitchen.ui.activity;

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

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CircleImageView;
import com.quarizo.onestopkitchen.utils.CustomEdittext;

/**
 * Binds MyaccountActivity's @BindView fields and routes its @OnClick views to OnClickBtn.
 */
public class MyaccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target is how a repeated unbind is detected.
   */
  public MyaccountActivity target;
  /**
   * These clickable views are kept only so unbind can clear their listeners. Each is set in the
   * constructor and nulled in unbind.
   */
  public View imgUserView;
  public View cameraImgView;
  public View editCustomerEmailView;
  public View editAdditionalCustomerPhoneView;
  public View saveBtnView;
  public View showPassView;
  public View addressesView;
  public View changePasswordView;

  /**
   * Searches the window's decor view, which holds the activity's content. setContentView must
   * therefore have run first, or every required lookup throws.
   */
  public MyaccountActivity_ViewBinding(MyaccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyaccountActivity_ViewBinding(final MyaccountActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn. Its value is copied to the matching field before the
    // next lookup overwrites it.
    View view;
    // The quoted description goes into the exception message when the id is missing or the view
    // has another type.
    target.row_customerEmail = Utils.findRequiredViewAsType(source, R.id.row_customerEmail, "field 'row_customerEmail'", TableRow.class);
    target.txt_country_code = Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txt_country_code'", TextView.class);
    target.et_Customer_phoneone = Utils.findRequiredViewAsType(source, R.id.et_Customer_phoneone, "field 'et_Customer_phoneone'", CustomEdittext.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.customer_email, "field 'emailTextView'", TextView.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_email, "field 'emailEditText'", EditText.class);
    target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.genderRadioGroup, "field 'genderRadioGroup'", RadioGroup.class);
    target.genderFemaleRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'genderFemaleRadioButton'", RadioButton.class);
    target.genderMaleRadioButton = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'genderMaleRadioButton'", RadioButton.class);
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
    target.dateOfBirthTextView = Utils.findRequiredViewAsType(source, R.id.dateOfBirth, "field 'dateOfBirthTextView'", TextView.class);
    target.customerNameTextView = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerNameTextView'", TextView.class);
    target.app_toolbar = Utils.findRequiredViewAsType(source, R.id.app_toolbar, "field 'app_toolbar'", Toolbar.class);
    target.password_show = Utils.findRequiredViewAsType(source, R.id.password_show, "field 'password_show'", TextView.class);
    target.txt_country_code_anotherNumber = Utils.findRequiredViewAsType(source, R.id.txt_country_code_anotherNumber, "field 'txt_country_code_anotherNumber'", TextView.class);
    target.additional_customer_phone = Utils.findRequiredViewAsType(source, R.id.additional_customer_phone, "field 'additional_customer_phone'", TextView.class);
    target.linEmptyMobile = Utils.findRequiredViewAsType(source, R.id.lin_empty_mobile, "field 'linEmptyMobile'", LinearLayout.class);
    target.linEnterPhone = Utils.findRequiredViewAsType(source, R.id.lin_enter_phone, "field 'linEnterPhone'", LinearLayout.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.et_customer_phone, "field 'phoneEditText'", CustomEdittext.class);
    // img_user is both a field and a click target. It is found once as a plain View, then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.img_user, "field 'img_user' and method 'OnClickBtn'");
    target.img_user = Utils.castView(view, R.id.img_user, "field 'img_user'", CircleImageView.class);
    imgUserView = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread has handled
    // the current one, so a double tap reaches OnClickBtn once. Every handler passes the tapped
    // view, so OnClickBtn can tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickBtn(v);
      }
    });
    // camera_img has no field in the activity. Only its listener and the reference that unbind
    // needs are kept.
    view = Utils.findRequiredView(source, R.id.camera_img, "method 'OnClickBtn'");
    cameraImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editCustomerEmail, "method 'OnClickBtn'");
    editCustomerEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.editAdditionalCustomerPhone, "method 'OnClickBtn'");
    editAdditionalCustomerPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'saveBtn' and method 'OnClickBtn'");
    target.saveBtn = Utils.castView(view, R.id.btn_save, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.showpass, "field 'show_password' and method 'OnClickBtn'");
    target.show_password = Utils.castView(view, R.id.showpass, "field 'show_password'", ImageView.class);
    showPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_addresses, "method 'OnClickBtn'");
    addressesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_change_password, "method 'OnClickBtn'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickBtn(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field nulled before any clearing, so a second unbind reaches
    // the throw even if this one stops partway.
    MyaccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any activity code that runs after unbind
    // must not read them.
    target.row_customerEmail = null;
    target.txt_country_code = null;
    target.et_Customer_phoneone = null;
    target.emailTextView = null;
    target.emailEditText = null;
    target.genderRadioGroup = null;
    target.genderFemaleRadioButton = null;
    target.genderMaleRadioButton = null;
    target.relRoot = null;
    target.dateOfBirthTextView = null;
    target.customerNameTextView = null;
    target.app_toolbar = null;
    target.password_show = null;
    target.txt_country_code_anotherNumber = null;
    target.additional_customer_phone = null;
    target.linEmptyMobile = null;
    target.linEnterPhone = null;
    target.phoneEditText = null;
    target.img_user = null;
    target.saveBtn = null;
    target.show_password = null;

    // Each listener holds the activity through the captured target, so the listeners are removed
    // before the local references are dropped.
    imgUserView.setOnClickListener(null);
    imgUserView = null;
    cameraImgView.setOnClickListener(null);
    cameraImgView = null;
    editCustomerEmailView.setOnClickListener(null);
    editCustomerEmailView = null;
    editAdditionalCustomerPhoneView.setOnClickListener(null);
    editAdditionalCustomerPhoneView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    showPassView.setOnClickListener(null);
    showPassView = null;
    addressesView.setOnClickListener(null);
    addressesView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}
