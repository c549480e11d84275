/*
 * Holds a fused location client, a list of listeners and the last fix. requestUpdates starts
 * high-accuracy updates on the main looper. Each result is compared with the previous fix and sent
 * to every listener, and removing the last listener stops the updates. connect must have run,
 * directly or through requestUpdates, before removeListener can stop anything.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the device position through the fused location provider and passes each fix to its
 * listeners, with the previous fix and the distance from it.
 */
public class LocationMapper {

    private final List<LocationCallback> listeners = new ArrayList<>();
    private FusedLocationProviderClient client;
    private Location lastLocation;

    /**
     * The same provider callback object is used both to request and to remove updates, because the
     * client matches removals by this object.
     */
    private final com.google.android.gms.location.LocationCallback updates = new com.google.android.gms.location.LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            Location location = result.getLastLocation();
            if (location == null) {
                return;
            }
            // Example: the first fix reports a null old location and distance 0. A second fix 12 m
            // away reports the first fix and 12.0.
            Location oldLocation = lastLocation;
            double distance = oldLocation == null ? 0 : oldLocation.distanceTo(location);
            lastLocation = location;
            // A copy, so a listener may remove itself while being told.
            for (LocationCallback listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(location, oldLocation, distance);
            }
        }
    };

    public void setListener(LocationCallback listener) {
        // A duplicate registration is ignored, so no listener is called twice for one fix.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Updates stop once the last listener is removed. */
    public void removeListener(LocationCallback listener) {
        listeners.remove(listener);
        if (listeners.isEmpty() && client != null) {
            client.removeLocationUpdates(updates);
        }
    }

    public void connect(Context context) {
        client = LocationServices.getFusedLocationProviderClient(context);
    }

    /** Fixes arrive on the main thread. */
    public void requestUpdates(Context context) {
        // Without an earlier connect, the client is built here from the given context.
        if (client == null) {
            connect(context);
        }
        // 10 s is the preferred interval and 5 s the fastest rate the app accepts.
        LocationRequest request = LocationRequest.create()
                .setInterval(10000)
                .setFastestInterval(5000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        client.requestLocationUpdates(request, updates, Looper.getMainLooper());
    }
}
