/*
 * A Robolectric walk through the first launch. The township activity loads its list from the shop
 * server, and a township is chosen and confirmed. The intent that screen sends is replayed to
 * build the splash, and the splash's intent builds MainActivity, whose featured products must
 * match the server's. The second test stops at the township screen and checks the key the server
 * recorded for its calls.
 */
package com.quarizo.onestopkitchen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.quarizo.onestopkitchen.AppTestSupport.idle;
import static com.quarizo.onestopkitchen.AppTestSupport.print;
import static com.quarizo.onestopkitchen.AppTestSupport.visibleTexts;
import static com.quarizo.onestopkitchen.AppTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.activity.SplashScreenActivity;
import com.quarizo.onestopkitchen.ui.activity.TownShipActivity;
import com.quarizo.onestopkitchen.ui.activity.TownShipAdapter;
import com.quarizo.onestopkitchen.ui.fragment.HomePageFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.ShopServer;

/**
 * The program's start, as the launcher runs it: township choice, splash, then the home page.
 * It prints what each screen shows, so it is also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Started by AppTestSupport.startApp before each test; both tests compare the screens with
     * what it serves.
     */
    private ShopServer server;

    @Before
    public void startServer() {
        server = AppTestSupport.startApp();
    }

    @Test
    public void newInstallPicksTownshipAndReachesHomePage() {
        TownShipActivity township = Robolectric.buildActivity(TownShipActivity.class).setup().get();
        // The list fills from a server call, so the test waits for rows before printing or
        // tapping.
        waitFor(() -> township.townShipAdapter != null && township.townShipAdapter.getItemCount() > 0);
        print("Township", township.getWindow().getDecorView());

        // Null if row 0 was never laid out, hence the message.
        RecyclerView.ViewHolder first = township.cityList.findViewHolderForAdapterPosition(0);
        assertNotNull("the township list shows", first);
        ((TownShipAdapter.ProductSummaryHolder) first).subName.performClick();
        township.btnAddtoCart.performClick();
        // Advances the main looper's clock by three seconds, so work posted with a delay runs
        // before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        print("Township dialog", dialog.getWindow().getDecorView());
        dialog.findViewById(R.id.btn_ok).performClick();

        // Robolectric does not start the next activity itself: the test takes the recorded intent,
        // checks its target and builds the splash from it, and does the same for MainActivity
        // below.
        Intent toSplash = shadowOf(township).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), toSplash.getComponent().getClassName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, toSplash).setup().get();
        // The splash does not start MainActivity at once, so the test waits for the started
        // intent.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().visible().get();
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> home.featureProductRecyclerView != null);
        print("Home page", main.getWindow().getDecorView());

        List<String> shown = new ArrayList<>();
        RecyclerView featured = home.featureProductRecyclerView;
        // Names are read from the home page's data for as many rows as the adapter reports, so
        // both order and count must equal the server's featured list; the next check confirms the
        // first name is actually on screen.
        for (int i = 0; i < featured.getAdapter().getItemCount(); i++) {
            shown.add(home.homePageProducts.getData().get(i).getName());
        }
        assertEquals(server.getFeaturedProductNames(), shown);
        assertTrue(visibleTexts(featured).contains(shown.get(0)));
    }

    @Test
    public void launcherCallsCarryTheDevicesAndroidId() {
        // A new install's first calls come from the launcher, before any other screen exists, and
        // the id is read once per process: "0" would make every new install one and the same guest.
        TownShipActivity township = Robolectric.buildActivity(TownShipActivity.class).setup().get();
        waitFor(() -> township.townShipAdapter != null && township.townShipAdapter.getItemCount() > 0);
        // Before sign-in the server names each caller "device:" followed by the device's id.
        assertEquals("device:test-device", server.getLastCustomer());
    }
}
