/*
 * A host activity that starts a wallet payment and is itself the OKListener, so the payment's
 * outcome lands in its own fields, where the tests read it.
 */
package com.seltatra.paymentgateway;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * README example: what a host app writes to take a wallet payment. It fills a SeltaTraBuilder
 * with the shop's wallet number and the order total, starts it, and gets the result through
 * OKListener.
 */
public class WalletHostExample extends AppCompatActivity implements OKListener {

    // The shop's own wallet, which receives the payments.
    static final String SHOP_WALLET = "00959790000001";

    /**
     * Both stay null until the wallet flow reports back; only onSuccess sets paid and only
     * onFailure sets failed.
     */
    OKTransactionSuccessDetails paid;
    String failed;

    /**
     * Opens the wallet login; the user pays from the wallet balance, or with the bonus points
     * earned at shops when withBonusPoints is set.
     */
    void pay(double total, String orderNo, boolean withBonusPoints) {
        // this is passed twice: as the activity the wallet screens start from, and as the listener
        // for the result.
        new SeltaTraBuilder()
                .setMobileNumber(SHOP_WALLET)
                .setAmount(total)
                .setComments("Order " + orderNo)
                .setFromRequest("OneStopKitchen")
                .setPayWithBonusPoints(withBonusPoints)
                .start(this, this);
    }

    @Override
    public void onSuccess(OKTransactionSuccessDetails details) {
        // The order is paid: details carries the transaction id, amount and new wallet balance.
        paid = details;
        Toast.makeText(this, "Paid " + details.getAmount() + ", transaction " + details.getTransatId(),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(String failure) {
        // The user left the payment, or it failed; the order stays unpaid.
        failed = failure;
    }
}
