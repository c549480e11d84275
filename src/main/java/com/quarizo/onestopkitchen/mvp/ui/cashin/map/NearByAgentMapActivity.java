/*
 * Shows one agent's location on a Google map and draws a route to it from the user's coordinates.
 * onCreate inflates the layout, binds the toolbar and calls initViews, which reads the agent
 * record from the launching intent and asks the map fragment for the map asynchronously. When
 * onMapReady delivers the map and a location permission is held, loadRoute places the marker and
 * starts a DirectionsFetcher request, whose listener hands the encoded polyline to drawRoute. The
 * map, marker, last drawn polyline and agent record are fields shared by these callbacks.
 */
package com.quarizo.onestopkitchen.mvp.ui.cashin.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.cashin.cashinresponsemodel.ContentItem;

import java.util.List;

import unnamed.DirectionsFetcher;
import unnamed.MessageDisplay;
import androidx.core.content.ContextCompat;

@SuppressLint("ValidFragment")
public class NearByAgentMapActivity extends MessageDisplay implements OnMapReadyCallback {

    @BindView(R.id.tool_filter_map)
    public Toolbar toolFilterMap;

    public String tag = NearByAgentMapActivity.class.getSimpleName();
    public ContentItem contentItem;
    public GoogleMap googleMap;
    public Marker marker;
    public Polyline polyline;
    /**
     * Receives the result of requestDirections; only the route's encoded polyline is used, and an
     * error leaves the map unchanged.
     */
    public DirectionsFetcher.DirectionsListener routeCallback = new DirectionsFetcher.DirectionsListener() {
        @Override
        public void onRouteReceived(DirectionsFetcher.Route route) {
            final String polyline = route.getEncodedPolyline();
            drawRoute(polyline);
        }

        @Override
        public void onError(Throwable throwable) {

        }
    };

    /**
     * Shows a marker at the given position on the map and moves the camera to it.
     */
    public final void showLocationMarker(LatLng latLng) {
        // A null position, which getContentLatLng returns when the record has no location, leaves
        // the map untouched.
        if (latLng == null) {
            return;
        }

        if (marker != null) {
            marker.remove();
        }

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_black));
        if (marker == null) {
            marker = googleMap.addMarker(markerOptions);
        }

        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
    }

    /**
     * Builds the route style: the decoded points in order, a 10-pixel stroke in the polyline_color
     * resource, drawn geodesic so long segments follow the earth's curve.
     */
    public final PolylineOptions createPolyline(List<LatLng> latLngs) {

        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.addAll(latLngs);
        polylineOptions.width(10.0f);
        polylineOptions.geodesic(true);

        polylineOptions.color(getResources().getColor(R.color.polyline_color));

        return polylineOptions;
    }

    /**
     * Picks the agent position: the current location when present, else the home location, else
     * null. A record with only a home location yields that point; one with neither yields null, so
     * no marker is shown and requestDirections skips the request.
     */
    public final LatLng getContentLatLng() {
        if (contentItem == null) {
            return null;
        }

        if (contentItem.getCurrentLocation() != null) {
            return new LatLng(contentItem.getCurrentLocation().getLatitude(), contentItem.getCurrentLocation().getLongitude());
        } else if (contentItem.getHomeLocation() != null) {
            return new LatLng(contentItem.getHomeLocation().getLatitude(), contentItem.getHomeLocation().getLongitude());
        }

        return null;
    }

    public final void initViews() {
        // If the "data" extra is absent, contentItem stays null and loadRoute later does nothing.
        contentItem = (ContentItem) getIntent().getSerializableExtra("data");
        try {

            SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);


            // Without the map fragment, getMapAsync is never called, so onMapReady and everything
            // after it never runs.
            if (fragment != null) {
                fragment.getMapAsync(this);
            }

        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }


        toolFilterMap.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_nav_arrow_back));
        toolFilterMap.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        this.googleMap.getUiSettings().setZoomControlsEnabled(true);

        // setMyLocationEnabled needs fine or coarse location permission; with neither granted the
        // method stops here, so no marker or route is drawn.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        this.googleMap.setMyLocationEnabled(true);
        //Load a route between the two marked points
        loadRoute();
    }

    public final void loadRoute() {
        try {

            if (googleMap == null) {
                showMessage(getString(R.string.please_update_play));
                finish();
                return;
            }

            if (contentItem == null) {
                return;
            }

            showLocationMarker(getContentLatLng());
            // Origin is the user's coordinates stored on the record; destination is the same point
            // used for the marker.
            requestDirections(new LatLng(contentItem.getUserLatitude(), contentItem.getUserLongitude()), getContentLatLng());

        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    public final void drawRoute(String encodedPolyline) {
        // Decoding runs on the calling thread; only the map changes are posted to the UI thread,
        // where map objects must be changed.
        final List<LatLng> points = PolyUtil.decode(encodedPolyline);
        runOnUiThread(new Runnable() {
            public void run() {
                final PolylineOptions polylineOptions = createPolyline(points);
                if (googleMap != null && polylineOptions != null) {
                    // Removing the previous line first keeps a single route on the map when more
                    // than one result arrives.
                    if (polyline != null) {
                        polyline.remove();
                    }
                    polyline = googleMap.addPolyline(polylineOptions);
                }
            }
        });
    }

    public final void requestDirections(LatLng origin, LatLng destination) {
        if (origin == null || destination == null) {
            return;
        }

        DirectionsFetcher directionsFetcher = new DirectionsFetcher(this, origin, destination, null, routeCallback);
        directionsFetcher.requestDirections();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife can find tool_filter_map, and initViews
        // uses that bound toolbar.
        setContentView(R.layout.fragment_cash_in_map);

        ButterKnife.bind(this);
        initViews();
    }
}
