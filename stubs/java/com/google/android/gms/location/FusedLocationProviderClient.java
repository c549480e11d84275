// Stand-in for Play services location's FusedLocationProviderClient (play-services-location needs Play services): fixes come from the location setting.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import stubsupport.StubLocation;

/**
 * The position is the location setting (see {@link StubLocation}). A request for updates gets one
 * fix, on the given looper; the setting does not move by itself.
 */
public class FusedLocationProviderClient {

    private final Set<LocationCallback> callbacks = new HashSet<>();

    FusedLocationProviderClient(Context context) {
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(StubLocation.currentLocation());
    }

    /**
     * The request's interval and priority are ignored here; the real client keeps sending fixes at
     * that interval until the callback is removed.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        callbacks.add(callback);
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callbacks.contains(callback)) {
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(StubLocation.currentLocation())));
                }
            }
        });
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        callbacks.remove(callback);
        return Tasks.forResult(null);
    }
}
