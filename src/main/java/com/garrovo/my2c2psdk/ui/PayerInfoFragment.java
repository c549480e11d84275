/*
 * Builds the payer details section, with a name field and an email field whose visibility and hint
 * depend on the merchant's payment settings. bindViews can be called on any view group, and each
 * view it finds may be missing, so every use is null-checked.
 */
package com.garrovo.my2c2psdk.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garrovo.my2c2psdk.R;

public class PayerInfoFragment extends PaymentFragment {

    public EditText nameInput;
    public EditText emailInput;
    private LinearLayout emailLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_my2c2p_payer_info, container, false);
        bindViews(rootView);
        return rootView;
    }

    public void bindViews(ViewGroup viewGroup) {
        emailLayout = (LinearLayout) viewGroup.findViewById(R.id.ll_Email);
        nameInput = (EditText) viewGroup.findViewById(R.id.et_name);
        emailInput = (EditText) viewGroup.findViewById(R.id.et_email);

        // Appends the "required" hint text to the payer name label.
        if (nameInput != null)
            nameInput.setHint(getResources().getString(R.string.my2c2pSDK_payer_name) + " " + getResources().getString(R.string.my2c2pSDK_hint_input_required));

        // Without merchant payment data or an email field, email visibility and hint are left as
        // the layout defines them.
        if (merchantInfo != null && merchantInfo.getPayment() != null && emailInput != null) {
            // Email is hidden only when it is not required and the merchant asks to hide it. A
            // required email always stays visible, even if hide is also set.
            if (!merchantInfo.getPayment().requireEmail() && merchantInfo.getPayment().hideEmail()) {
                setEmailVisibility(View.GONE);
            } else {
                setEmailVisibility(View.VISIBLE);
            }

            emailInput.setHint(getResources().getString(R.string.my2c2pSDK_hint_email) + " " + (merchantInfo.getPayment().requireEmail() ? getResources().getString(R.string.my2c2pSDK_hint_input_required) : getResources().getString(R.string.my2c2pSDK_hint_email_optional)));
        }
    }

    /**
     * Applies the same visibility to the field and to its enclosing layout, skipping either one if
     * it was not found.
     */
    public void setEmailVisibility(int visibility) {
        if (emailInput != null) emailInput.setVisibility(visibility);
        if (emailLayout != null) emailLayout.setVisibility(visibility);
    }
}
