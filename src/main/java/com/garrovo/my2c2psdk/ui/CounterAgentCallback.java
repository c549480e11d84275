/*
 * Locks the counter screen's agent field by disabling it once the single available agent has been
 * picked automatically.
 */
package com.garrovo.my2c2psdk.ui;

import com.garrovo.my2c2psdk.callbacks.SelectionCallback;

public class CounterAgentCallback implements SelectionCallback {
    public final CounterFragment counter;

    public CounterAgentCallback(CounterFragment counter) {
        this.counter = counter;
    }

    @Override
    public void disableConfirm() {
        CounterFragment.getAgentInput(counter).setEnabled(false);
    }
}
