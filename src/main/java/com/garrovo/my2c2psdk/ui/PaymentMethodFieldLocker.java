/*
 * Selection callback that disables the payment method field of the given BankPaymentFragment, used
 * after a bank's only channel is picked automatically.
 */
package com.garrovo.my2c2psdk.ui;

import com.garrovo.my2c2psdk.interfaces.SelectionCallback;

public class PaymentMethodFieldLocker implements SelectionCallback {
    public final BankPaymentFragment fragment;

    public PaymentMethodFieldLocker(BankPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected() {
        BankPaymentFragment.getPaymentMethodField(this.fragment).setEnabled(false);
    }
}
