/*
 * A callback with one method and no arguments, so the implementer learns only that the event
 * happened.
 */
package com.garrovo.my2c2psdk.callbacks;

/**
 * Told when a picker has chosen its only entry by itself.
 */
public interface SelectionCallback {
    void disableConfirm();
}
