/*
 * Sends one text message through the default SmsManager and reports its outcome through two
 * broadcast receivers, one for SMS_SENT and one for SMS_DELIVERED. Each receiver is reached
 * through a PendingIntent handed to the send. sendSMS first drops the previous send's receivers,
 * then builds, registers and sends. Each receiver turns a result code into a toast and into calls
 * on the optional listener and on the context, which must implement MySendSMSStatus. After a
 * handled code, each receiver unregisters itself.
 */
package com.seltatra.paymentgateway.authenticate.receivers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.SmsManager;

import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.utils.Utils;

/**
 * Handles sending SMS operations.
 *
 */
public class MySendSMS {
    /**
     * This is null with the single-argument constructor; every call on it is null-guarded.
     */
    public SmsValidateSms smsValidateSms;
    private Context context;
    private BroadcastReceiver sentReceiver = null;
    private BroadcastReceiver receiveReceiver = null;
    /**
     * Set to true once sendSMS registers both receivers. UnregisterBroadcast, also called by the
     * next sendSMS, reads it to decide whether to unregister.
     */
    public boolean flags = false;

    public MySendSMS(Context context, SmsValidateSms smsValidateSms) {
        this.context = context;
        this.smsValidateSms = smsValidateSms;
    }

    public MySendSMS(Context context) {
        this.context = context;
    }

    /**
     * Removes the receivers only when context is set, both receivers exist and flags is true, then
     * clears flags. A receiver that already unregistered itself throws IllegalArgumentException
     * here; each try block catches it, so one failure stops neither the other removal nor the
     * reset of flags.
     */
    public void UnregisterBroadcast() {
        if (context != null) {
            if (sentReceiver != null && receiveReceiver != null && flags) {
                try {
                    context.unregisterReceiver(sentReceiver);
                } catch (IllegalArgumentException ignored) {
                }
                try {
                    context.unregisterReceiver(receiveReceiver);
                } catch (IllegalArgumentException e) {
                    getClass().getSimpleName();
                    e.getMessage();
                }
                flags = false;
            }
        }
    }

    @SuppressLint("NewApi")
    public void sendSMS(String number, String msg) {
        // The receivers of an earlier send are unregistered before new ones replace them.
        UnregisterBroadcast();

        // Both PendingIntents use request code 0 but different actions, so they stay distinct.
        // FLAG_CANCEL_CURRENT cancels any existing one with the same action and creates a new one.
        PendingIntent sentPI = PendingIntent.getBroadcast(context, 0, new Intent("SMS_SENT"),
                PendingIntent.FLAG_CANCEL_CURRENT);

        PendingIntent deliveredPI = PendingIntent.getBroadcast(context, 0,
                new Intent("SMS_DELIVERED"), PendingIntent.FLAG_CANCEL_CURRENT);

        sentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                Boolean iss = true;
                // Only the five listed codes are handled. Any other code does nothing and leaves
                // the receiver registered until the next UnregisterBroadcast.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        flag = 0;
                        // Within one try, the steps run as listener, then onSent through the
                        // context cast, then toast, then unregister. If the context isn't a
                        // MySendSMSStatus, the cast throws and the catch swallows it, so the toast
                        // and the self-unregister are skipped.
                        try {
                            if (smsValidateSms != null)
                                smsValidateSms.onSuccessSendingSms(context.getString(R.string.sms_sent), Activity.RESULT_OK);
                            ((MySendSMSStatus) context).onSent();
                            Utils.showCustomToastMsg(context, R.string.sms_sent, iss);
                            // Unregistering here leaves flags true, so the next
                            // UnregisterBroadcast tries again and catches the resulting exception.
                            context.unregisterReceiver(sentReceiver);
                        } catch (Exception ignored) {
                        }
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        flag = 0;
                        try {
                            Utils.showCustomToastMsg(context, R.string.sms_radio_off, true);
                            if (smsValidateSms != null)
                                smsValidateSms.onErrorSendingSms(context.getString(R.string.sms_radio_off), SmsManager.RESULT_ERROR_RADIO_OFF);
                            context.unregisterReceiver(sentReceiver);
                        } catch (Exception ignored) {

                        }
                        break;
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        flag = 0;
                        try {
                            Utils.showCustomToastMsg(context, R.string.no_service_msg, true);
                            if (smsValidateSms != null) {
                                smsValidateSms.onErrorSendingSms(context.getString(R.string.no_service_msg), SmsManager.RESULT_ERROR_NO_SERVICE);
                            }
                            context.unregisterReceiver(sentReceiver);
                        } catch (Exception ignored) {
                        }
                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        flag = 0;
                        try {
                            Utils.showCustomToastMsg(context, R.string.generic_faluire, true);
                            if (smsValidateSms != null)
                                smsValidateSms.onErrorSendingSms(context.getString(R.string.generic_faluire), SmsManager.RESULT_ERROR_GENERIC_FAILURE);
                            context.unregisterReceiver(sentReceiver);
                        } catch (Exception ignored) {

                        }
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        flag = 0;
                        try {
                            Utils.showCustomToastMsg(context, R.string.sms_null, false);
                            if (smsValidateSms != null)
                                smsValidateSms.onErrorSendingSms(context.getString(R.string.sms_null), SmsManager.RESULT_ERROR_NULL_PDU);
                            context.unregisterReceiver(sentReceiver);
                        } catch (Exception ignored) {
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        receiveReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        flag = 0;
                        // Here too, a context that isn't a MySendSMSStatus makes the cast throw,
                        // which skips the self-unregister.
                        try {
                            if (smsValidateSms != null)
                                smsValidateSms.onSuccessReadingSms(context.getString(R.string.sms_sent), Activity.RESULT_OK);
                            ((MySendSMSStatus) context).onDelivered(null);
                            context.unregisterReceiver(receiveReceiver);
                        } catch (Exception ignored) {
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        flag = 0;
                        try {
                            Utils.showCustomToastMsg(context, R.string.sms_not_delivered, false);

                            // The failure callback receives the sms_sent string, the same text
                            // used on success, with RESULT_CANCELED as the code.
                            if (smsValidateSms != null)
                                smsValidateSms.onErrorReadingSms(context.getString(R.string.sms_sent), Activity.RESULT_CANCELED);
                            context.unregisterReceiver(receiveReceiver);
                        } catch (Exception ignored) {
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // Whenever UnregisterBroadcast removed receivers, flags is false again here. So both new
        // receivers are registered, and flags is set for the next call to remove them.
        if (!flags) {
            context.registerReceiver(sentReceiver, new IntentFilter("SMS_SENT"));
            context.registerReceiver(receiveReceiver, new IntentFilter("SMS_DELIVERED"));
            flags = true;
        }
        SmsManager sms = SmsManager.getDefault();
        // number must not be null. Only a leading "00" is replaced: "0044
        // 20..." becomes "+44 20...".
        number = number.replaceFirst("^00", "+");
        // A null service-centre address makes SmsManager use its default. sentPI and deliveredPI
        // later trigger the two receivers above.
        sms.sendTextMessage(number, null, msg, sentPI, deliveredPI);
    }

    /**
     * This is static, so every instance shares it. Within this class it is only ever set to 0, in
     * each handled case.
     */
    public static int flag = 0;
}
