package com.seltatra.paymentgateway.authenticate.model;

/**
 * The "Proximity" part of a payment request; the module sends it empty.
 */
public class Trans_Proximity {
}
