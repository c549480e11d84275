// Stand-in for the Places SDK's PlacesClient (answered here without network): a place is the point its id names, else the location setting.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.Place;

import stubsupport.StubLocation;

public final class PlacesClient {

    public PlacesClient() {
    }

    /**
     * The stand-in places are named by their coordinates ("lat,lng", see {@link Place#atPoint}); an
     * id of that form gives the place there, any other id the place at the location setting.
     */
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        double[] point = StubLocation.parse(request.getPlaceId());
        if (point == null) {
            point = StubLocation.current();
        }
        return Tasks.forResult(FetchPlaceResponse.newInstance(Place.atPoint(new LatLng(point[0], point[1]))));
    }
}
