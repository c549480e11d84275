/*
 * An immutable pair of payment option and display title, used as the item type of the payment
 * option list.
 */
package com.garrovo.my2c2psdk.model;

import com.garrovo.my2c2psdk.cores.My2c2pSDK;

/**
 * One entry of the payment option list: the kind of payment and its title.
 */
public class PaymentTypeInfo {

    private final My2c2pSDK.PaymentOption option;
    private final String title;

    public PaymentTypeInfo(My2c2pSDK.PaymentOption option, String title) {
        this.option = option;
        this.title = title;
    }

    public My2c2pSDK.PaymentOption getOption() {
        return option;
    }

    public String getTitle() {
        return title;
    }

    /**
     * ArrayAdapter shows an item's toString, so this makes the title the visible text.
     */
    @Override
    public String toString() {
        return title;
    }
}
