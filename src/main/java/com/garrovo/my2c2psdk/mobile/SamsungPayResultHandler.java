package com.garrovo.my2c2psdk.mobile;

import android.os.Bundle;

import com.garrovo.my2c2psdk.R;

import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.StatusListener;

/**
 * Turns the readiness result into checkout, a setup prompt or an error on the payment's host.
 */
public class SamsungPayResultHandler implements StatusListener {

    public final SamsungPayPayment payment;
    public final SamsungPay client;

    public SamsungPayResultHandler(SamsungPayPayment payment, SamsungPay samsungPayClient) {
        this.payment = payment;
        this.client = samsungPayClient;
    }

    /**
     * errorCode and data are ignored; every failure shows the same message.
     */
    @Override
    public void onFail(int errorCode, Bundle data) {
        payment.getHost().onPaymentError("501", payment.getContext().getResources().getString(R.string.my2c2pSDK_err_samsung_pay_payment_failed));
    }

    @Override
    public void onSuccess(int status, Bundle data) {

        switch (status) {

            // Status 2 is the only value that starts checkout.
            case 2:
                payment.startCheckout();
                break;

            case 1:
                // With null data, status 1 reaches neither host nor client. The host hears of
                // setup before the reason is read, so it is told for every reason.
                if (data != null) {
                    payment.getHost().onSamsungPaySetupRequired();
                    int reason = data.getInt("errorReason");
                    if (-357 == reason) {
                        client.goToUpdatePage();
                    } else if (-356 == reason) {
                        client.activateSamsungPay();
                    }
                }
                break;

            // Every status other than 1 and 2 is reported as an unsupported device.
            default:
                payment.getHost().onPaymentError("501", payment.getContext().getResources().getString(R.string.my2c2pSDK_err_samsung_pay_device_unsupported));
                break;
        }
    }
}
