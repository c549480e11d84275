/*
 * Builds a directions request URL from coordinates and sends it on a shared OkHttpClient. The JSON
 * answer is parsed, and the first route's overview polyline or an error goes to the listener. Each
 * requestDirections call sends one request, with no cancel or de-duplication.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the directions service for a route between two points and hands back the route's encoded
 * overview polyline. The listener is called on OkHttp's thread, not the UI thread.
 */
public class DirectionsFetcher {

    /** The directions service, on the shop server named by CartStore.BASE_URL_new. */
    public static final String DIRECTIONS_URL = CartStore.BASE_URL_new + "maps/api/directions/json";

    /**
     * One static client serves all fetchers, so they share its connection pool and dispatcher.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final LatLng origin;
    private final LatLng destination;
    private final List<LatLng> waypoints;
    private final DirectionsListener listener;

    /**
     * The context is not stored or used.
     */
    public DirectionsFetcher(Context context, LatLng origin, LatLng destination, List<LatLng> waypoints, DirectionsListener listener) {
        this.origin = origin;
        this.destination = destination;
        this.waypoints = waypoints;
        this.listener = listener;
    }

    public void requestDirections() {
        HttpUrl.Builder url = HttpUrl.get(DIRECTIONS_URL).newBuilder()
                .addQueryParameter("origin", point(origin))
                .addQueryParameter("destination", point(destination));
        if (waypoints != null && !waypoints.isEmpty()) {
            StringBuilder via = new StringBuilder();
            for (LatLng waypoint : waypoints) {
                // A "|" is placed before every point except the first. Two waypoints give
                // "1.000000,2.000000|3.000000,4.000000".
                via.append(via.length() > 0 ? "|" : "").append(point(waypoint));
            }
            url.addQueryParameter("waypoints", via.toString());
        }
        client.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is parsed before success is checked. A body that is not a JSON
                    // object throws, and the catch below reports it.
                    JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    JsonArray routes = body.getAsJsonArray("routes");
                    // HTTP failures, a missing "routes" array and an empty one are all reported as
                    // IOException with the code and "status". A missing status prints as null.
                    if (!response.isSuccessful() || routes == null || routes.size() == 0) {
                        listener.onError(new IOException("No route: " + response.code() + " " + body.get("status")));
                        return;
                    }
                    // Only the first route is used. A missing overview_polyline or points throws
                    // and is reported through onError.
                    String points = routes.get(0).getAsJsonObject().getAsJsonObject("overview_polyline").get("points").getAsString();
                    listener.onRouteReceived(new Route(points));
                } catch (Exception e) {
                    listener.onError(e);
                } finally {
                    // The response is closed on every path, including the early return.
                    response.close();
                }
            }
        });
    }

    private static String point(LatLng latLng) {
        // Locale.US keeps a dot as the decimal separator, and %f gives six decimals: 16.8, 96.15
        // becomes "16.800000,96.150000".
        return String.format(Locale.US, "%f,%f", latLng.latitude, latLng.longitude);
    }

    public interface DirectionsListener {
        void onRouteReceived(Route route);

        void onError(Throwable throwable);
    }

    /**
     * Holds the polyline still encoded; decoding it is up to the receiver.
     */
    public static class Route {
        private final String encodedPolyline;

        public Route(String encodedPolyline) {
            this.encodedPolyline = encodedPolyline;
        }

        public String getEncodedPolyline() {
            return encodedPolyline;
        }
    }
}
