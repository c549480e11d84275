/*
 * Drives a guest checkout end to end under Robolectric: a featured product goes into the cart, the
 * guest path leads to the address screen, and a payment method is chosen before the order is
 * confirmed. The tests share the cartWithAddress, checkoutWith and pay steps, then each follows
 * one route, passing results between activities by hand with receiveResult because Robolectric
 * runs each screen separately. Outcomes are checked on screen and in the records of the shop
 * server and the wallet server, both started fresh for each test. waitFor polls a condition while
 * queued work runs; settle also advances the main looper's clock.
 */
package com.quarizo.onestopkitchen;

import static com.quarizo.onestopkitchen.AppTestSupport.idle;
import static com.quarizo.onestopkitchen.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.quarizo.onestopkitchen.application.MyApplication;
import com.quarizo.onestopkitchen.paymentview.PaymentGateWay;
import com.quarizo.onestopkitchen.placepicker.PlacePickerActivity;
import com.quarizo.onestopkitchen.ui.activity.AuthorizeDotNetPaymentMethodActivity;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.fragment.AddAddressActivity;
import com.quarizo.onestopkitchen.ui.fragment.CartFragment;
import com.quarizo.onestopkitchen.ui.fragment.ConfirmOrderFragment;
import com.quarizo.onestopkitchen.ui.fragment.HomePageFragment;
import com.quarizo.onestopkitchen.ui.fragment.LoginFragment;
import com.quarizo.onestopkitchen.ui.fragment.OrderPaymentFragment;
import com.quarizo.onestopkitchen.ui.fragment.PaymentMethodFragment;
import com.quarizo.onestopkitchen.ui.fragment.ProductDetailFragment;
import com.seltatra.paymentgateway.authenticate.OKVerifyUser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShopServer;
import stubwallet.WalletServer;
import unnamed.BillingAddressEditFragment;
import unnamed.PaymentConfig;
import unnamed.PickedPlace;
import unnamed.PreferenceService;
import unnamed.RatingReviewFragment;
import unnamed.ShoppingFragment;

/**
 * Checkout from the home page as a guest, against the shop and wallet stand-ins: the address form,
 * then the payment methods up to the placed (and paid) order.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * Local form of the guest's phone; WALLET_USER is the same number with its leading 0 replaced
     * by 0095.
     */
    private static final String PHONE = "09420000001";
    private static final String WALLET_USER = "00959420000001";
    /**
     * The shop's wallet account, which the wallet payment test expects to hold the order total.
     */
    private static final String SHOP_WALLET = "00959790000001";

    private ShopServer server;
    private WalletServer wallet;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Set only by pickOnMap: the place the map screen returned.
     */
    private PickedPlace picked;

    @Before
    public void start() {
        server = AppTestSupport.startApp();
        wallet = WalletServer.start();
        // A static flag that outlives tests in the same process; reset so checkout again asks for
        // a login or guest choice.
        MyApplication.loginSkipped = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
        HomePageFragment home = (HomePageFragment) current();
        // The home page loads its featured products from the server; every test taps the first one
        // through cartWithAddress.
        waitFor(() -> home.featureProductRecyclerView != null && home.featureProductRecyclerView.getChildCount() > 0);
    }

    @After
    public void stop() {
        wallet.stop();
        // The screens leave the EventBus, which outlives a test.
        controller.pause().stop().destroy();
    }

    @Test
    public void guestSavesAnAddressAndPaysCashOnDelivery() {
        ConfirmOrderFragment confirm = checkoutWith("Cash On Delivery (COD)");
        // The total is read before confirming, while the confirm step is still the current screen.
        long total = confirm.orderTotal();
        confirm.confirmButton.performClick();
        waitFor(() -> current() instanceof OrderPaymentFragment);

        List<String> orders = server.getCheckoutOrders(server.getLastCustomer());
        assertEquals(1, orders.size());
        // The server records an order as fields joined by |, ending with method, total and status;
        // a cash order stays Pending.
        assertTrue(orders.get(0), orders.get(0).endsWith("|Cash On Delivery (COD)|" + total + "|Pending"));
        // Placing the order empties the server's cart.
        assertTrue(server.getCart(server.getLastCustomer()).isEmpty());

        // Done asks for a review of the service
        current().getView().findViewById(R.id.btnDone).performClick();
        waitFor(() -> current() instanceof RatingReviewFragment && current().getView() != null);
        assertEquals(main.getString(R.string.rate_our_service), main.getTitle().toString());
        current().getView().<EditText>findViewById(R.id.raEdtComments).setText("Quick delivery");
        current().getView().findViewById(R.id.btnContinue).performClick();
        waitFor(() -> current() instanceof HomePageFragment);
        // The review is kept as rating|comment; the test sets no rating, so 4 is what the screen
        // sends unchanged.
        assertEquals("4|Quick delivery", server.getAppReview(server.getLastCustomer()));
    }

    @Test
    public void webPaymentResultReachesTheApp() {
        ConfirmOrderFragment confirm = checkoutWith("Mobile Payment");
        confirm.confirmButton.performClick();
        ShadowActivity.IntentForResult started = waitForStartedActivity(PaymentGateWay.class);
        // Built from the intent main started, so it carries the order data that produced
        // requestPayload.
        PaymentGateWay gateway = Robolectric.buildActivity(PaymentGateWay.class, started.intent).setup().get();

        // The WebView posts the encrypted request to the payment page, which answers through the
        // page's JavaScript bridge.
        String page = post(PaymentConfig.Companion.getPaymentUrl(),
                "requestToJson=" + URLEncoder.encode(gateway.requestPayload, StandardCharsets.UTF_8));
        // Group 1 is the quoted argument of the page's call to the bridge.
        Matcher call = Pattern.compile("Android\\.showToast\\('(.*)'\\)").matcher(page);
        assertTrue(page, call.find());
        ((PaymentGateWay.JavascriptBridge) shadowOf(gateway.webView).getJavascriptInterface("Android")).showToast(call.group(1));
        // Calling the bridge as the page would ends the payment screen with its result.
        assertTrue(gateway.isFinishing());
        // Delivers that result to main as its onActivityResult.
        shadowOf(main).receiveResult(started.intent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());

        waitFor(() -> current() instanceof OrderPaymentFragment);
        String order = server.getCheckoutOrders(server.getLastCustomer()).get(0);
        assertTrue(order, order.contains("|Mobile Payment|") && order.endsWith("|Paid"));
        // The order is Paid and the server's history logs an entry with the Payments.WebPayment
        // method and a value beginning WP.
        assertTrue(server.getTransactionHistory().get(0).contains("|Payments.WebPayment|WP"));
    }

    @Test
    public void cardDetailsAreSavedAndComeBack() {
        ConfirmOrderFragment confirm = checkoutWith("Credit Card");
        confirm.confirmButton.performClick();
        ShadowActivity.IntentForResult started = waitForStartedActivity(AuthorizeDotNetPaymentMethodActivity.class);
        AuthorizeDotNetPaymentMethodActivity card = Robolectric.buildActivity(AuthorizeDotNetPaymentMethodActivity.class, started.intent).setup().get();
        card.nameEditText.setText("Aung Aung");
        card.cardNumberEditText.setText("4111111111111111");
        card.cardCodeEditText.setText("123");
        // Position 2 is the current year plus two in the eleven-year list.
        card.yearSpinner.setSelection(2);
        card.continueBtn.performClick();
        // The card screen finishes only on an accepted payment.
        waitFor(card::isFinishing);
        shadowOf(main).receiveResult(started.intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        waitFor(() -> current() instanceof OrderPaymentFragment);
        assertTrue(server.getCheckoutOrders(server.getLastCustomer()).get(0).endsWith("|Paid"));

        // A second screen, built without an intent, reads the card the first one stored.
        AuthorizeDotNetPaymentMethodActivity again = Robolectric.buildActivity(AuthorizeDotNetPaymentMethodActivity.class).setup().get();
        assertEquals("Aung Aung", again.nameEditText.getText().toString());
        assertEquals("4111111111111111", again.cardNumberEditText.getText().toString());
        // the security code is not kept, on the screen or in the database
        assertEquals("", again.cardCodeEditText.getText().toString());
        assertEquals("", again.database.creditCardDao().getCardDetails().getCardCvv());
        // Compared by item, so it holds whichever year position 2 was.
        assertEquals(card.yearSpinner.getSelectedItem(), again.yearSpinner.getSelectedItem());
    }

    @Test
    public void okDollarPaysOnTheWallet() {
        double before = wallet.getBalance(WALLET_USER);
        ConfirmOrderFragment confirm = checkoutWith("OK Dollar");
        long total = confirm.orderTotal();
        confirm.confirmButton.performClick();
        // One-element array, so the lambda can keep the intent it finds.
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes each intent in turn, dropping those for other screens until
        // the wallet verification screen's intent turns up.
        waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && OKVerifyUser.class.getName().equals(next.getComponent().getClassName())) started[0] = next;
            return started[0] != null;
        });
        OKVerifyUser okDollar = Robolectric.buildActivity(OKVerifyUser.class, started[0]).setup().get();
        ((EditText) okDollar.findViewById(com.seltatra.paymentgateway.R.id.ok_pay_mobile_number)).setText(PHONE);
        ((EditText) okDollar.findViewById(com.seltatra.paymentgateway.R.id.ok_pay_pin)).setText("1357");
        // Logging in makes the wallet server send a code by SMS to WALLET_USER.
        okDollar.findViewById(com.seltatra.paymentgateway.R.id.ok_pay_login).performClick();
        waitFor(() -> wallet.getLastSms(WALLET_USER) != null);
        // Broadcasting SMS_RETRIEVED_ACTION with a success Status and the SMS text plays the part
        // of the Play services SMS Retriever, handing the code to the screen.
        okDollar.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, wallet.getLastSms(WALLET_USER)));
        // The confirmation fragment appears in the container once the code is accepted.
        waitFor(() -> okDollar.getSupportFragmentManager().findFragmentById(com.seltatra.paymentgateway.R.id.ok_pay_container) != null);
        okDollar.findViewById(com.seltatra.paymentgateway.R.id.confirmation).performClick();

        waitFor(() -> current() instanceof OrderPaymentFragment);
        // The payer loses exactly the total and the shop wallet holds it, within 0.001 for the
        // doubles.
        assertEquals(before - total, wallet.getBalance(WALLET_USER), 0.001);
        assertEquals(total, wallet.getBalance(SHOP_WALLET), 0.001);
        assertTrue(server.getCheckoutOrders(server.getLastCustomer()).get(0).endsWith("|OK Dollar|" + total + "|Paid"));
    }

    @Test
    public void pickupPointOrderIsPlaced() {
        CartFragment cart = cartWithAddress(false);
        // Pickup instead of delivery; the list of pickup points opens next.
        cart.rb_pickup_point.performClick();
        cart.btnPickupPointLocation.performClick();
        // More than one child means the row at position 1 is there to tap.
        waitFor(() -> current() instanceof ShoppingFragment && ((ShoppingFragment) current()).pickupPointList.getChildCount() > 1);
        ((ShoppingFragment) current()).pickupPointList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The cart shows the chosen point by name.
        waitFor(() -> current() == cart && cart.tvPickupName.getText().toString().equals("Hlaing Store"));
        // settle lets the clock run while waiting for the payment methods screen.
        settle(() -> current() instanceof PaymentMethodFragment);
        ConfirmOrderFragment confirm = pay("Cash On Delivery (COD)");
        // For a pickup order the confirm step shows the point's name where the address would go.
        assertEquals("Hlaing Store", confirm.tv_addresss.getText().toString());
        confirm.confirmButton.performClick();
        waitFor(() -> current() instanceof OrderPaymentFragment);
        assertEquals(1, server.getCheckoutOrders(server.getLastCustomer()).size());
        // The server stores the chosen point by its id, 2.
        assertEquals(Integer.valueOf(2), server.getPickupPoint(server.getLastCustomer()));
        OrderPaymentFragment done = (OrderPaymentFragment) current();
        // The placed-order screen shows name, street and area joined by ", ".
        assertEquals("Hlaing Store, 45 River Street, Hlaing", done.binding.tvShippingAddress.getText().toString());
    }

    @Test
    public void mapPickFillsTheAddress() {
        cartWithAddress(true);
        // The checkout address is sent as address|latitude|longitude, with the address trimmed.
        assertEquals(picked.getAddress().trim() + "|" + picked.getLatLng().latitude + "|" + picked.getLatLng().longitude,
                server.getCheckoutAddress(server.getLastCustomer()));
    }

    @Test
    public void addressEditOpensTheAddressChoice() {
        CartFragment cart = cartWithAddress(false);
        cart.btn_edit.performClick();
        // The edit opens a sheet of saved addresses; its recycler view must exist before its row
        // count is read.
        waitFor(() -> cart.addressSheet.isAdded() && cart.addressSheet.recyclerView != null);
        assertEquals(cart.addresses.size(), cart.addressSheet.recyclerView.getAdapter().getItemCount());
        // The sheet does not replace the cart in the container.
        assertTrue(current() == cart);
    }

    @Test
    public void aMethodChosenAgainAfterAnotherIsTheOneSaved() {
        checkoutWith("Cash On Delivery (COD)");
        // Back returns to the payment method list, where another method is chosen.
        main.onBackPressed();
        idle();
        pay("Mobile Payment");
        main.onBackPressed();
        idle();
        pay("Cash On Delivery (COD)");
        // ConfirmOrderFragment keeps the chosen method's key in a static field; the last choice
        // wins, here the cash key.
        assertEquals("Payments.CashOnDelivery", ConfirmOrderFragment.selectedPaymentMethod);
    }

    /** A user who has not allowed the location yet picks the place the map shows. */
    private void pickOnMap(AddAddressActivity addressScreen, BillingAddressEditFragment form) {
        form.img_pick.performClick();
        // The tap asks for the location permission; Robolectric records the request instead of
        // showing a dialog.
        ShadowActivity.PermissionsRequest asked = shadowOf(addressScreen).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new int array of that length is all 0, and 0 is PERMISSION_GRANTED, so every
        // permission reads as granted.
        addressScreen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // With the permission granted, the screen starts the map picker for a result.
        ShadowActivity.IntentForResult started = shadowOf(addressScreen).getNextStartedActivityForResult();
        PlacePickerActivity picker = Robolectric.buildActivity(PlacePickerActivity.class, started.intent).setup().visible().get();
        TextView name = picker.findViewById(R.id.textViewPlaceName);
        // The chosen button shows once the map has resolved a place name.
        waitFor(() -> picker.findViewById(R.id.place_chosen_button).getVisibility() == View.VISIBLE);
        assertEquals("7 Golden Valley Road", name.getText().toString());
        picker.findViewById(R.id.place_chosen_button).performClick();
        shadowOf(addressScreen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The place comes back under ADDRESS_INTENT; its trimmed address must fill the first
        // address line.
        picked = shadowOf(picker).getResultIntent().getParcelableExtra("ADDRESS_INTENT");
        assertEquals(picked.getAddress().trim(), form.addressOne.getText().toString());
    }

    /**
     * From the home page to the confirm step as a guest: a featured product into the cart, the
     * checkout refused an address without its street, then a full one, and the payment method of
     * the given name.
     */
    private ConfirmOrderFragment checkoutWith(String paymentMethod) {
        CartFragment cart = cartWithAddress(false);
        cart.checkoutBtn.performClick();
        // settle lets the clock run until the payment methods screen shows.
        settle(() -> current() instanceof PaymentMethodFragment);
        return pay(paymentMethod);
    }

    private CartFragment cartWithAddress(boolean pickOnMap) {
        HomePageFragment home = (HomePageFragment) current();
        home.featureProductRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // productDetail non-null means the detail has loaded, so adding to the cart can work.
        waitFor(() -> current() instanceof ProductDetailFragment && ((ProductDetailFragment) current()).productDetail != null);
        ((ProductDetailFragment) current()).addtoCartBtn.performClick();
        // The server's cart for the current customer must hold the product before the cart screen
        // opens.
        waitFor(() -> server.getLastCustomer() != null && !server.getCart(server.getLastCustomer()).isEmpty());

        shadowOf(main).clickMenuItem(R.id.menu_cart);
        // Waits for the cart screen and its enabled checkout button.
        waitFor(() -> current() instanceof CartFragment && ((CartFragment) current()).checkoutBtn.isEnabled());
        CartFragment cart = (CartFragment) current();
        // With nobody logged in, this first checkout tap leads to the login screen.
        cart.checkoutBtn.performClick();
        waitFor(() -> current() instanceof LoginFragment && ((LoginFragment) current()).btnGuest != null);
        ((LoginFragment) current()).btnGuest.performClick();
        // As a guest the app returns to the same cart; the next tap opens the address screen.
        waitFor(() -> current() == cart);
        cart.checkoutBtn.performClick();

        ShadowActivity.IntentForResult started = waitForStartedActivity(AddAddressActivity.class);
        AddAddressActivity addressScreen = Robolectric.buildActivity(AddAddressActivity.class, started.intent).setup().visible().get();
        // The form sits in the address screen's android.R.id.custom container.
        BillingAddressEditFragment form = (BillingAddressEditFragment) addressScreen.getSupportFragmentManager().findFragmentById(android.R.id.custom);
        // Waits for the phone validator and a state list with more than one entry.
        waitFor(() -> form.phoneValidator != null && form.stateSpinner.getCount() > 1);
        // State, then township; a list that arrives late resets its spinner, so pick again until
        // the choice holds.
        int[] holds = {0, 0};
        // Polls in 100 ms rounds: picks state 1, then township 1 once the townships for state id
        // 12 have come; holds[0] counts consecutive rounds with state 12 and city 1 and must pass
        // 5, so six rounds in a row.
        settle(() -> {
            // holds[1] counts consecutive rounds in which state 12 shows no townships.
            boolean noTownships = form.stateId.equals("12") && form.citySpinner.getCount() <= 1;
            holds[1] = noTownships ? holds[1] + 1 : 0;
            if (form.stateSpinner.getSelectedItemPosition() != 1) {
                form.stateSpinner.setSelection(1);
            } else if (holds[1] > 5) {
                form.stateSpinner.setSelection(0);
            } else if (form.stateId.equals("12") && form.citySpinner.getCount() > 1 && form.citySpinner.getSelectedItemPosition() != 1) {
                form.citySpinner.setSelection(1);
            }
            holds[0] = form.stateId.equals("12") && form.cityId.equals("1") ? holds[0] + 1 : 0;
            return holds[0] > 5;
        });
        form.fullName.setText("Aung Aung");
        form.phoneNumber.setText(PHONE);
        idle();
        // Number of requests the server has seen so far.
        int requests = server.getRequests().size();
        form.btnContinue.performClick();
        idle();
        // Without a street the form stays and nothing is sent.
        assertEquals("no save without the street", requests, server.getRequests().size());

        if (pickOnMap) {
            pickOnMap(addressScreen, form);
        } else {
            form.addressOne.setText("12 Garden Road");
        }
        form.etHouseNumber.setText("7");
        form.btnContinue.performClick();
        // The second continue asks for confirmation in an AlertDialog; its positive button saves.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(addressScreen.isFinishing());
        // Delivers the address screen's result to main as its onActivityResult.
        shadowOf(main).receiveResult(started.intent, shadowOf(addressScreen).getResultCode(), shadowOf(addressScreen).getResultIntent());
        // The cart then lists two addresses, the one just entered first.
        waitFor(() -> cart.addresses != null && cart.addresses.size() == 2);
        assertEquals("Aung Aung", cart.addresses.get(0).getFirstName());
        // The web payment page is paid from this number, as after a login.
        PreferenceService.getInstance().putString(PreferenceService.MOBILE_NUMBER, PHONE);
        return cart;
    }

    private ConfirmOrderFragment pay(String paymentMethod) {
        PaymentMethodFragment payment = (PaymentMethodFragment) current();
        // Waits for both the rows and the server's list of methods.
        waitFor(() -> payment.rv_payment_types.getChildCount() > 0 && payment.paymentMethods != null);
        RecyclerView types = payment.rv_payment_types;
        int row = -1;
        // Keeps the last row whose method name matches the text the screen shows for it.
        for (int i = 0; i < payment.paymentMethods.size(); i++) {
            if (payment.paymentMethods.get(i).getName().equals(shownName(paymentMethod))) row = i;
        }
        assertTrue(paymentMethod, row >= 0);
        // Scrolls so a holder exists for the row before it is tapped.
        types.scrollToPosition(row);
        idle();
        types.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rel_root).performClick();
        // summary non-null means the confirm step has loaded the order.
        waitFor(() -> current() instanceof ConfirmOrderFragment && ((ConfirmOrderFragment) current()).summary != null);
        return (ConfirmOrderFragment) current();
    }

    /** The row text the payment screen shows for a method of the server's list. */
    private String shownName(String method) {
        // Two server method names are shown under app strings; any other is shown as sent.
        switch (method) {
            case "Cash On Delivery (COD)":
                return main.getString(R.string.payment_cod);
            case "OK Dollar":
                return main.getString(R.string.select_seltatra_payment);
            default:
                return method;
        }
    }

    private ShadowActivity.IntentForResult waitForStartedActivity(Class<?> screen) {
        waitFor(() -> {
            // peek leaves the intent queued, so a screen is found only when its intent is next;
            // the return then takes it.
            ShadowActivity.IntentForResult next = shadowOf(main).peekNextStartedActivityForResult();
            return next != null && screen.getName().equals(next.intent.getComponent().getClassName());
        });
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** Like waitFor, but lets the app's clock run too, for layout passes and delayed work. */
    private static void settle(BooleanSupplier condition) {
        waitFor(() -> {
            // Each round moves the main looper's clock 100 ms, running posted and delayed work due
            // by then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /**
     * Counts requests logged exactly as "GET " followed by the path.
     */
    private int requestsTo(String path) {
        int n = 0;
        for (String request : server.getRequests()) {
            if (request.equals("GET " + path)) n++;
        }
        return n;
    }

    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** A form POST, as the WebView makes it; answers the page. */
    private static String post(String url, String form) {
        try {
            // Sends the form as the page's submission would, as a url-encoded POST body.
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // Any answer other than 200 fails the test here.
            assertEquals(200, c.getResponseCode());
            ByteArrayOutputStream page = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                // read returns -1 at end of stream, ending the loop; bytes are collected in chunks
                // of up to 4096.
                for (int n; (n = in.read(buf)) > 0; ) {
                    page.write(buf, 0, n);
                }
            }
            return page.toString("UTF-8");
        } catch (java.io.IOException e) {
            // I/O errors fail the test with the cause kept.
            throw new AssertionError(e);
        }
    }
}
