/*
 * onSent reports the send step; onDelivered passes on the delivery report's intent so the
 * implementer can read its result.
 */
package com.seltatra.paymentgateway.authenticate.receivers;

import android.content.Intent;

/**
 * Implemented by the context given to MySendSMS: told when the SMS was sent and delivered.
 */
public interface MySendSMSStatus {
    void onSent();

    void onDelivered(Intent intent);
}
