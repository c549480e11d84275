/*
 * Lets the user pick a point on a Google map and returns its coordinates to the calling activity.
 * onCreate asks for location permission, prepares a high-accuracy LocationRequest and builds a
 * GoogleApiClient for the fused location API; onStart and onResume connect the client and onStop
 * disconnects it. The first fix, from onConnected's last-known location or else the first location
 * update, is stored in latitude and longitude and triggers getMapAsync, and onMapReady places the
 * marker there. After that, map taps and camera-idle events overwrite the same two fields and
 * animate the marker, and each finished animation starts a background reverse-geocode that writes
 * a place name into locationText. The locate button returns the point with result code 2; back and
 * the toolbar arrow return code 22 without extras.
 */
package com.quarizo.onestopkitchen.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.quarizo.onestopkitchen.R;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import androidx.core.app.ActivityCompat;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import androidx.core.content.ContextCompat;
import unnamed.PreferenceService;
import unnamed.TextConverter;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

public class MapsActivity extends BaseActivity implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private SupportMapFragment mapFragment;
    /**
     * The picked point, read by the locate button and the my-location button; both stay 0.0 until
     * the first fix is stored.
     */
    private double latitude, longitude;
    /**
     * While false, onLocationChanged may place a marker from a location update; it becomes true
     * only after an update lands on a ready map, and from then on updates no longer move the
     * picked point.
     */
    private boolean hasLocationFix = false;
    /**
     * The marker that animateMarker moves; each add in onMapReady, onLocationChanged or the
     * my-location button replaces this reference.
     */
    private Marker marker;
    GoogleMap.OnCameraIdleListener cameraCallback;
    private TextView locationText;
    private CustomTextViewBtn locateButton;

    /**
     * Its nullness tells onLocationChanged whether onConnected has already asked for the map.
     */
    private Location lastLocation;
    private GoogleApiClient apiClient;
    private LocationRequest locationRequest;
    private GoogleMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Runs in onCreate, before any connection callback, so locationText is looked up before
        // updateAddressText writes to it.
        initToolbar();

        // Permissions are requested with request code 1. createLocationRequest runs right after,
        // so if neither location permission is granted yet, locationRequest stays null until
        // requestLocationUpdates creates it.
        String[] PERMISSIONS = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };

        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(
                    this,
                    PERMISSIONS,
                    1
            );
        }

        createLocationRequest();
        // The client is built once per activity instance, on the application context, with this
        // activity as both connection and failure callback.
        if (apiClient == null) {
            GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getApplicationContext());
            builder.addConnectionCallbacks(this);
            builder.addOnConnectionFailedListener(this);
            builder.addApi(LocationServices.API);
            apiClient = builder.build();
        }
        hasLocationFix = false;
        // cameraCallback must exist before onMapReady registers it on the map.
        initCameraCallback();
    }

    private void finishWithCancel() {
        Intent intent = new Intent();
        // Code 22 with an empty Intent is the cancel result, distinct from code 2 used by the
        // locate button.
        setResult(22, intent);
        finish();
    }

    private void updateAddressFor(double lat, double lng) {
        updateAddressText(lat, lng);
    }

    protected GoogleMap getMap() {
        return map;
    }

    /**
     * Returns false at the first permission not granted; for example, coarse granted and fine
     * denied gives false. Below Android 6.0 (API 23), or with a null context or array, nothing is
     * checked and it returns true.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context,permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // connect() returns at once and onConnected follows later, so isConnected is usually still
        // false here and updates start from onConnected instead; connect on a client already
        // connected or connecting does nothing, so calling it from both onStart and onResume opens
        // one connection.
        apiClient.connect();
        super.onResume();
        if (apiClient.isConnected()) {
            requestLocationUpdates();
        }
    }

    @Override
    protected void onStart() {
        apiClient.connect();
        super.onStart();
        if (apiClient.isConnected()) {
            requestLocationUpdates();
        }
    }

    @Override
    protected void onStop() {
        // Pairs with the connect in onStart, so each return to the foreground connects afresh and
        // onConnected runs again.
        apiClient.disconnect();
        super.onStop();
    }

    /**
     * Does nothing without either location permission, leaving locationRequest null. Intervals are
     * in milliseconds: updates are wanted every 20 s and accepted as often as every 10 s.
     */
    protected void createLocationRequest() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getApplicationContext(), ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationRequest = new LocationRequest();
            locationRequest.setInterval(20000);
            locationRequest.setFastestInterval(10000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
    }

    protected void requestLocationUpdates() {
        // Creation is retried because permission may have been granted since onCreate; if it is
        // still missing, the check below skips the request as well.
        if (locationRequest == null) createLocationRequest();
        if (ContextCompat.checkSelfPermission(getApplicationContext(), ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getApplicationContext(), ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            LocationServices.FusedLocationApi.requestLocationUpdates(
                    apiClient, locationRequest, this);
    }

    /**
     * Returns the admin area, else the sub-admin area, else an empty string, so the result is
     * never null.
     */
    private String getAreaName(Address address) {
        String area = "";
        if (address.getAdminArea() != null) {
            area = address.getAdminArea();
        } else if (address.getSubAdminArea() != null) {
            area = address.getSubAdminArea();
        }
        return area;
    }

    /**
     * Returns the feature name or an empty string, never null.
     */
    private String getFeatureOrEmpty(Address address) {
        String feature = "";
        if (address.getFeatureName() != null) {
            feature = address.getFeatureName();
        }
        return feature;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is requested from onConnected after a last-known location exists, or from the
        // first location update, so latitude and longitude already hold that fix here.
        map = googleMap;

        googleMap.setOnMyLocationButtonClickListener(myLocationButtonListener);
        map.setOnMyLocationChangeListener(myLocationListener);
        map.setOnCameraIdleListener(cameraCallback);

        // Clearing the flag means the next location update, now that map is set, adds a marker at
        // that fix, recenters the camera and sets the flag, after which updates are ignored.
        hasLocationFix = false;
        if (map != null)
            map.setMyLocationEnabled(true);

        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false keeps the map's default marker-click behaviour, centring the
                // camera on the marker and showing its info window.
                return false;
            }
        });

        map.getUiSettings().setCompassEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.setMinZoomPreference(8.0f);

        LatLng latLng = new LatLng(latitude, longitude);

        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.add_marker));
        marker = map.addMarker(markerOptions);
        // When the camera settles, cameraCallback takes the camera target as the picked point and
        // animates the marker there.
        map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        updateAddressText(latitude, longitude);


        // A tap sets the picked point at once; the address text is refreshed when the marker
        // animation ends.
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                latitude = latLng.latitude;
                longitude = latLng.longitude;
                animateMarker(marker, latLng, false, "");
            }
        });
    }

    /**
     * Moves the marker in a straight line of latitude and longitude from its current position to
     * toPosition over 500 ms, redrawing on the main thread until the elapsed fraction reaches 1;
     * it then sets draggability from hideMarker and starts the address lookup for toPosition.
     * Every call shown passes false and an empty title.
     */
    private void animateMarker(final Marker marker, final LatLng toPosition,
                               final boolean hideMarker, final String addressTxt) {
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = map.getProjection();
        // The start point is the marker position taken through the current projection to a screen
        // point and back.
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 500;

        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                // LinearInterpolator returns its input, so t is elapsed/500: at 250 ms t is 0.5
                // and the marker sits halfway between start and target in both coordinates.
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                marker.setTitle(addressTxt);
                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                } else {
                    if (hideMarker) {
                        marker.setDraggable(false);
                    } else {
                        marker.setDraggable(true);
                    }
                    updateAddressFor(toPosition.latitude, toPosition.longitude);
                }
            }
        });
    }

    /**
     * Blocking Geocoder lookup, so the caller runs it off the UI thread. Returns the first address
     * line of the single best match, or null when there is no match or the lookup throws
     * IOException.
     */
    public String reverseGeocode(final Context context, final double lat, final double lng) {
        String addressString = null;
        try {
            final List<Address> addressList = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(lat, lng, 1);

            if (addressList.size() > 0) {
                final Address address = addressList.get(0);
                addressString = address.getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return addressString;
    }

    @Override
    public void onBackPressed() {
        finishWithCancel();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {

    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnected(Bundle arg0) {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getApplicationContext(), ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // getLastLocation gives null when no location is cached yet.
            lastLocation = LocationServices.FusedLocationApi
                    .getLastLocation(apiClient);

            // Without a last-known location, getMapAsync is never called from here, and the first
            // location update asks for the map. Once the map is there, a reconnect keeps the
            // picked point and its marker.
            if (lastLocation != null && map == null) {
                latitude = lastLocation.getLatitude();
                longitude = lastLocation.getLongitude();
                mapFragment.getMapAsync(this);
            }
            // Location updates start on each connection that has location permission, including
            // reconnects after onStop.
            if (apiClient.isConnected()) {
                requestLocationUpdates();
            }
        }
    }

    /**
     * Clears the map's markers and shapes and drops a new marker at the picked point, not the
     * device position, titled with its address once found. Returning false lets the default
     * behaviour run, moving the camera to the device location; the camera-idle callback then
     * animates the new marker there and updates the picked point.
     */
    GoogleMap.OnMyLocationButtonClickListener myLocationButtonListener = new GoogleMap.OnMyLocationButtonClickListener() {

        @Override
        public boolean onMyLocationButtonClick() {
            System.out.println("onMyLocationButtonClick");
            if (getMap() != null) {
                getMap().clear();
            }
            LatLng latLng = new LatLng(latitude, longitude);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.add_marker));
            marker = getMap().addMarker(markerOptions);
            // The Geocoder lookup goes over the network, so it runs on a background thread and the
            // address becomes the marker's title once it is back.
            Marker placed = marker;
            new Thread(() -> {
                String address = reverseGeocode(MapsActivity.this, latLng.latitude, latLng.longitude);
                runOnUiThread(() -> placed.setTitle(address));
            }).start();
            return false;
        }
    };

    GoogleMap.OnMyLocationChangeListener myLocationListener = new GoogleMap.OnMyLocationChangeListener() {

        @Override
        public void onMyLocationChange(Location location) {
        }
    };

    /**
     * Keeps the picked point at the centre of the map: whenever the camera stops, its target
     * becomes latitude and longitude and the marker animates to it. An exception here is printed
     * instead of thrown.
     */
    private void initCameraCallback() {
        cameraCallback = new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                try {
                    LatLng latLng = getMap().getCameraPosition().target;
                    latitude = latLng.latitude;
                    longitude = latLng.longitude;
                    float zoom = getMap().getCameraPosition().zoom;
                    animateMarker(marker, latLng, false, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null location, or any update after hasLocationFix is set, is ignored.
        if (location != null && !hasLocationFix) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            if (map == null) {
                // onMapReady places the marker at this fix; only without a last-known location is
                // the map not asked for yet.
                if (lastLocation == null) mapFragment.getMapAsync(this);
                return;
            }
            LatLng latLng = new LatLng(latitude, longitude);

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.add_marker));
            marker = map.addMarker(markerOptions);
            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            updateAddressText(latitude, longitude);
            hasLocationFix = true;
        }
    }

    /**
     * Looks up at most five addresses for the point, in English when the language preference is
     * "en" and otherwise in the "my" locale, sorts them by ascending longitude and shows the
     * feature name of the first one. With preference "my" that name goes through TextConverter;
     * with any other non-"en" value it is shown unconverted. If the lookup finds nothing, the text
     * is left as it was.
     */
    private void updateAddressText(double latvalue, double longvalue) {
        // The Geocoder lookup goes over the network, so it runs on a background thread and the
        // text is posted back to the UI thread.
        new Thread(() -> {
            List<Address> addresses;
            try {
                String language = PreferenceService.getInstance().getString(PreferenceService.LANGUAGE);
                Geocoder geocoder;
                String textReq;
                if (language.equalsIgnoreCase("en")) {
                    textReq = "en";
                } else {
                    textReq = "my";
                }
                geocoder = new Geocoder(MapsActivity.this, new Locale(textReq));
                addresses = geocoder.getFromLocation(latvalue, longvalue, 5);
                if (addresses != null && addresses.size() > 0) {
                    Collections.sort(addresses, new Comparator<Address>() {
                        @Override
                        public int compare(Address address1, Address address2) {
                            return Double.compare(address1.getLongitude(), address2.getLongitude());
                        }
                    });

                    // pos ends at the first address whose text contains either literal, or at the
                    // last index when none does; with three addresses and no match it is 2.
                    int pos = -1;
                    for (Address address : addresses) {
                        pos = pos + 1;
                        if (address.toString().trim().contains("Township") || address.toString().trim().contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
                            break;
                        }
                    }
                    pickAddressLine(addresses.get(pos)).trim();

                    // The shown text comes from the first address after sorting, whatever pos is.
                    String areaName = getAreaName(addresses.get(0));
                    String featureName = getFeatureOrEmpty(addresses.get(0));
                    if (language.equalsIgnoreCase("my")) {
                        String convertedValue = "";
                        if (featureName != null) {
                            convertedValue = convertedValue + featureName;
                        }
                        String shownValue = TextConverter.convert(convertedValue);
                        runOnUiThread(() -> locationText.setText(shownValue));
                    } else {
                        runOnUiThread(() -> locationText.setText(featureName));
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Checks the address fields in a fixed order (feature name, admin area, sub-admin area,
     * locality, sub-locality, premises, postal code, phone, URL) and returns the first whose text
     * contains "Township" or the other literal, or an empty string when none does. For example,
     * feature "Main Road" with admin area "North Township" gives "North Township".
     */
    private String pickAddressLine(Address address) {
        String value = "";

        if (AppUtils.toSafeString(address.getFeatureName()).contains("Township") || AppUtils.toSafeString(address.getFeatureName()).contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
            value = String.valueOf(address.getFeatureName());
        } else {
            if (AppUtils.toSafeString(address.getAdminArea()).contains("Township") || AppUtils.toSafeString(address.getAdminArea()).contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
                value = String.valueOf(address.getAdminArea());
            } else {
                if (AppUtils.toSafeString(address.getSubAdminArea()).contains("Township") || AppUtils.toSafeString(address.getSubAdminArea()).contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
                    value = String.valueOf(address.getSubAdminArea());
                } else {
                    if (AppUtils.toSafeString(address.getLocality()).contains("Township") || AppUtils.toSafeString(address.getLocality()).contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
                        value = String.valueOf(address.getLocality());
                    } else {
                        if (AppUtils.toSafeString(address.getSubLocality()).contains("Township") || AppUtils.toSafeString(address.getSubLocality()).contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
                            value = String.valueOf(address.getSubLocality());
                        } else {
                            if (AppUtils.toSafeString(address.getPremises()).contains("Township") || AppUtils.toSafeString(address.getPremises()).contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
                                value = String.valueOf(address.getPremises());
                            } else {
                                if (AppUtils.toSafeString(address.getPostalCode()).contains("Township") || AppUtils.toSafeString(address.getPostalCode()).contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
                                    value = String.valueOf(address.getPostalCode());
                                } else {
                                    if (AppUtils.toSafeString(address.getPhone()).contains("Township") || AppUtils.toSafeString(address.getPhone()).contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
                                        value = String.valueOf(address.getPhone());
                                    } else {
                                        if (AppUtils.toSafeString(address.getUrl()).contains("Township") || AppUtils.toSafeString(address.getUrl()).contains("\u1019\u103c\u102d\u102f\u1037\u1014\u101a\u103a")) {
                                            value = String.valueOf(address.getUrl());
                                        } else {
                                            value = "";
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return value;
    }

    /**
     * Sets the toolbar as action bar with a white title, puts the app name in the toolbar text
     * view, caches locationText and wires the back arrow and the locate button.
     */
    private void initToolbar() {
        Toolbar toolbar = this.findViewById(R.id.toolbar_map);

        TextView txt_toolbar_map = findViewById(R.id.txt_toolbar_map);
        locationText = findViewById(R.id.locationMarkertext);

        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        txt_toolbar_map.setText(getString(R.string.app_name));

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_nav_arrow_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arrow cancels just like the back button, with result code 22.
                exitActivity(MapsActivity.this);
            }
        });

        // Returns the chosen coordinates to the caller
        locateButton = findViewById(R.id.btn_map_locate);
        locateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked point goes back as two doubles under map_lat and map_long with result
                // code 2; if no fix has arrived yet, both are 0.0.
                Intent result = new Intent();
                result.putExtra("map_lat", latitude);
                result.putExtra("map_long", longitude);
                setResult(2, result);
                finish();
            }
        });
    }

    private static void exitActivity(MapsActivity activity){
        activity.finishWithCancel();
    }
}
