package com.seltatra.paymentgateway.authenticate.model;

/**
 * Marks a class that is filled from the wallet server's result XML (OKTransactionSuccessDetails).
 */
public interface XMLTag {
}
