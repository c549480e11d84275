// Stand-in for Play services location's LocationListener (play-services-location needs Play services).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
