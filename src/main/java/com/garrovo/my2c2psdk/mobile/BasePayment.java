package com.garrovo.my2c2psdk.mobile;

/**
 * Base of the mobile wallet payments.
 */
public abstract class BasePayment {
}
