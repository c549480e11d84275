/*
 * Looks up the login screen's views inside a given root view, stores them in the LoginFragment's
 * fields, and routes taps on ten of them to its single onViewClicked(View) handler. The
 * constructor does every lookup and attaches every listener at once, so the layout must already
 * contain each listed id. unbind() reverses this by clearing the fragment's fields and detaching
 * the listeners. The ten clickable views are also kept here, because five of them have no field on
 * the fragment and could not otherwise be reached to remove their listeners. A binding can be
 * unbound once; a second call throws.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.ui.views.OtpEditText;
import com.quarizo.onestopkitchen.utils.CircleImageView;
import com.quarizo.onestopkitchen.utils.CustomEdittext;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind() sets this to null, and that is how a repeated
   * unbind is detected.
   */
  public LoginFragment target;

  /**
   * Each of these ten fields holds a view that got a click listener in the constructor, kept so
   * unbind() can remove that listener.
   */
  public View btnVerifyView;

  public View btnGuestView;

  public View imgClearView;

  public View linProfileImgView;

  public View linCountrySelectionView;

  public View seltaTraLoginView;

  public View cameraIconView;

  public View dobSelectView;

  public View datePickerView;

  public View profileSelectView;

  /**
   * Every Utils lookup throws if its id is missing from source or the view is not of the requested
   * class. A layout change that drops or retypes one of these views therefore fails here when the
   * binding is created, and the quoted description names the field or method in the error.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views with a fragment field all follow one pattern: find the view, cast it into
    // the fragment field, remember it in a field here, then attach a listener.
    view = Utils.findRequiredView(source, R.id.btn_verify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.btn_verify, "field 'btnVerify'", Button.class);
    btnVerifyView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a quick
    // double tap calls onViewClicked once. Every listener passes the tapped view, and the fragment
    // tells views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_guest, "field 'btnGuest' and method 'onViewClicked'");
    target.btnGuest = Utils.castView(view, R.id.btn_guest, "field 'btnGuest'", Button.class);
    btnGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a listener are found and type-checked in a single call.
    target.txtCountryCode = Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'txtCountryCode'", TextView.class);
    target.edtMobileNumber = Utils.findRequiredViewAsType(source, R.id.edt_mobile_number, "field 'edtMobileNumber'", CustomEdittext.class);
    target.linHeader = Utils.findRequiredViewAsType(source, R.id.linHeader, "field 'linHeader'", LinearLayout.class);
    target.edtEmailId = Utils.findRequiredViewAsType(source, R.id.edt_email_id, "field 'edtEmailId'", EditText.class);
    target.linEmailId = Utils.findRequiredViewAsType(source, R.id.lin_email_id, "field 'linEmailId'", LinearLayout.class);
    target.edtDob = Utils.findRequiredViewAsType(source, R.id.edt_dob, "field 'edtDob'", EditText.class);
    target.relRoot = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
    target.radioMale = Utils.findRequiredViewAsType(source, R.id.radioMale, "field 'radioMale'", RadioButton.class);
    target.radioFemale = Utils.findRequiredViewAsType(source, R.id.radioFemale, "field 'radioFemale'", RadioButton.class);
    target.radioBtnSex = Utils.findRequiredViewAsType(source, R.id.radio_btn_sex, "field 'radioBtnSex'", RadioGroup.class);
    target.linRegisterForm = Utils.findRequiredViewAsType(source, R.id.lin_register_form, "field 'linRegisterForm'", LinearLayout.class);
    // The field name and the layout id differ here; the lookup goes by R.id.lin_ok_dollar.
    target.linSeltaTra = Utils.findRequiredViewAsType(source, R.id.lin_ok_dollar, "field 'linSeltaTra'", LinearLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.edtPasword = Utils.findRequiredViewAsType(source, R.id.edt_pasword, "field 'edtPasword'", EditText.class);
    target.edtConfirmPaswordpasword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_paswordpasword, "field 'edtConfirmPaswordpasword'", EditText.class);
    target.ivProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'ivProfileImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_profile_img, "field 'linProfileImg' and method 'onViewClicked'");
    target.linProfileImg = Utils.castView(view, R.id.lin_profile_img, "field 'linProfileImg'", RelativeLayout.class);
    linProfileImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtProfilePic = Utils.findRequiredViewAsType(source, R.id.edt_profile_pic, "field 'edtProfilePic'", EditText.class);
    target.img_select_country_code_verify = Utils.findRequiredViewAsType(source, R.id.img_select_country_code_verify, "field 'img_select_country_code_verify'", ImageView.class);
    target.linProfilePic = Utils.findRequiredViewAsType(source, R.id.lin_profile_pic, "field 'linProfilePic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_country_selection, "field 'linCountrySelection' and method 'onViewClicked'");
    target.linCountrySelection = Utils.castView(view, R.id.lin_country_selection, "field 'linCountrySelection'", LinearLayout.class);
    linCountrySelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOtp = Utils.findRequiredViewAsType(source, R.id.ll_otp, "field 'llOtp'", LinearLayout.class);
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'etOtp'", OtpEditText.class);
    target.txtNumberHint = Utils.findRequiredViewAsType(source, R.id.txt_number_hint, "field 'txtNumberHint'", TextView.class);
    // From here on, views are bound only for their clicks. The fragment gets no field for them, so
    // the field here is the only reference to each.
    view = Utils.findRequiredView(source, R.id.img_ok_dollar_login, "method 'onViewClicked'");
    seltaTraLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClicked'");
    cameraIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dob_select, "method 'onViewClicked'");
    dobSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_date_picker, "method 'onViewClicked'");
    datePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_profile_select, "method 'onViewClicked'");
    profileSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears everything the constructor set, in two passes: first the fragment's view fields, then
   * the listeners on the ten remembered views.
   */
  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // this.target is read into a local and nulled before anything is cleared. Without this guard,
    // a second call would reach btnVerifyView, which is already null, and fail with a
    // NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnVerify = null;
    target.btnGuest = null;
    target.txtCountryCode = null;
    target.edtMobileNumber = null;
    target.linHeader = null;
    target.edtEmailId = null;
    target.linEmailId = null;
    target.edtDob = null;
    target.relRoot = null;
    target.radioMale = null;
    target.radioFemale = null;
    target.radioBtnSex = null;
    target.linRegisterForm = null;
    target.linSeltaTra = null;
    target.username = null;
    target.edtPasword = null;
    target.edtConfirmPaswordpasword = null;
    target.ivProfileImage = null;
    target.imgClear = null;
    target.linProfileImg = null;
    target.edtProfilePic = null;
    target.img_select_country_code_verify = null;
    target.linProfilePic = null;
    target.linCountrySelection = null;
    target.llOtp = null;
    target.etOtp = null;
    target.txtNumberHint = null;

    // Removing each listener drops the view's reference to the anonymous class, which holds the
    // fragment; then the field itself is released.
    btnVerifyView.setOnClickListener(null);
    btnVerifyView = null;
    btnGuestView.setOnClickListener(null);
    btnGuestView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    linProfileImgView.setOnClickListener(null);
    linProfileImgView = null;
    linCountrySelectionView.setOnClickListener(null);
    linCountrySelectionView = null;
    seltaTraLoginView.setOnClickListener(null);
    seltaTraLoginView = null;
    cameraIconView.setOnClickListener(null);
    cameraIconView = null;
    dobSelectView.setOnClickListener(null);
    dobSelectView = null;
    datePickerView.setOnClickListener(null);
    datePickerView = null;
    profileSelectView.setOnClickListener(null);
    profileSelectView = null;
  }
}
