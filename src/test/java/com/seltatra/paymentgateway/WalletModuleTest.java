/*
 * Drives the payment module end to end with Robolectric. WalletHostExample.pay starts the module,
 * and fillIn builds the login activity from the intent pay started and submits number and PIN.
 * signIn then feeds the server's SMS back as an SMS Retriever broadcast, so the module moves on to
 * its next fragment. Tests act on the fragment in ok_pay_container and check balances and points
 * on WalletServer or the host's paid field. A WalletServer runs for each test, answering on its
 * threads while waitFor runs the main looper.
 */
package com.seltatra.paymentgateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SubscriptionManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.seltatra.paymentgateway.authenticate.OKVerifyUser;
import com.seltatra.paymentgateway.authenticate.model.LoyaltyListModel;
import com.seltatra.paymentgateway.authenticate.view.BonusPointList;
import com.seltatra.paymentgateway.authenticate.view.ConfirmationFragment;
import com.seltatra.paymentgateway.authenticate.view.adapter.BonusAdapter;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;

import stubwallet.WalletServer;

/**
 * The wallet module against the wallet server stand-in, started from WalletHostExample: login
 * with PIN and OTP, then the payment or the bonus point screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletModuleTest {

    /**
     * The paying account; its balance and points are read from the server before and after each
     * step.
     */
    private static final String USER = "00959420000001";
    /**
     * A second merchant that holds points for USER beside the shop wallet in the bonus tests.
     */
    private static final String BAKERY = "00959790000002";

    private WalletServer server;
    private WalletHostExample host;

    @BeforeClass
    public static void retrofitAsOnADevice() {
        // Retrofit calls back on the main thread, as on a device, only when it sees the Android
        // VM; it decides once, when it is first used.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        new retrofit2.Retrofit.Builder();
        // Restored straight away, so only Retrofit's one-time platform check sees Dalvik;
        // @BeforeClass runs it before any test builds a Retrofit client.
        System.setProperty("java.vm.name", vm);
    }

    @Before
    public void setUp() {
        server = WalletServer.start();
        // Not made visible; the tests only read the intents it starts and the fields its listener
        // sets.
        host = Robolectric.buildActivity(WalletHostExample.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void paymentDropsTheBalanceByTheAmount() {
        double before = server.getBalance(USER);
        host.pay(12500, "1042", false);
        OKVerifyUser screen = login("1357");

        // findViewById on the activity finds the confirm button inside the fragment that signIn
        // waited for.
        screen.findViewById(R.id.confirmation).performClick();
        waitFor(() -> host.paid != null);

        // With 50000 before, 37500 must remain; the shop check holds only if that wallet held
        // nothing before this payment.
        assertEquals(before - 12500, server.getBalance(USER), 0.001);
        assertEquals(12500, server.getBalance(WalletHostExample.SHOP_WALLET), 0.001);
        assertEquals("0", host.paid.getResultcode());
        // The reported balance is a whole-number string: the cast drops the fraction, so 37500.0
        // is compared as 37500.
        assertEquals(String.valueOf((long) (before - 12500)), host.paid.getBalance());
    }

    @Test
    public void withTwoSimsTheUserPicksTheOneForTheCode() {
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Two active SIMs, after READ_PHONE_STATE is granted, make the module ask which SIM gets
        // the code. fillIn is called alone so the dialog can be answered before signIn delivers
        // the SMS.
        shadowOf(host.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setIccId("8995010000000000011").setCarrierName("MPT").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).setIccId("8995050000000000022").setCarrierName("Ooredoo").buildSubscriptionInfo());
        host.pay(12500, "1046", false);
        OKVerifyUser screen = fillIn("1357");
        idle();

        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Select the SIM card for 09420000001", ((TextView) dialog.findViewById(R.id.txtSim)).getText().toString());
        assertEquals("Ooredoo", ((TextView) dialog.findViewById(R.id.txtSimTwo)).getText().toString());
        dialog.findViewById(R.id.slotTwoLayout).performClick();
        // Picking slot two lets the login go on; signIn then delivers the code, and the
        // confirmation fragment completes the payment.
        currentFragment(signIn(screen), ConfirmationFragment.class).getView().findViewById(R.id.confirmation).performClick();
        waitFor(() -> host.paid != null);
        assertEquals(12500, server.getBalance(WalletHostExample.SHOP_WALLET), 0.001);
    }

    @Test
    public void wrongPinIsRefused() {
        double before = server.getBalance(USER);
        host.pay(12500, "1043", false);
        // A wrong PIN still gets through the SMS step; the refusal only shows when the payment is
        // confirmed.
        OKVerifyUser screen = login("0000");

        screen.findViewById(R.id.confirmation).performClick();
        waitFor(() -> "Invalid PIN".equals(ShadowToast.getTextOfLatestToast()));

        // Compared with the balance from before, so nothing at all was taken.
        assertEquals(before, server.getBalance(USER), 0.001);
        assertNull(host.paid);
    }

    @Test
    public void bonusPointsAreListedOnePerMerchant() {
        host.pay(100, "1044", true);
        List<LoyaltyListModel> rows = bonusRows(login("1357"));

        // The user holds 300 and 75 points from the kitchen and 120 from the bakery.
        assertEquals(2, rows.size());
        assertEquals(WalletHostExample.SHOP_WALLET, rows.get(0).getMerchantId());
        assertEquals("One Stop Kitchen", rows.get(0).getMerchantName());
        // The two kitchen holdings are summed into one row, 300 + 75 = 375, with the shop's row
        // first and the bakery's second.
        assertEquals(375, Double.parseDouble(rows.get(0).getPoints()), 0.001);
        assertEquals(BAKERY, rows.get(1).getMerchantId());
        assertEquals(120, Double.parseDouble(rows.get(1).getPoints()), 0.001);
    }

    @Test
    public void transferAboveThePointsIsRefusedByTheApp() {
        host.pay(500, "1045", true);
        OKVerifyUser screen = login("1357");
        List<LoyaltyListModel> rows = bonusRows(screen);

        // A tap on the bakery row opens the amount dialog; 500 is more than its 120 points.
        currentFragment(screen, BonusPointList.class).onClick(rows.get(1));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.bonus_points)).setText("500");
        dialog.findViewById(R.id.tv_ok).performClick();
        idle();

        // The message comes from the app's own string, and the bakery points staying at 120 show
        // the transfer did not go through.
        assertEquals(screen.getString(R.string.you_dont_have), ShadowToast.getTextOfLatestToast());
        assertEquals(120, server.getPoints(USER, BAKERY), 0.001);
        assertNull(host.paid);
    }

    /**
     * Logs USER in on the screen the host's start opened: number and PIN, then the SMS with the
     * code that the server sent, delivered as the phone's SMS retriever does.
     */
    private OKVerifyUser login(String pin) {
        return signIn(fillIn(pin));
    }

    private OKVerifyUser fillIn(String pin) {
        // Robolectric records the intent pay started without launching it, so the login activity
        // is built here from that intent.
        Intent started = shadowOf(host).getNextStartedActivity();
        OKVerifyUser screen = Robolectric.buildActivity(OKVerifyUser.class, started).setup().get();
        ((EditText) screen.findViewById(R.id.ok_pay_mobile_number)).setText("09420000001");
        ((EditText) screen.findViewById(R.id.ok_pay_pin)).setText(pin);
        screen.findViewById(R.id.ok_pay_login).performClick();
        return screen;
    }

    private OKVerifyUser signIn(OKVerifyUser screen) {
        // The server must have sent the code first; the broadcast carries that SMS text with a
        // success status, as the SMS Retriever delivers it.
        waitFor(() -> server.getLastSms(USER) != null);
        screen.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, server.getLastSms(USER)));
        // Done once the module has put any fragment in ok_pay_container; callers check which one
        // with currentFragment.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.ok_pay_container) != null);
        return screen;
    }

    private List<LoyaltyListModel> bonusRows(OKVerifyUser screen) {
        BonusPointList list = currentFragment(screen, BonusPointList.class);
        waitFor(() -> list.recyclerView != null && ((BonusAdapter) list.recyclerView.getAdapter()).getItemCount() > 0);
        // Returns the adapter's own modelList field, read after the wait for at least one row.
        return ((BonusAdapter) list.recyclerView.getAdapter()).modelList;
    }

    private static <T extends Fragment> T currentFragment(OKVerifyUser screen, Class<T> type) {
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.ok_pay_container);
        assertNotNull(fragment);
        // Checked before the cast, so a wrong screen fails as an assertion and not as a
        // ClassCastException.
        assertTrue(type.isInstance(fragment));
        return type.cast(fragment);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while the server answers on its threads. */
    private static void waitFor(BooleanSupplier condition) {
        // Ten seconds in all: each pass idles the looper, tests the condition, then sleeps 20 ms
        // so the server threads can answer. An interrupt becomes an AssertionError that ends the
        // test.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
