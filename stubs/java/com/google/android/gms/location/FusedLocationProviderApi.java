// Stand-in for Play services location's FusedLocationProviderApi (play-services-location needs Play services).
package com.google.android.gms.location;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** @deprecated as in the real SDK. */
@Deprecated
public interface FusedLocationProviderApi {

    Location getLastLocation(GoogleApiClient client);

    PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener);

    PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener);
}
