/*
 * Selection callback that disables the bank field of the given BankPaymentFragment once a bank has
 * been picked automatically.
 */
package com.garrovo.my2c2psdk.ui;

import com.garrovo.my2c2psdk.interfaces.SelectionCallback;

public class BankFieldLocker implements SelectionCallback {
    public final BankPaymentFragment fragment;

    public BankFieldLocker(BankPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected() {
        BankPaymentFragment.getBankField(this.fragment).setEnabled(false);
    }
}
