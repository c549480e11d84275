// Stand-in for the Places SDK's PlacesClient: a place is the point its id names, else the location setting, with the address that the shop stand-in's geocoding call gives for it.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import stubsupport.StubLocation;
import unnamed.CartStore;

public final class PlacesClient {

    public PlacesClient() {
    }

    private static final Executor LOOKUPS = Executors.newSingleThreadExecutor();

    /**
     * The stand-in places are named by their coordinates ("lat,lng", see {@link Place#atPoint}); an
     * id of that form gives the place there, any other id the place at the location setting. The
     * place's name and address are looked up off the main thread, as the SDK does.
     */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        // Requested fields are ignored and every field is filled; the real client fills only the
        // fields the request names.
        double[] parsed = StubLocation.parse(request.getPlaceId());
        double[] point = parsed != null ? parsed : StubLocation.current();
        return Tasks.call(LOOKUPS, () -> FetchPlaceResponse.newInstance(Place.atPoint(new LatLng(point[0], point[1]), addressAt(point))));
    }

    /** The first address that the geocoding call gives for the point, or null when it gives none. */
    private static String addressAt(double[] point) {
        try (InputStream in = new URL(CartStore.BASE_URL_new + "maps/api/geocode/json?latlng=" + point[0] + "," + point[1]).openStream()) {
            JsonArray results = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("results");
            return results.size() == 0 ? null : results.get(0).getAsJsonObject().get("formatted_address").getAsString();
        } catch (IOException e) {
            // An IOException still yields a place without an address; the real client fails the
            // task on a network error.
            return null;
        }
    }
}
