/*
 * Drives the app under Robolectric against the ShopServer that is started fresh for each test. It
 * covers four flows: the drawer's Help row and the About and Privacy pages reached from it, push
 * messages that become notifications whose tap leads to the inbox, and the splash's update check,
 * which either downloads and installs a newer APK or goes on to MainActivity. Every activity a
 * test opens goes through open(), which records its controller so closeApp can tear it down
 * afterwards. Push messages are delivered on a separate thread that is joined before any assertion
 * runs.
 */
package com.quarizo.onestopkitchen;

import static com.quarizo.onestopkitchen.AppTestSupport.idle;
import static com.quarizo.onestopkitchen.AppTestSupport.print;
import static com.quarizo.onestopkitchen.AppTestSupport.visibleTexts;
import static com.quarizo.onestopkitchen.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import com.google.firebase.messaging.RemoteMessage;
import com.quarizo.onestopkitchen.fcm.MyFirebaseMessagingService;
import com.quarizo.onestopkitchen.ui.activity.InboxActivity;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.activity.SplashScreenActivity;
import com.quarizo.onestopkitchen.ui.activity.TownShipActivity;
import com.quarizo.onestopkitchen.ui.adapter.SliderMenuAdapter;
import com.quarizo.onestopkitchen.ui.fragment.AboutUsFragment;
import com.quarizo.onestopkitchen.ui.fragment.CategoryNewFragment;
import com.quarizo.onestopkitchen.ui.fragment.PrivacyPolicyFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.ShopServer;
import unnamed.CartStore;
import unnamed.HelpFragment;
import unnamed.NotificationRepository;
import unnamed.PreferenceService;

/**
 * Help and its pages from the drawer, a push message's tap opening the inbox, and the app
 * update's download and install.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    /**
     * Created fresh in startServer before each test; the tests read expected texts, topic bodies,
     * APK bytes and release settings from it.
     */
    private ShopServer server;
    /**
     * Controllers of the activities opened through open(), in opening order, so that closeApp can
     * take each one through pause, stop and destroy.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() {
        server = AppTestSupport.startApp();
    }

    @After
    public void closeApp() {
        // Only activities built through open() are listed, so a screen built any other way is not
        // taken down here.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void helpAboutAndPrivacyShowTheShopsText() throws InterruptedException {
        // MainActivity holds both the drawer fragment and the content container that the menu rows
        // replace.
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class));
        CategoryNewFragment drawer = (CategoryNewFragment) main.getSupportFragmentManager().findFragmentById(R.id.drawer_container);
        main.drawerLayout.openDrawer(GravityCompat.START);
        // Waits until the drawer list has laid out a row at position 4, the row this test taps and
        // then expects to have opened HelpFragment.
        waitFor(() -> drawer.customerInfo.findViewHolderForAdapterPosition(4) != null);
        // The menu takes no taps in its first two seconds (SliderMenuAdapter's click interval).
        Thread.sleep(2000);
        ((SliderMenuAdapter.ViewHolder) drawer.customerInfo.findViewHolderForAdapterPosition(4)).subName.performClick();
        idle();

        // current() returns whatever fragment sits in the content container, so this cast is what
        // checks that the tapped row opened Help.
        HelpFragment help = (HelpFragment) current(main);
        // The adapter is set once the help entries have loaded; each value the server serves must
        // then appear among the list's visible texts.
        waitFor(() -> help.rv_help_support.getAdapter() != null);
        print("Help", main.getWindow().getDecorView());
        for (String value : server.getHelpValues()) {
            assertTrue(value, visibleTexts(help.rv_help_support).contains(value));
        }

        // The link is looked up on the whole activity, so it is found in whichever fragment's
        // layout holds it at this point.
        main.findViewById(R.id.txt_about_us).performClick();
        idle();
        AboutUsFragment about = (AboutUsFragment) current(main);
        // aboutUsBody is set when the topic arrives; the WebView must then have been given exactly
        // the server's "about-us" body.
        waitFor(() -> about.aboutUsBody != null);
        assertEquals(server.getTopicBody("about-us"), loadedHtml(about.wv_about_us));

        // Popping the About entry goes back one screen; the wait lets the privacy link exist again
        // before it is clicked.
        main.getSupportFragmentManager().popBackStackImmediate();
        waitFor(() -> main.findViewById(R.id.txt_privacy_policy) != null);
        main.findViewById(R.id.txt_privacy_policy).performClick();
        idle();
        PrivacyPolicyFragment privacy = (PrivacyPolicyFragment) current(main);
        waitFor(() -> privacy.topicBody != null);
        assertEquals(server.getTopicBody("privacy-policy"), loadedHtml(privacy.wv_privacy_policy));
    }

    @Test
    public void pushMessageTapOpensTheInboxWithTheMessages() throws Exception {
        // The provider that the manifest declares for Picasso, which Robolectric does not create.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // create() runs the service's onCreate, and this same instance then receives every message
        // in the loop.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Two messages in this order, so the notification checked next must carry the second one's
        // text.
        for (String title : new String[]{"Weekend offer", "New arrivals"}) {
            Map<String, String> data = new HashMap<>();
            data.put("title", title);
            // body and message hold the same text, so the later assertions hold whichever of the
            // two keys the service reads.
            data.put("body", title + " in the shop now");
            data.put("message", title + " in the shop now");
            deliver(service, data);
        }

        Notification notification = latestNotification();
        assertEquals("New arrivals in the shop now", shadowOf(notification).getContentText().toString());
        // Building MainActivity from the notification's saved content intent acts out the tap; the
        // activity is expected to forward straight to InboxActivity.
        MainActivity main = open(Robolectric.buildActivity(MainActivity.class, shadowOf(notification.contentIntent).getSavedIntent()));
        Intent toInbox = shadowOf(main).getNextStartedActivity();
        assertEquals(InboxActivity.class.getName(), toInbox.getComponent().getClassName());
        // Robolectric only records started activities, so the forwarded intent is built into a
        // real InboxActivity here.
        InboxActivity inbox = open(Robolectric.buildActivity(InboxActivity.class, toInbox));
        print("Inbox", inbox.getWindow().getDecorView());
        ListView list = inbox.findViewById(R.id.rvInboxNotfy);
        // Exactly the two delivered messages, which holds only if the inbox store started this
        // test empty.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(visibleTexts(list).containsAll(Arrays.asList("Weekend offer", "New arrivals in the shop now")));

        // The toolbar's overflow item, as the inflated menu holds it.
        assertTrue(main.toolbar.getMenu().performIdentifierAction(R.id.menu_inbox, 0));
        // The menu action must record a new start of the inbox, after the one already taken off
        // the queue above.
        assertEquals(InboxActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushesWithTheTextInOneFieldOnlyAreShown() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Each pass puts the text under only one of the two keys, and the notification must still
        // show it.
        for (String key : new String[]{"body", "message"}) {
            Map<String, String> data = new HashMap<>();
            data.put("title", "Weekend offer");
            data.put(key, "Weekend offer by " + key);
            deliver(service, data);
            assertEquals("Weekend offer by " + key, shadowOf(latestNotification()).getContentText().toString());
        }
        // A notification payload with no data, received while the app is open.
        Bundle notificationOnly = new Bundle();
        // These entries use the gcm.n. keys that RemoteMessage reads as its notification part, so
        // the message carries its title and body there and nothing in its data map.
        notificationOnly.putString("gcm.n.e", "1");
        notificationOnly.putString("gcm.n.title", "Weekend offer");
        notificationOnly.putString("gcm.n.body", "Weekend offer in the notification");
        deliver(service, new RemoteMessage(notificationOnly));
        assertEquals("Weekend offer in the notification", shadowOf(latestNotification()).getContentText().toString());
        // The inbox store outlives a test in this process; the other push test counts from empty.
        NotificationRepository.getInstance(service).getWritableDatabase().delete(NotificationRepository.TABLE_NOTIFY, null, null);
    }

    @Test
    public void newerVersionDownloadsWithProgressAndInstalls() throws Exception {
        // Publishes version 20 as the current release; the test expects the app to treat it as
        // newer than itself and fetch it.
        server.releaseVersion(20);
        // A returning user: the launcher goes straight to the splash, which checks for an update.
        PreferenceService.getInstance().putString(PreferenceService.SELECTED_TOWNSHIP_KEY, "{\"CityName\":\"Yangon\"}");
        // With a township stored, TownShipActivity is expected to forward at once to the splash,
        // and that recorded start is used to build it.
        TownShipActivity township = open(Robolectric.buildActivity(TownShipActivity.class));
        SplashScreenActivity splash = open(Robolectric.buildActivity(SplashScreenActivity.class, shadowOf(township).getNextStartedActivity()));
        // The splash stays with the progress until the install starts.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The first start the splash records must be the install view intent, not the move on to
        // the shop.
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());

        // The whole download finished before the install intent was sent, so the bar must read
        // 100.
        assertEquals(100, splash.progressBar.getProgress());
        File apk = new File(CartStore.getDownloadDirectory(splash), CartStore.apkFileName);
        // The saved file must hold exactly the bytes the server served.
        assertArrayEquals(server.getApkFile(), Files.readAllBytes(apk.toPath()));
        // The install intent points at the APK through the app's FileProvider authority, with the
        // package-archive MIME type set beside it.
        assertEquals(FileProvider.getUriForFile(splash, "com.quarizo.onestopkitchen.share", apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void failedUpdateDownloadGoesOnToTheShop() throws Exception {
        int refused;
        // Binding port 0 takes a free port from the system; closing the socket at the end of the
        // try leaves nothing listening there, so the download's connection is expected to be
        // refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            refused = socket.getLocalPort();
        }
        // The release advertises its APK on that closed port.
        server.releaseVersion(20, "http://127.0.0.1:" + refused + "/app.apk");
        PreferenceService.getInstance().putString(PreferenceService.SELECTED_TOWNSHIP_KEY, "{\"CityName\":\"Yangon\"}");
        TownShipActivity township = open(Robolectric.buildActivity(TownShipActivity.class));
        SplashScreenActivity splash = open(Robolectric.buildActivity(SplashScreenActivity.class, shadowOf(township).getNextStartedActivity()));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // After the failed download the splash must move on to MainActivity and finish itself.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * Records the controller for closeApp, then setup() takes the activity from create through
     * resume.
     */
    private <T extends Activity> T open(ActivityController<T> controller) {
        started.add(controller);
        return controller.setup().visible().get();
    }

    /** Firebase delivers messages on a background thread, not on the main thread. */
    private static void deliver(MyFirebaseMessagingService service, Map<String, String> data) throws InterruptedException {
        // The "x@fcm" address only fills the builder's required argument; the test reads nothing
        // back from it, only from the data map.
        deliver(service, new RemoteMessage.Builder("x@fcm").setData(data).build());
    }

    private static void deliver(MyFirebaseMessagingService service, RemoteMessage message) throws InterruptedException {
        // onMessageReceived runs on its own thread, as Firebase runs it; join() makes the caller
        // wait until the handler has returned, so the notification exists before any assertion.
        Thread delivery = new Thread(() -> service.onMessageReceived(message));
        delivery.start();
        delivery.join();
    }

    private static Notification latestNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first entry the shadow manager lists; each push test reads it right after a
        // delivery and expects the text of the message it just sent.
        return shadowOf(manager).getAllNotifications().get(0);
    }

    private static Fragment current(MainActivity main) {
        // The content container that the drawer rows and links fill; the drawer itself lives in
        // R.id.drawer_container.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static String loadedHtml(WebView webView) {
        // Reads the HTML last passed to loadDataWithBaseURL, as the shadow WebView records it; a
        // page loaded through any other call would not show up here.
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }
}
