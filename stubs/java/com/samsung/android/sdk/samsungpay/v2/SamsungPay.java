// Stand-in for the Samsung Pay SDK's SamsungPay (not served here; no Samsung Pay app on this device): the status answer is "not ready" (set-up not completed).
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class SamsungPay extends SpaySdk {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The context and partner info are only checked for null and then dropped, whereas the SDK's
     * SamsungPay uses them to reach the Samsung Pay app.
     */
    public SamsungPay(Context context, PartnerInfo partnerInfo) {
        if (context == null || partnerInfo == null) {
            throw new NullPointerException("context and partnerInfo must not be null");
        }
    }

    /**
     * Answers on the main thread, as the SDK does where Samsung Pay is not set up:
     * SPAY_NOT_READY, with ERROR_SPAY_SETUP_NOT_COMPLETED as the reason.
     */
    public void getSamsungPayStatus(final StatusListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Bundle data = new Bundle();
                data.putInt(EXTRA_ERROR_REASON, ERROR_SPAY_SETUP_NOT_COMPLETED);
                listener.onSuccess(SPAY_NOT_READY, data);
            }
        });
    }

    /** There is no Samsung Pay app to update here, so this does nothing. */
    public void goToUpdatePage() {
    }

    /** There is no Samsung Pay app to activate here, so this does nothing. */
    public void activateSamsungPay() {
    }
}
