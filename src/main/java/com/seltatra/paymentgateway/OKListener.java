/*
 * The callback through which one wallet payment reports back: the success details, or a failure
 * text.
 */
package com.seltatra.paymentgateway;

/**
 * The host app's answer channel for one wallet payment started with SeltaTraBuilder.start: the
 * parsed result of the payment, or the name of the step that failed or was left.
 */
public interface OKListener {
    void onSuccess(OKTransactionSuccessDetails okTransactionSuccessDetails);

    void onFailure(String failure);
}
