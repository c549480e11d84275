// Stand-in for the Samsung Pay SDK's PaymentManager (not served here; no Samsung Pay app on this device): a payment fails at once.
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

public final class PaymentManager extends SpaySdk {

    public interface TransactionInfoListener {

        void onAddressUpdated(PaymentInfo paymentInfo);

        void onCardInfoUpdated(CardInfo selectedCardInfo);

        void onSuccess(PaymentInfo response, String paymentCredential, Bundle extraPaymentData);

        void onFailure(int errorCode, Bundle errorData);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The context and partner info are only checked for null and then dropped, whereas the SDK's
     * PaymentManager uses them to reach the Samsung Pay app and open its payment sheet.
     */
    public PaymentManager(Context context, PartnerInfo partnerInfo) {
        if (context == null || partnerInfo == null) {
            throw new NullPointerException("context and partnerInfo must not be null");
        }
    }

    /** No payment sheet can open here: the listener gets onFailure(ERROR_DEVICE_NOT_SAMSUNG) on the main thread. */
    public void startInAppPay(PaymentInfo paymentInfo, final TransactionInfoListener listener) {
        if (paymentInfo == null || listener == null) {
            throw new NullPointerException("paymentInfo and listener must not be null");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Bundle data = new Bundle();
                data.putInt(EXTRA_ERROR_REASON, ERROR_DEVICE_NOT_SAMSUNG);
                listener.onFailure(ERROR_DEVICE_NOT_SAMSUNG, data);
            }
        });
    }

    /** Only valid while a payment sheet is shown, which never happens here. */
    public void updateAmount(PaymentInfo.Amount amount) {
        throw new IllegalStateException("No payment sheet is shown");
    }

    /** Only valid while a payment sheet is shown, which never happens here. */
    public void updateAmountFailed(int errorCode) {
        throw new IllegalStateException("No payment sheet is shown");
    }
}
