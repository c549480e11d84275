/*
 * A checked exception carrying only a message, so callers must catch it or declare it.
 */
package com.garrovo.my2c2psdk.utils;

/**
 * Thrown when the merchant's private key cannot open the module's configuration.
 */
public class InvalidPrivateKeyException extends Exception {

    public InvalidPrivateKeyException(String message) {
        super(message);
    }
}
