/*
 * Starts a mobile-wallet payment as soon as the fragment is created. The channel comes from the
 * arguments, or else from the inherited sdk. Samsung Pay is handed to SamsungPayPayment together
 * with this fragment; every other wallet is validated and submitted at once through
 * proceedPayment. Each failure or cancellation ends one of two ways, chosen by sdk.paymentUI: with
 * the payment screen, a message is shown and My3DSActivity goes back to its options; without it,
 * the activity cancels or finishes with a response.
 */
package com.garrovo.my2c2psdk.ui;

import android.os.Bundle;

import com.garrovo.my2c2psdk.R;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.mobile.SamsungPayPayment;
import com.garrovo.my2c2psdk.model.MerchantInfo;
import com.garrovo.my2c2psdk.model.MobilePaymentInfo;
import com.garrovo.my2c2psdk.utils.DialogUtils;

/**
 * Pays with a mobile wallet: Samsung Pay first asks the wallet for its payment credential, the
 * other wallets submit the request at once.
 */
public class MobilePaymentFragment extends PaymentFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing below can run without an sdk, so no channel is set and no payment starts.
        if (sdk == null) {
            return;
        }

        // getArguments() must not be null here. A channel in the arguments overrides the one
        // already in sdk; when there is none, sdk keeps its own channel.
        My2c2pSDK.PaymentChannel paymentChannel = (My2c2pSDK.PaymentChannel) getArguments().getSerializable("PaymentChannel");
        if (paymentChannel != null) {
            sdk.paymentChannel = paymentChannel;
        }

        // Comparing from the constant lets a null channel fall through to proceedPayment.
        if (My2c2pSDK.PaymentChannel.SAMSUNG_PAY.equals(sdk.paymentChannel)) {
            // This is null when the merchant details carry no mobile payment info, and it is
            // passed on as is.
            MobilePaymentInfo.SamsungPayInfo samsungPayInfo = merchantInfo != null && merchantInfo.getMobilePaymentInfo() != null
                    ? merchantInfo.getMobilePaymentInfo().getSamsungPayInfo() : null;
            new SamsungPayPayment(this, sdk, samsungPayInfo).checkSamsungPayReady();
        } else {
            proceedPayment();
        }
    }

    public MerchantInfo getMerchantInfo() {
        return merchantInfo;
    }

    public void proceedPayment() {
        if (validateRequest()) {
            submitPayment();
        } else {
            // errorCode and errorMessage are inherited fields, read only after validateRequest
            // returned false.
            onPaymentError(errorCode, errorMessage);
        }
    }

    /**
     * The host activity must be a My3DSActivity, because both branches cast to it.
     */
    public void onPaymentCanceled(String reason) {
        if (sdk.paymentUI) {
            DialogUtils.showToast(getActivity(), reason);
            ((My3DSActivity) getActivity()).cancelOrShowPaymentOptions();
        } else {
            ((My3DSActivity) getActivity()).cancelPayment();
        }
    }

    /**
     * With the payment screen, only message is shown and code is dropped; without it, both go into
     * the response.
     */
    public void onPaymentError(String code, String message) {
        if (sdk.paymentUI) {
            DialogUtils.showDialog(getActivity(), message);
            ((My3DSActivity) getActivity()).cancelOrShowPaymentOptions();
        } else {
            finishWithResponse(code, message, null);
        }
    }

    /**
     * The wallet app is sent to its setup or update page, so this payment cannot go on now.
     */
    public void onSamsungPaySetupRequired() {
        // The error code is always "501". In screen mode the user sees the message and is taken
        // back to the options.
        onPaymentError("501", getResources().getString(R.string.my2c2pSDK_err_samsung_pay_setup_required));
    }
}
