package com.garrovo.my2c2psdk.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrovo.my2c2psdk.interfaces.PaymentFormView;
import com.garrovo.my2c2psdk.secure.ui.SecureEditText;
import com.garrovo.my2c2psdk.utils.CardBinResolver;

public class CardPaymentFragment extends PaymentFragment implements PaymentFormView
{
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
    public SecureEditText installmentField;
    public CheckBox saveCardCheckBox;
    public EditText emailField;
    public EditText phoneField;
    public EditText addressField;
    public EditText postalCodeField;
    public EditText countryField;
    public String cardToken;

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

    public void setInstallmentVisibility(int visibility)
    {
        if (this.installmentHintLayout != null) {
            this.installmentHintLayout.setVisibility(visibility);
        }

        if (this.installmentLayout != null) {
            this.installmentLayout.setVisibility(visibility);
        }
    }

    public void setSecureVisibility(int visibility)
    {
        if (this.installmentField != null) {
            this.installmentField.setVisibility(visibility);
        }

        if (this.secureLayout != null) {
            this.secureLayout.setVisibility(visibility);
        }
    }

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
            if ((this.merchantInfo != null) && (this.merchantInfo.getOptions() != null) && (this.merchantInfo.getOptions().isUPICardLock())) {
                setCvvVisibility(View.GONE);
                setInstallmentVisibility(View.GONE);
            }
        }
        else {
            if ((this.merchantInfo != null) && (this.merchantInfo.getPayment() != null))
            {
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
