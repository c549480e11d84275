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

            // SPAY_READY is the only status that starts checkout.
            case SamsungPay.SPAY_READY:
                payment.startCheckout();
                break;

            case SamsungPay.SPAY_NOT_READY:
                // With null data, SPAY_NOT_READY reaches neither host nor client. The host hears of
                // setup before the reason is read, so it is told for every reason.
                if (data != null) {
                    payment.getHost().onSamsungPaySetupRequired();
                    int reason = data.getInt(SamsungPay.EXTRA_ERROR_REASON);
                    if (SamsungPay.ERROR_SPAY_APP_NEED_TO_UPDATE == reason) {
                        client.goToUpdatePage();
                    } else if (SamsungPay.ERROR_SPAY_SETUP_NOT_COMPLETED == reason) {
                        client.activateSamsungPay();
                    }
                }
                break;

            // Every other status is reported as an unsupported device.
            default:
                payment.getHost().onPaymentError("501", payment.getContext().getResources().getString(R.string.my2c2pSDK_err_samsung_pay_device_unsupported));
                break;
        }
    }
}
