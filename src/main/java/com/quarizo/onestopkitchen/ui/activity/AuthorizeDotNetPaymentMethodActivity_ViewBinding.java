/*
 * Binds the card-entry screen's views to the activity's fields. The constructor looks up each
 * required view by id and assigns it with the expected type, and a missing view or a wrong type
 * makes it throw with the field name in the message. unbind clears every field so the activity no
 * longer holds its views.
 */
package com.quarizo.onestopkitchen.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class AuthorizeDotNetPaymentMethodActivity_ViewBinding implements Unbinder {
    public AuthorizeDotNetPaymentMethodActivity activity;

    public AuthorizeDotNetPaymentMethodActivity_ViewBinding(AuthorizeDotNetPaymentMethodActivity activity, View view) {
        this.activity = activity;
        activity.creditCardTypeSpinner = Utils.findRequiredViewAsType(view, R.id.spinner_credit_card, "field 'creditCardTypeSpinner'", Spinner.class);
        activity.monthSpinner = Utils.findRequiredViewAsType(view, R.id.spinner_month, "field 'monthSpinner'", Spinner.class);
        activity.yearSpinner = Utils.findRequiredViewAsType(view, R.id.spinner_year, "field 'yearSpinner'", Spinner.class);
        activity.nameEditText = Utils.findRequiredViewAsType(view, R.id.et_card_holder_name, "field 'nameEditText'", EditText.class);
        activity.cardNumberEditText = Utils.findRequiredViewAsType(view, R.id.et_card_number, "field 'cardNumberEditText'", EditText.class);
        activity.cardCodeEditText = Utils.findRequiredViewAsType(view, R.id.et_card_code, "field 'cardCodeEditText'", EditText.class);
        activity.continueBtn = Utils.findRequiredViewAsType(view, R.id.btn_continue, "field 'continueBtn'", CustomTextView.class);
    }

    @Override
    public void unbind() {
        AuthorizeDotNetPaymentMethodActivity activity = this.activity;
        // unbind works only once; a second call throws because the activity reference was already
        // cleared.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, which marks the binding as used before the fields are
        // cleared.
        this.activity = null;
        activity.creditCardTypeSpinner = null;
        activity.monthSpinner = null;
        activity.yearSpinner = null;
        activity.nameEditText = null;
        activity.cardNumberEditText = null;
        activity.cardCodeEditText = null;
        activity.continueBtn = null;
    }
}
