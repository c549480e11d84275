/*
 * A one-method callback from the payment step to its activity; OKVerifyUser passes the details on
 * to the host's OKListener and then closes.
 */
package com.seltatra.paymentgateway.authenticate.interfaces;

import com.seltatra.paymentgateway.OKTransactionSuccessDetails;

/**
 * Implemented by the activity that hosts the payment screens; PaymentPresenter hands it the
 * parsed result of a successful payment.
 */
public interface ICommunicator {
    void onPaymentSuccess(OKTransactionSuccessDetails okTransactionSuccessDetails);
}
