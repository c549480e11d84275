/*
 * Binds the add-address fragment's view fields to views in an inflated hierarchy and routes clicks
 * on the submit button to its onViewClicked method. The constructor looks up each view by layout
 * id and fails if one is missing or has the wrong type; unbind clears the fields, detaches the
 * click listener and throws if called twice.
 */
package com.quarizo.onestopkitchen.ui.fragment.addaddres;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class CustomerAddAddressFragmentNew_ViewBinding implements Unbinder {
  public CustomerAddAddressFragmentNew target;

  /**
   * Held so that unbind can remove the click listener from the same view after the fragment's
   * btnSubmit field has been nulled.
   */
  public View submitButtonView;

  public CustomerAddAddressFragmentNew_ViewBinding(final CustomerAddAddressFragmentNew target,
      View source) {
    this.target = target;

    target.relRoot = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'relRoot'", RelativeLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.spinnerCountry = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'spinnerCountry'", MaterialSpinner.class);
    target.spinnerState = Utils.findRequiredViewAsType(source, R.id.spinner_state, "field 'spinnerState'", MaterialSpinner.class);
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinnerCity'", MaterialSpinner.class);
    target.linEnterCity = Utils.findRequiredViewAsType(source, R.id.lin_enter_city, "field 'linEnterCity'", LinearLayout.class);
    target.edtAddressOne = Utils.findRequiredViewAsType(source, R.id.edt_address_one, "field 'edtAddressOne'", EditText.class);
    target.edtAddressTwo = Utils.findRequiredViewAsType(source, R.id.edt_address_two, "field 'edtAddressTwo'", EditText.class);
    // The submit view is looked up once and then cast, so one view object serves both the field
    // and the listener, and the description names both for the failure message.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitButtonView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself after
    // handling the current one, so fast repeated taps do not each call onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerAddAddressFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relRoot = null;
    target.username = null;
    target.spinnerCountry = null;
    target.spinnerState = null;
    target.spinnerCity = null;
    target.linEnterCity = null;
    target.edtAddressOne = null;
    target.edtAddressTwo = null;
    target.btnSubmit = null;

    // Detaching the listener means the view, which may outlive the binding, no longer holds a
    // reference back to the fragment.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
