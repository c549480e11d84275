/*
 * Robolectric tests of the payment module. One runs the host activity end to end and feeds the
 * payment screen's result back to it. The other places a PaymentFragment holding a request into
 * the payment activity and checks validateRequest. Both use the same key, which the module
 * refuses.
 */
package com.garrovo.my2c2psdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.garrovo.my2c2psdk.cores.My2c2pSDK;
import com.garrovo.my2c2psdk.cores.My3DSActivity;
import com.garrovo.my2c2psdk.ui.PaymentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

// The module is a library: it runs in any host application, so the shop's own is not needed.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class My2c2pModuleTest {

    /** Any non-empty Base64 text; it is no merchant key, so the module refuses it. */
    private static final String TEST_KEY = "dGVzdC1rZXk=";

    /**
     * The host's onCreate calls proceed, so after setup the payment activity's start is already
     * queued with the request code.
     */
    @Test
    public void exampleGetsTheResponseForTheRefusedKey() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HostExample.class)
                .putExtra("privateKey", TEST_KEY)
                .putExtra("secretKey", "test-secret");
        HostExample host = Robolectric.buildActivity(HostExample.class, start).setup().get();

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(My3DSActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(HostExample.PAYMENT_REQUEST, started.requestCode);

        // Built from the exact intent the host sent, the payment activity refuses the key and
        // finishes during setup. Its result code and data are then handed to the host as the
        // platform would hand them.
        My3DSActivity payment = Robolectric.buildActivity(My3DSActivity.class, started.intent).setup().get();
        assertTrue(payment.isFinishing());
        shadowOf(host).receiveResult(started.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());

        assertEquals("F", host.response.getStatus());
        assertEquals("Invalid My2c2pKey", host.response.getFailReason());
    }

    @Test
    public void validateRequestRefusesAnEmptyAndAMalformedField() {
        // The full request passes first, so each later false comes from the one field changed.
        assertTrue(paymentFragment(request()).validateRequest());

        My2c2pSDK emptyMerchant = request();
        emptyMerchant.merchantID = "";
        PaymentFragment emptyField = paymentFragment(emptyMerchant);
        assertFalse(emptyField.validateRequest());
        assertEquals(emptyField.getString(R.string.my2c2pSDK_empty_merchantID), emptyField.errorMessage);
        // Both failures share error code "99" and differ only in message, so the message tells
        // which check failed.
        assertEquals("99", emptyField.errorCode);

        My2c2pSDK badInvoice = request();
        badInvoice.uniqueTransactionCode = "INV#0001";
        PaymentFragment malformedField = paymentFragment(badInvoice);
        assertFalse(malformedField.validateRequest());
        assertEquals(malformedField.getString(R.string.my2c2pSDK_invalid_unique_transaction_code_special), malformedField.errorMessage);
        assertEquals("99", malformedField.errorCode);
    }

    /**
     * The fields HostExample sets, plus the card holder name and the country.
     */
    private static My2c2pSDK request() {
        My2c2pSDK sdk = new My2c2pSDK(TEST_KEY);
        sdk.secretKey = "test-secret";
        sdk.paymentUI = true;
        sdk.merchantID = "M0001";
        sdk.uniqueTransactionCode = "INV0001";
        sdk.desc = "Order INV0001";
        sdk.amount = 25.00;
        sdk.currencyCode = "764";
        sdk.cardHolderName = "Test Payer";
        sdk.panCountry = "TH";
        return sdk;
    }

    /** A PaymentFragment in the module's payment activity, holding the request. */
    private static PaymentFragment paymentFragment(My2c2pSDK sdk) {
        Bundle bundle = new Bundle();
        // The request travels as a Parcelable in a bundle under PARAMS, and that bundle travels in
        // the intent under PARAMS_BUNDLE.
        bundle.putParcelable(My2c2pSDK.PARAMS, sdk);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), My3DSActivity.class)
                .putExtra(My2c2pSDK.PARAMS_BUNDLE, bundle);
        // Only create() runs here, not the full setup() that the first test uses.
        ActivityController<My3DSActivity> activity = Robolectric.buildActivity(My3DSActivity.class, intent).create();

        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(bundle);
        // commitNow attaches the fragment before returning, so getString and validateRequest work
        // at once; no container is given because the test uses no view.
        activity.get().getSupportFragmentManager().beginTransaction().add(fragment, "payment").commitNow();
        return fragment;
    }
}
