/*
 * Turns an SMS retriever broadcast into the app's own OTP broadcast, and only when the retrieval
 * succeeded.
 */
package com.seltatra.paymentgateway.authenticate.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.seltatra.paymentgateway.authenticate.OKVerifyUser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the sign-in code's SMS through the SMS retriever and passes the code, the first run of
 * digits in the text, on as the OKVerifyUser.OTP_ACTION broadcast with "verify" = "true".
 */
public class OtpSmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // A missing extras bundle or status is handled like a failure, so timeouts and errors send
        // nothing.
        Status status = bundle == null ? null : (Status) bundle.get(SmsRetriever.EXTRA_STATUS);
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            // Takes the first run of four or more digits: "Your code 123456" gives "123456", and a
            // three-digit number is skipped. A missing message is read as "", which matches
            // nothing.
            Matcher code = Pattern.compile("\\d{4,}").matcher(bundle.getString(SmsRetriever.EXTRA_SMS_MESSAGE, ""));
            if (code.find()) {
                // setPackage limits delivery to receivers in this app, so the code does not leave
                // the package.
                context.sendBroadcast(new Intent(OKVerifyUser.OTP_ACTION).setPackage(context.getPackageName())
                        .putExtra("otp", code.group()).putExtra("verify", "true"));
            }
        }
    }
}
