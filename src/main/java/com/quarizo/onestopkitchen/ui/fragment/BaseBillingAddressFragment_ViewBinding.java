/*
 * Connects the billing-address layout to BaseBillingAddressFragment: the constructor looks up each
 * required view by id, assigns it to the matching fragment field, and wires btn_continue to
 * onBtnContinue and img_pick to onPickLocation through debounced click listeners. The two
 * clickable views are also kept in btnContinueView and imgPickView so unbind can detach their
 * listeners. unbind runs once after construction; it clears the target, nulls every field, then
 * removes both listeners.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomEdittext;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class BaseBillingAddressFragment_ViewBinding implements Unbinder {
  public BaseBillingAddressFragment target;

  /**
   * Held only so unbind can remove the click listener from this view; it is null after unbind.
   */
  public View btnContinueView;
  public View imgPickView;

  /**
   * target is final because the anonymous click listeners below call back into it.
   */
  public BaseBillingAddressFragment_ViewBinding(final BaseBillingAddressFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the message names the failing field.
    target.fullName = Utils.findRequiredViewAsType(source, R.id.et_firstName, "field 'fullName'", CustomEdittext.class);
    target.addressOne = Utils.findRequiredViewAsType(source, R.id.et_address1, "field 'addressOne'", CustomEdittext.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.txt_country_code, "field 'tvCountryCode'", TextView.class);
    target.addressTwo = Utils.findRequiredViewAsType(source, R.id.et_address2, "field 'addressTwo'", CustomEdittext.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'stateSpinner'", AppCompatSpinner.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'phoneNumber'", CustomEdittext.class);
    target.adddressParentLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_adddressParentLayout, "field 'adddressParentLinearLayout'", LinearLayout.class);
    target.linRopes = Utils.findRequiredViewAsType(source, R.id.lin_ropes, "field 'linRopes'", LinearLayout.class);
    target.citySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'citySpinner'", AppCompatSpinner.class);
    target.spinnerRope = Utils.findRequiredViewAsType(source, R.id.spinner_rope, "field 'spinnerRope'", AppCompatSpinner.class);
    target.etHouseNumber = Utils.findRequiredViewAsType(source, R.id.et_house_number, "field 'etHouseNumber'", CustomEdittext.class);
    target.etFloorNumber = Utils.findRequiredViewAsType(source, R.id.et_floor_number, "field 'etFloorNumber'", CustomEdittext.class);
    target.etRoomNumber = Utils.findRequiredViewAsType(source, R.id.et_room_number, "field 'etRoomNumber'", CustomEdittext.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.radio_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.radio_no, "field 'rbNo'", RadioButton.class);
    target.rg_lift_option = Utils.findRequiredViewAsType(source, R.id.rg_lift_option, "field 'rg_lift_option'", RadioGroup.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", CustomTextView.class);
    target.tvAddressOne = Utils.findRequiredViewAsType(source, R.id.tvAddressOne, "field 'tvAddressOne'", CustomTextView.class);
    target.tvAddressTwo = Utils.findRequiredViewAsType(source, R.id.tvAddressTwo, "field 'tvAddressTwo'", CustomTextView.class);
    // view is reused for both clickable views: findRequiredView fetches it untyped so it can keep
    // the listener, and castView then checks its type for the field.
    View view;
    // The description names both the field and the click method, so an error message points at
    // either use.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btnContinue' and method 'onBtnContinue'");
    target.btnContinue = Utils.castView(view, R.id.btn_continue, "field 'btnContinue'", CustomTextView.class);
    btnContinueView = view;
    // A debounced listener ignores a second tap that arrives before the first has been handled, so
    // one double tap does not run onBtnContinue twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the fragment captured at bind time; once unbind removes this listener, taps no
        // longer reach it.
        target.onBtnContinue();
      }
    });
    target.tv_PhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_PhoneNumber, "field 'tv_PhoneNumber'", CustomTextView.class);
    target.tv_stateDivision = Utils.findRequiredViewAsType(source, R.id.tv_stateDivision, "field 'tv_stateDivision'", CustomTextView.class);
    target.tv_Township = Utils.findRequiredViewAsType(source, R.id.tv_Township, "field 'tv_Township'", CustomTextView.class);
    // Same pattern for the image button: a tap calls onPickLocation().
    view = Utils.findRequiredView(source, R.id.img_pick, "field 'img_pick' and method 'onPickLocation'");
    // The same view must be an ImageView, or castView throws.
    target.img_pick = Utils.castView(view, R.id.img_pick, "field 'img_pick'", ImageView.class);
    imgPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickLocation();
      }
    });
  }

  @Override
  public void unbind() {
    BaseBillingAddressFragment target = this.target;
    // Checking and clearing target before anything else makes a repeated unbind fail fast instead
    // of running the listener removal on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullName = null;
    target.addressOne = null;
    target.tvCountryCode = null;
    target.addressTwo = null;
    target.stateSpinner = null;
    target.phoneNumber = null;
    target.adddressParentLinearLayout = null;
    target.linRopes = null;
    target.citySpinner = null;
    target.spinnerRope = null;
    target.etHouseNumber = null;
    target.etFloorNumber = null;
    target.etRoomNumber = null;
    target.rbYes = null;
    target.rbNo = null;
    target.rg_lift_option = null;
    target.tvFullName = null;
    target.tvAddressOne = null;
    target.tvAddressTwo = null;
    target.btnContinue = null;
    target.tv_PhoneNumber = null;
    target.tv_stateDivision = null;
    target.tv_Township = null;
    target.img_pick = null;

    // Listeners are removed last, using the stored views rather than the fragment fields that were
    // just nulled, so the released views no longer call into the fragment.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    imgPickView.setOnClickListener(null);
    imgPickView = null;
  }
}
