/*
 * Receives SMS Retriever results from Google Play services or Huawei HMS. onReceive picks the
 * provider from the action, and handleSmsIntent reads that provider's status and message extras.
 * On success it calls the static otpCallback when the message contains the text set through
 * deliverOtp, and on timeout it calls this instance's timeoutListener. The success path runs only
 * after setTimeoutListener has been given a listener.
 */
package com.quarizo.onestopkitchen.SmsSendAndReadWithoutPermission;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import unnamed.OtpListener;
import unnamed.PreferenceService;

public class AutoReadIncomingSmsReceiver extends BroadcastReceiver {

    /**
     * Static, so every receiver instance uses the callback and expected text set by the latest
     * deliverOtp call.
     */
    public static OtpListener otpCallback;
    public static String otpMessage = "";
    public OnTimeoutListener timeoutListener;

    /**
     * A public no-argument constructor lets the system create the receiver when it is declared in
     * the manifest.
     */
    public AutoReadIncomingSmsReceiver() {
    }

    public static void deliverOtp(OtpListener otpCallback1, String message) {
        otpCallback = otpCallback1;
        otpMessage = message;
        // Also stores the expected text under KEY_OTP_MESSAGE in PreferenceService.
        PreferenceService.getInstance().putString(PreferenceService.KEY_OTP_MESSAGE, otpMessage);
        String logMessage = "--### deliverOtp--otpMessage----------: " + otpMessage;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {

            handleSmsIntent(intent, false);

        } else if ("com.huawei.hms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {

            handleSmsIntent(intent, true);

        }
    }

    public void handleSmsIntent(Intent intent, boolean isHuawei) {
        Bundle bundle = intent.getExtras();
        Status status = null;
        com.huawei.hms.support.api.client.Status smsRetrieverStatus = null;

        if (bundle != null) {
            // Only the chosen provider's status is read, so the other status variable stays null.
            if (!isHuawei)
                status = (Status) bundle.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
            else
                smsRetrieverStatus = (com.huawei.hms.support.api.client.Status) bundle.getParcelable("com.huawei.hms.auth.api.phone.EXTRA_STATUS");

            if (status != null || smsRetrieverStatus != null) {

                // The Huawei status code is compared against Google's CommonStatusCodes constants
                // as well.
                if ((status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) ||
                        (smsRetrieverStatus != null && smsRetrieverStatus.getStatusCode() == CommonStatusCodes.SUCCESS)) {

                    String smsContent = "";
                    if (!isHuawei)
                        smsContent = (String) bundle.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                    else
                        smsContent = (String) bundle.get("com.huawei.hms.auth.api.phone.EXTRA_SMS_MESSAGE");


                    String logMessage = "--### --onReceive----------: " + smsContent;
                    // Without a timeout listener, a successful message is neither stored nor
                    // forwarded.
                    if (timeoutListener != null) {
                        // The "slot" extra defaults to -1 when absent, and the value is saved
                        // under SIM_SLOT_KEY.
                        int slot = bundle.getInt("slot", -1);
                        PreferenceService.getInstance().putInt(PreferenceService.SIM_SLOT_KEY, slot);//--- sim id

                        // The callback receives no text, only a signal that the message contained
                        // otpMessage.
                        if (otpCallback != null && smsContent != null && smsContent.contains(otpMessage)) {
                            otpCallback.onOtpReceived();
                        }

                    }

                } else if ((status != null && status.getStatusCode() == CommonStatusCodes.TIMEOUT) ||
                        (smsRetrieverStatus != null && smsRetrieverStatus.getStatusCode() == CommonStatusCodes.TIMEOUT)) {

                    OnTimeoutListener listener = timeoutListener;
                    if (listener != null) {
                        // A timeout carries no message, so the listener gets null, and statuses
                        // other than success and timeout are ignored.
                        listener.onTimeOutReadSms(null);
                    }
                }
            }
        }
    }

    public void setTimeoutListener(OnTimeoutListener timeoutListener) {
        this.timeoutListener = timeoutListener;
    }

    public interface OnTimeoutListener {
        void onTimeOutReadSms(String smsContent);
    }
}
