package com.garrovo.my2c2psdk.interfaces;

/**
 * Marks a fragment that shows a payment form.
 */
public interface PaymentFormView {
}
