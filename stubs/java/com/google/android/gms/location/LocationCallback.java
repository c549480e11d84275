// Stand-in for Play services location's LocationCallback (play-services-location needs Play services).
package com.google.android.gms.location;

public abstract class LocationCallback {

    /**
     * The real class also has onLocationAvailability, absent here.
     */
    public void onLocationResult(LocationResult result) {
    }
}
