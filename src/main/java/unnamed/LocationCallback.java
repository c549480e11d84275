/*
 * LocationMapper skips a listener that is already registered, so each registered implementer hears
 * about each fix once.
 */
package unnamed;

import android.location.Location;

/**
 * Told of each new position by {@link LocationMapper}: the new fix, the one before it (null for the
 * first) and the distance between them in metres (0 for the first).
 */
public interface LocationCallback {
    void onLocationChanged(Location location, Location oldLocation, double distance);
}
