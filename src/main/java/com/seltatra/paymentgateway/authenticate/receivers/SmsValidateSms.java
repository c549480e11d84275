/*
 * Four outcomes that MySendSMS reports, each with a message and the step's result code, so one
 * listener can tell sending from delivery and success from failure.
 */
package com.seltatra.paymentgateway.authenticate.receivers;

/**
 * Told by MySendSMS how sending an SMS and its delivery went: a message and the result code.
 */
public interface SmsValidateSms {
    void onSuccessSendingSms(String message, int resultCode);

    void onErrorSendingSms(String message, int resultCode);

    void onSuccessReadingSms(String message, int resultCode);

    void onErrorReadingSms(String message, int resultCode);
}
