/*
 * An activity that fills a payment request from its intent's keys and fixed order values, then
 * starts the module's payment screen for a result under PAYMENT_REQUEST. It keeps the returned
 * response in a field that the module test reads.
 */
package com.garrovo.my2c2psdk;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garrovo.my2c2psdk.cores.My2c2pResponse;
import com.garrovo.my2c2psdk.cores.My2c2pSDK;

/**
 * What a host app writes to take a payment with the 2C2P module: build the request, proceed,
 * read the response. The merchant's private and secret keys come from the merchant's 2C2P
 * account; here they come with the starting intent.
 */
public class HostExample extends AppCompatActivity {

    /**
     * The request code that proceed passes on; onActivityResult ignores results that arrive under
     * any other code.
     */
    public static final int PAYMENT_REQUEST = 1;

    /** The last payment's response, as the module returned it. */
    public My2c2pResponse response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both keys are read from extras that the caller puts in the starting intent; a missing
        // extra gives null.
        My2c2pSDK sdk = new My2c2pSDK(getIntent().getStringExtra("privateKey"));
        sdk.secretKey = getIntent().getStringExtra("secretKey");
        sdk.paymentUI = true;
        sdk.merchantID = "M0001";
        sdk.uniqueTransactionCode = "INV0001";
        sdk.desc = "Order INV0001";
        sdk.amount = 25.00;
        sdk.currencyCode = "764";

        sdk.proceed(this, PAYMENT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data leaves response unchanged, which is null until a payment has
        // returned.
        if (requestCode == PAYMENT_REQUEST && data != null) {
            // status "F": failed (respCode, failReason); "C": cancelled; else respCode tells
            response = data.getParcelableExtra("Response");
        }
    }
}
