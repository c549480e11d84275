/*
 * Card payment screen: when the request turns the payment UI off, it validates and submits
 * straight away; otherwise it builds a card form whose inputs pay copies into the shared sdk
 * request. Typing a card number resolves its BIN type through CardBinResolver, and
 * applyPaymentType then shows or hides the CVV and installment sections. The visibility setters
 * tolerate unbound views, and onDestroy releases the views it holds. Validation and submission
 * come from PaymentFragment, choosing between tokenization and full request checks on
 * sdk.tokenizeWithoutAuthorization.
 */
package com.garrovo.my2c2psdk.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.interfaces.PaymentFormView;
import com.garrovo.my2c2psdk.model.Country;
import com.garrovo.my2c2psdk.secure.ui.SecureEditText;
import com.garrovo.my2c2psdk.utils.CardBinResolver;
import com.garrovo.my2c2psdk.utils.DialogUtils;

import java.util.Locale;

public class CardPaymentFragment extends PaymentFragment implements PaymentFormView
{
    /**
     * Last card type passed to applyPaymentType; it starts as NONE and keeps its value when the
     * resolver returns null.
     */
    public CardBinResolver.CardBinType paymentType = CardBinResolver.CardBinType.NONE;

    public LinearLayout rootLayout;
    public LinearLayout cardLayout;
    public LinearLayout installmentHintLayout;
    public Button backButton;
    public Button cancelButton;
    public Button payButton;
    public TextView titleView;
    public TextView amountView;

    public LinearLayout expiryLayout;
    public LinearLayout cvvLayout;
    public LinearLayout cvvHintLayout;
    public LinearLayout addressLayout;
    public LinearLayout nameLayout;
    public LinearLayout postalLayout;
    public LinearLayout phoneLayout;
    public LinearLayout secureLayout;
    public LinearLayout installmentLayout;

    public SecureEditText cardHolderField;
    public SecureEditText cardNumberField;
    public SecureEditText expiryField;
    public SecureEditText cvvField;
    public SecureEditText cvvConfirmField;
    public SecureEditText pinField;
    public CheckBox saveCardCheckBox;
    public EditText emailField;
    public EditText phoneField;
    public EditText addressField;
    public EditText postalCodeField;
    public EditText countryField;
    public String cardToken;
    /**
     * Child fragment holding the country input; its field becomes countryField and its code
     * becomes sdk.panCountry.
     */
    private CountryListFragment countryFragment;

    /**
     * Without the payment UI the request already holds the card, so it is checked and sent at
     * once and there is no form. With it, the card form is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without an sdk request there is nothing to show or submit, so no view is created.
        if (sdk == null) {
            return null;
        }
        if (!sdk.paymentUI) {
            // Tokenization-only requests use validateTokenization and all others use
            // validateRequest; a failure is reported back with the errorCode and errorMessage
            // fields.
            boolean valid = sdk.tokenizeWithoutAuthorization ? validateTokenization() : validateRequest();
            if (valid) {
                submitPayment();
            } else {
                finishWithResponse(errorCode, errorMessage, null);
            }
            // Returning null means the fragment has no view in this mode.
            return null;
        }

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_my2c2p_payment_card, container, false);

        rootLayout = (LinearLayout) rootView.findViewById(R.id.ll_root);
        cardLayout = (LinearLayout) rootView.findViewById(R.id.ll_card);
        nameLayout = (LinearLayout) rootView.findViewById(R.id.ll_name);
        expiryLayout = (LinearLayout) rootView.findViewById(R.id.ll_expiry);
        cvvLayout = (LinearLayout) rootView.findViewById(R.id.ll_cvv);
        cvvHintLayout = (LinearLayout) rootView.findViewById(R.id.ll_cvv_hint);
        secureLayout = (LinearLayout) rootView.findViewById(R.id.ll_secure);
        installmentHintLayout = (LinearLayout) rootView.findViewById(R.id.ll_installment_hint);
        installmentLayout = (LinearLayout) rootView.findViewById(R.id.ll_installment);
        addressLayout = (LinearLayout) rootView.findViewById(R.id.ll_address);
        postalLayout = (LinearLayout) rootView.findViewById(R.id.ll_postal);
        phoneLayout = (LinearLayout) rootView.findViewById(R.id.ll_phone);

        titleView = (TextView) rootView.findViewById(R.id.tv_fragment_title);
        amountView = (TextView) rootView.findViewById(R.id.tv_amount);

        cardHolderField = (SecureEditText) rootView.findViewById(R.id.et_cardHolderName);
        cardNumberField = (SecureEditText) rootView.findViewById(R.id.et_cardNo);
        expiryField = (SecureEditText) rootView.findViewById(R.id.et_expiryDate);
        cvvField = (SecureEditText) rootView.findViewById(R.id.et_cvv);
        cvvConfirmField = (SecureEditText) rootView.findViewById(R.id.et_cvv2);
        pinField = (SecureEditText) rootView.findViewById(R.id.et_pin);
        saveCardCheckBox = (CheckBox) rootView.findViewById(R.id.cb_save_card);
        emailField = (EditText) rootView.findViewById(R.id.et_email);
        phoneField = (EditText) rootView.findViewById(R.id.et_mobile_no);
        addressField = (EditText) rootView.findViewById(R.id.et_address);
        postalCodeField = (EditText) rootView.findViewById(R.id.et_postal_code);
        // The country input belongs to a child fragment declared in the layout; if that fragment
        // were absent, reading countryInput would throw.
        countryFragment = (CountryListFragment) getChildFragmentManager().findFragmentById(R.id.fragment_country);
        countryField = countryFragment.countryInput;

        backButton = (Button) rootView.findViewById(R.id.btn_back);
        cancelButton = (Button) rootView.findViewById(R.id.btn_cancel);
        payButton = (Button) rootView.findViewById(R.id.btn_pay);

        titleView.setText(paymentTypeTitle);
        // Example: an amount of 12.5 shows as the currency text from Country.getcurrency, a space
        // and 12.50; Locale.US keeps a dot as the decimal separator on every device.
        amountView.setText(Country.getcurrency(sdk.currencyCode) + " " + String.format(Locale.US, "%.2f", sdk.amount));
        // The save card box appears only when card storing is enabled for the request.
        saveCardCheckBox.setVisibility(sdk.enableStoreCard ? View.VISIBLE : View.GONE);
        // only KBZ cards ask for the card PIN
        setSecureVisibility(sdk.paymentChannel.equals(My2c2pSDK.PaymentChannel.KBZ) ? View.VISIBLE : View.GONE);
        // Runs the non-MPU, non-UPOP branch once, so CVV and installment visibility start from the
        // merchant settings before any number is typed.
        applyPaymentType(CardBinResolver.CardBinType.NONE);

        cardNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The type is re-resolved on every edit, so deleting digits can switch the form
                // back; a null type leaves the form as it was.
                applyPaymentType(CardBinResolver.getInstance().getCardBinType(s.toString()));
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back drops any pending inquiry and returns to the option list, while cancel
                // dismisses the whole activity.
                clearInquiry();
                ((My3DSActivity) getActivity()).showPaymentOptionListIfMultiple();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissActivity();
            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });

        return rootView;
    }

    /**
     * Copies the form into the request, then checks and sends it.
     */
    private void pay() {
        rootLayout.requestFocus();

        String cvv = cvvField.getText().toString().trim();
        // The confirmation match is only enforced while the CVV field is visible; for a hidden CVV
        // the field's text is still copied but not compared.
        if (cvvField.getVisibility() == View.VISIBLE && !cvv.equals(cvvConfirmField.getText().toString().trim())) {
            DialogUtils.showToast(getActivity(), getResources().getString(R.string.my2c2pSDK_invalid_securityCode));
            return;
        }

        // Expiry is split at the slash: 08/27 gives month 08 and year 27, while text without a
        // slash puts everything in the month and leaves the year empty.
        String[] expiry = expiryField.getText().toString().trim().split("/");
        sdk.cardHolderName = cardHolderField.getText().toString().trim();
        sdk.pan = cardNumberField.getText().toString().trim();
        sdk.cardExpireMonth = expiry[0].trim();
        sdk.cardExpireYear = expiry.length > 1 ? expiry[1].trim() : "";
        sdk.securityCode = cvv;
        sdk.cardPin = pinField.getText().toString().trim();
        sdk.cardHolderEmail = emailField.getText().toString().trim();
        sdk.mobileNo = phoneField.getText().toString().trim();
        sdk.panCountry = countryFragment.getCountryCode();
        // storeCard is only written when storing is enabled; otherwise the request keeps its
        // existing value.
        if (sdk.enableStoreCard) {
            sdk.storeCard = saveCardCheckBox.isChecked();
        }

        // a message from an earlier attempt would fail this one too
        errorMessage = "";
        // Same validator choice as the no-UI path, but here failures are toasted and the form
        // stays open.
        boolean valid = sdk.tokenizeWithoutAuthorization ? validateTokenization() : validateRequest();
        if (valid) {
            submitPayment();
        } else {
            DialogUtils.showToast(getActivity(), errorMessage);
        }
    }

    /**
     * Hides or shows both CVV inputs together with their layouts; each view is null-checked, so
     * calls made before onCreateView binds them or after onDestroy clears them do nothing.
     */
    public void setCvvVisibility(int visibility)
    {
        if (this.cvvField != null) {
            this.cvvField.setVisibility(visibility);
        }
        if (this.cvvConfirmField != null) {
            this.cvvConfirmField.setVisibility(visibility);
        }
        if (this.cvvLayout != null) {
            this.cvvLayout.setVisibility(visibility);
        }
        if (this.cvvHintLayout != null) {
            this.cvvHintLayout.setVisibility(visibility);
        }
    }

    /**
     * Toggles postal code, country and the address and postal layouts; the address EditText itself
     * follows its layout.
     */
    public void setAddressVisibility(int visibility)
    {
        if (this.postalCodeField != null) {
            this.postalCodeField.setVisibility(visibility);
        }

        if (this.countryField != null) {
            this.countryField.setVisibility(visibility);
        }

        if (this.addressLayout != null) {
            this.addressLayout.setVisibility(visibility);
        }

        if (this.postalLayout != null) {
            this.postalLayout.setVisibility(visibility);
        }
    }

    /**
     * Toggles the installment section and its hint, with the same null guards.
     */
    public void setInstallmentVisibility(int visibility)
    {
        if (this.installmentHintLayout != null) {
            this.installmentHintLayout.setVisibility(visibility);
        }

        if (this.installmentLayout != null) {
            this.installmentLayout.setVisibility(visibility);
        }
    }

    /**
     * Toggles the PIN input and its layout, with the same null guards.
     */
    public void setSecureVisibility(int visibility)
    {
        if (this.pinField != null) {
            this.pinField.setVisibility(visibility);
        }

        if (this.secureLayout != null) {
            this.secureLayout.setVisibility(visibility);
        }
    }

    /**
     * Releases the views and the card token so none of them are held after destroy.
     */
    public void onDestroy() {
        this.rootLayout = null;
        this.cardLayout = null;
        this.expiryLayout = null;
        this.addressLayout = null;
        this.postalLayout = null;
        this.cvvLayout = null;
        this.cvvHintLayout = null;
        this.installmentLayout = null;
        this.installmentHintLayout = null;

        this.titleView = null;
        this.amountView = null;

        this.cardToken = null;

        this.cardNumberField = null;
        this.expiryField = null;
        this.cvvConfirmField = null;
        this.cvvField = null;
        this.emailField = null;
        this.phoneField = null;
        this.addressField = null;
        this.postalCodeField = null;
        this.countryField = null;
        this.saveCardCheckBox = null;

        this.payButton = null;
        this.cancelButton = null;
        this.backButton = null;

        super.onDestroy();
    }

    /**
     * Updates CVV and installment visibility for a card type. MPU always hides the CVV and leaves
     * installments untouched. UPOP hides both only when the merchant options lock UPI cards, and
     * otherwise changes nothing, so the previous type's visibility remains. Any other type shows
     * installments and hides the CVV only when requireCVV is false and hideCVV is true; without
     * payment settings the CVV stays as it was.
     */
    public void applyPaymentType(CardBinResolver.CardBinType paramPaymentType)
    {
        if (paramPaymentType == null) {
            return;
        }
        this.paymentType = paramPaymentType;

        if (paramPaymentType.equals(CardBinResolver.CardBinType.MPU)) {
            setCvvVisibility(View.GONE);
        }
        else if (paramPaymentType.equals(CardBinResolver.CardBinType.UPOP)) {
            // Example: a UPOP number typed after a number of another type, with the lock off,
            // keeps the CVV and installment sections as the earlier type left them.
            if ((this.merchantInfo != null) && (this.merchantInfo.getOptions() != null) && (this.merchantInfo.getOptions().isUPICardLock())) {
                setCvvVisibility(View.GONE);
                setInstallmentVisibility(View.GONE);
            }
        }
        else {
            if ((this.merchantInfo != null) && (this.merchantInfo.getPayment() != null))
            {
                // Both conditions are needed: requireCVV being true keeps the CVV visible even
                // when hideCVV is set.
                if ((!this.merchantInfo.getPayment().requireCVV()) && (this.merchantInfo.getPayment().hideCVV())) {
                    setCvvVisibility(View.GONE);
                } else {
                    setCvvVisibility(View.VISIBLE);
                }
            }

            setInstallmentVisibility(View.VISIBLE);
        }
    }

}
