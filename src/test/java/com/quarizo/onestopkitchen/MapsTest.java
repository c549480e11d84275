/*
 * Runs the near-by agent list, an agent's route map and the map point picker under Robolectric,
 * with the device location fixed by the "stub.location" system property and with location
 * permissions granted in setUp. The near-by test reaches the agent list from PaymentMethodFragment
 * and checks that agents come nearest first by a flat distance from the fixed point. It then opens
 * an agent row and inspects the GoogleMap's marker and route. The picker tests read the marker at
 * the fixed point, then either tap a new point and check the result intent, or grant location only
 * after the screen has started. mapOf waits for the map callback before any map is read.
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

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.quarizo.onestopkitchen.model.cashin.cashinresponsemodel.ContentItem;
import com.quarizo.onestopkitchen.mvp.ui.cashin.NearByOk$ServiceFragment;
import com.quarizo.onestopkitchen.mvp.ui.cashin.map.NearByAgentMapActivity;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.activity.MapsActivity;
import com.quarizo.onestopkitchen.ui.fragment.PaymentMethodFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import stubserver.ShopServer;

/**
 * The near-by agents from the payment screen, an agent's route on the map, and the map point
 * picker, with the customer at a set location (the "stub.location" setting).
 */
@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    /** Near Kamayut: of the data file's agents, Kamayut's is nearest, then Hlaing's. */
    private static final double LAT = 16.8300;
    /**
     * At LAT 16.83 a degree of longitude counts about 0.957 of a degree of latitude in distance().
     */
    private static final double LNG = 96.1250;

    private ShopServer server;

    @Before
    public void setUp() {
        // Set before startApp so the location the app reads during the test is this point, given
        // as "16.83,96.125".
        System.setProperty("stub.location", LAT + "," + LNG);
        // Granted up front so screens find location already allowed;
        // locationAllowedAtTheAskShowsTheFixOnTheMap denies both again for itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        server = AppTestSupport.startApp();
    }

    @After
    public void tearDown() {
        // Cleared so the fixed location does not carry into other test classes run in the same
        // JVM.
        System.clearProperty("stub.location");
    }

    @Test
    public void nearByAgentsNearestFirstAndRouteToOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // the payment step, as the cart opens it once an address is known
        main.openFragment(new PaymentMethodFragment());
        idle();
        PaymentMethodFragment payment = (PaymentMethodFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The link must be both shown and wired before the click, or performClick would have
        // nothing to run.
        waitFor(() -> payment.txt_nearby_service.getVisibility() == View.VISIBLE && payment.txt_nearby_service.hasOnClickListeners());
        payment.txt_nearby_service.performClick();
        idle();

        NearByOk$ServiceFragment nearBy = (NearByOk$ServiceFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> nearBy.adapter != null && nearBy.adapter.getItemCount() > 0);
        idle();
        print("Near-by agents", nearBy.getView());
        // items is read straight from the adapter, in the order the list shows its rows.
        List<ContentItem> agents = nearBy.adapter.items;
        assertEquals("Kamayut Money Point", agents.get(0).getBusinessName());
        assertEquals("Hlaing Cash Desk", agents.get(1).getBusinessName());
        // Checks each neighbouring pair, so the whole list must be sorted by distance(), not only
        // the first two names.
        for (int i = 1; i < agents.size(); i++) {
            assertTrue("nearest first", distance(agents.get(i - 1)) <= distance(agents.get(i)));
        }
        assertTrue(visibleTexts(nearBy.rvAgents).contains("Kamayut Money Point"));

        // a row opens the agent on the map with the route from the customer
        nearBy.rvAgents.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click only records a start of NearByAgentMapActivity, so the screen is built
        // from that intent next.
        Intent toMap = shadowOf(main).getNextStartedActivity();
        assertEquals(NearByAgentMapActivity.class.getName(), toMap.getComponent().getClassName());
        NearByAgentMapActivity mapScreen = Robolectric.buildActivity(NearByAgentMapActivity.class, toMap).setup().visible().get();
        GoogleMap map = mapOf(mapScreen);
        // The route is drawn only after the directions reply, so the polyline list is polled until
        // it fills.
        waitFor(() -> !map.getPolylines().isEmpty());

        LatLng agent = new LatLng(agents.get(0).getCurrentLocation().getLatitude(), agents.get(0).getCurrentLocation().getLongitude());
        List<Marker> markers = map.getMarkers();
        // One marker only, at the agent; the customer's end is shown by the my-location layer, not
        // by a marker.
        assertEquals(1, markers.size());
        assertNear(agent, markers.get(0).getPosition());
        assertTrue("the customer's end is the my-location layer", map.isMyLocationEnabled());
        Polyline route = map.getPolylines().get(0);
        List<LatLng> points = route.getPoints();
        assertTrue("a route with points between the ends", points.size() > 2);
        // The route must start at the fixed customer location and end at the agent, each within
        // 1e-5 degrees.
        assertNear(new LatLng(LAT, LNG), points.get(0));
        assertNear(agent, points.get(points.size() - 1));
        // The server's recorded request lines must include a directions request, in the form "GET
        // maps/api/directions/json?...".
        assertTrue(server.getRequests().stream().anyMatch(r -> r.startsWith("GET maps/api/directions/json?")));
    }

    @Test
    public void mapsActivityReturnsThePickedPoint() {
        ActivityController<MapsActivity> controller = Robolectric.buildActivity(MapsActivity.class).setup().visible();
        MapsActivity picker = controller.get();
        GoogleMap map = mapOf(picker);
        waitFor(() -> !map.getMarkers().isEmpty());
        // The picker's first marker starts at the fixed location.
        assertNear(new LatLng(LAT, LNG), map.getMarkers().get(0).getPosition());

        LatLng tapped = new LatLng(16.8500, 96.1500);
        // Calls the registered click listener directly with the point, as a tap on the map would.
        map.getOnMapClickListener().onMapClick(tapped);
        // Moves the main looper's clock on by 600 ms, so that any work the tap posted with a delay
        // up to then has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // the user leaves the app for a moment and comes back before confirming
        controller.pause().stop().start().resume();
        idle();
        // The picked point must have survived the stop and start, since it is read only when this
        // button is pressed.
        picker.findViewById(R.id.btn_map_locate).performClick();

        assertTrue(picker.isFinishing());
        // The result code that the picker sets, with the point carried in the "map_lat" and
        // "map_long" extras; if an extra were missing, its 0 default would fail the 1e-9 check.
        assertEquals(2, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(tapped.latitude, result.getDoubleExtra("map_lat", 0), 1e-9);
        assertEquals(tapped.longitude, result.getDoubleExtra("map_long", 0), 1e-9);
    }

    @Test
    public void locationAllowedAtTheAskShowsTheFixOnTheMap() {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Undoes setUp's grant so that the screen starts without location.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        ActivityController<MapsActivity> controller = Robolectric.buildActivity(MapsActivity.class).setup().visible();
        idle();
        // the permission dialog pauses the screen; it resumes once the user allows
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        // The grant followed by pause and resume acts out the dialog closing; the marker must then
        // appear at the fixed location.
        controller.pause().resume();
        GoogleMap map = mapOf(controller.get());
        waitFor(() -> !map.getMarkers().isEmpty());
        assertNear(new LatLng(LAT, LNG), map.getMarkers().get(0).getPosition());
    }

    private static GoogleMap mapOf(FragmentActivity activity) {
        SupportMapFragment fragment = (SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map);
        assertNotNull(fragment);
        // A one-element array, because the callback lambda cannot assign a local variable; it is
        // filled once the map is ready.
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        return map[0];
    }

    private static double distance(ContentItem item) {
        // A flat approximation in degrees, with longitude scaled by cos(LAT); for example, an
        // agent 0.01 north and 0.01 east gives dLng 0.00957 and a distance of about 0.0138. It is
        // used only for ordering, so the unit does not matter.
        double dLat = item.getCurrentLocation().getLatitude() - LAT;
        double dLng = (item.getCurrentLocation().getLongitude() - LNG) * Math.cos(Math.toRadians(LAT));
        return Math.hypot(dLat, dLng);
    }

    private static void assertNear(LatLng expected, LatLng actual) {
        // 1e-5 degrees is about 1.1 m of latitude.
        assertEquals(expected.latitude, actual.latitude, 1e-5);
        assertEquals(expected.longitude, actual.longitude, 1e-5);
    }
}
