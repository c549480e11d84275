// Stand-in for the shop's REST server and Google's directions, place-search and geocoding services: the agents near a point, a route between two points, the places around a point or named in an address.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stubserver.Wire.Reply;

/** Answers computed from the data file's "agents" and the points in the request. */
final class Maps {

    /** One agent of the data file's "agents". */
    static final class Agent {
        int id;
        String name;
        String phone;
        double lat;
        double lng;
        String township;
        String address;
        boolean mobile;
        boolean open;
        boolean openAlways;
        String openingTime;
        String closingTime;
        Double rating;
    }

    /** Points between two route points, so a straight route still has a few vertices. */
    private static final int STEPS = 5;

    private final ShopData data;

    Maps(ShopServer server) {
        this.data = server.data;
    }

    /**
     * UserService/SearchAgentsForSeltaTra: every agent, nearest to the body's Location first, as
     * NearbyResponseModel reads it.
     */
    Reply searchAgents(Req r) {
        JsonElement body = r.body();
        JsonObject location = body.isJsonObject() && body.getAsJsonObject().get("Location") instanceof JsonObject
                ? body.getAsJsonObject().getAsJsonObject("Location") : null;
        if (location == null || !location.has("Latitude") || !location.has("Longitude")) {
            JsonObject o = Wire.failed("Location is required");
            o.addProperty("Status", 400);
            return Wire.ok(o);
        }
        double lat = location.get("Latitude").getAsDouble();
        double lng = location.get("Longitude").getAsDouble();
        JsonArray content = new JsonArray();
        for (Agent a : nearest(lat, lng)) {
            content.add(agent(a));
        }
        JsonObject o = new JsonObject();
        o.add("Comment", JsonNull.INSTANCE);
        o.add("Content", content);
        o.add("Exception", JsonNull.INSTANCE);
        o.addProperty("Status", 200);
        o.addProperty("StatusCode", 200);
        return Wire.ok(o);
    }

    /**
     * maps/api/directions/json?origin=lat,lng&destination=lat,lng[&waypoints=lat,lng|...]: one
     * route of straight legs through the points, with a few points along each leg, as Google's
     * encoded overview polyline.
     */
    Reply directions(Req r) {
        // Google requires a key parameter on this request. This stub ignores any key.
        double[] origin = point(r.q("origin"));
        double[] destination = point(r.q("destination"));
        JsonObject o = new JsonObject();
        JsonArray routes = new JsonArray();
        o.add("routes", routes);
        if (origin == null || destination == null) {
            o.addProperty("status", "INVALID_REQUEST");
            return new Reply(400, o);
        }
        List<double[]> stops = new ArrayList<>();
        stops.add(origin);
        if (r.q("waypoints") != null) {
            for (String w : r.q("waypoints").split("\\|")) {
                double[] p = point(w);
                if (p != null) stops.add(p);
            }
        }
        stops.add(destination);
        // Google routes along roads and gives one leg, with its own distance and duration, for
        // each stretch between waypoints. This stub draws straight lines between the points and
        // returns a single leg with no duration. Its distance is the sum of the great-circle
        // lengths of the stretches.
        List<double[]> path = new ArrayList<>();
        path.add(origin);
        long meters = 0;
        for (int i = 1; i < stops.size(); i++) {
            double[] from = stops.get(i - 1);
            double[] to = stops.get(i);
            for (int s = 1; s <= STEPS; s++) {
                double t = (double) s / STEPS;
                path.add(new double[]{from[0] + (to[0] - from[0]) * t, from[1] + (to[1] - from[1]) * t});
            }
            meters += Math.round(distanceKm(from[0], from[1], to[0], to[1]) * 1000);
        }
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", encode(path));
        JsonObject distance = new JsonObject();
        distance.addProperty("value", meters);
        distance.addProperty("text", String.format(Locale.US, "%.1f km", meters / 1000.0));
        JsonObject leg = new JsonObject();
        leg.add("distance", distance);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        route.add("overview_polyline", polyline);
        routes.add(route);
        o.addProperty("status", "OK");
        return Wire.ok(o);
    }

    /**
     * maps/api/place/nearbysearch/json?location=lat,lng: the agents' places, nearest first, in
     * Google's nearby-search shape. A place's id is its coordinates ("lat,lng"), the name the
     * places stand-ins give a point.
     */
    Reply nearbyPlaces(Req r) {
        double[] at = point(r.q("location"));
        JsonObject o = new JsonObject();
        JsonArray results = new JsonArray();
        o.add("results", results);
        if (at == null) {
            o.addProperty("status", "INVALID_REQUEST");
            return new Reply(400, o);
        }
        // Google's nearby search needs a radius or rankby=distance, returns at most 20 results a
        // page and uses opaque place ids. This stub ignores radius and paging, returns every agent
        // sorted by distance, and uses the coordinates as the place id.
        for (Agent a : nearest(at[0], at[1])) {
            JsonObject place = located(a);
            place.addProperty("name", a.name);
            place.addProperty("place_id", String.format(Locale.US, "%.5f,%.5f", a.lat, a.lng));
            place.addProperty("vicinity", a.address + ", " + a.township);
            results.add(place);
        }
        o.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
        return Wire.ok(o);
    }

    /** A result object holding the agent's place as geometry.location. */
    private static JsonObject located(Agent a) {
        JsonObject loc = new JsonObject();
        loc.addProperty("lat", a.lat);
        loc.addProperty("lng", a.lng);
        JsonObject geometry = new JsonObject();
        geometry.add("location", loc);
        JsonObject place = new JsonObject();
        place.add("geometry", geometry);
        return place;
    }

    /**
     * maps/api/geocode/json?address=text or ?latlng=lat,lng, in Google's geocoding shape: the
     * agents' places that the text names (by name or street first, then by township), or those
     * nearest the point.
     */
    Reply geocode(Req r) {
        double[] at = point(r.q("latlng"));
        String text = r.q("address") == null ? "" : r.q("address").toLowerCase(Locale.ROOT);
        // Google geocodes any address or point, and each result carries address_components, types
        // and a place_id. This stub gives only geometry and formatted_address. For a latlng it
        // returns every agent, nearest first. For an address it returns only the agents it names,
        // and ZERO_RESULTS when it names none.
        List<Agent> found = at != null ? nearest(at[0], at[1]) : new ArrayList<>();
        for (int pass = 0; at == null && pass < 2; pass++) {
            for (Agent a : data.agents) {
                boolean named = pass == 0 ? text.contains(a.name.toLowerCase(Locale.ROOT)) || text.contains(a.address.toLowerCase(Locale.ROOT))
                        : text.contains(a.township.toLowerCase(Locale.ROOT));
                if (named && !found.contains(a)) found.add(a);
            }
        }
        JsonObject o = new JsonObject();
        JsonArray results = new JsonArray();
        for (Agent a : found) {
            JsonObject place = located(a);
            place.addProperty("formatted_address", a.address + ", " + a.township + ", Yangon, Myanmar");
            results.add(place);
        }
        o.add("results", results);
        o.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
        return Wire.ok(o);
    }

    private List<Agent> nearest(double lat, double lng) {
        List<Agent> list = new ArrayList<>(data.agents);
        list.sort(Comparator.comparingDouble(a -> distanceKm(lat, lng, a.lat, a.lng)));
        return list;
    }

    /** An agent as ContentItem reads it. Type 1 is an agent; AgentType 0 mobile, 1 stationary. */
    private static JsonObject agent(Agent a) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", String.valueOf(a.id));
        o.addProperty("BusinessName", a.name);
        o.addProperty("PhoneNumber", a.phone);
        o.addProperty("CountryCode", "+95");
        o.addProperty("Line1", a.address);
        o.addProperty("Line2", a.township);
        o.addProperty("TownShipName", a.township);
        o.addProperty("CityName", "Yangon");
        o.addProperty("Country", "Myanmar");
        o.addProperty("Type", 1);
        o.addProperty("AgentType", a.mobile ? 0 : 1);
        o.addProperty("CashIn", true);
        o.addProperty("CashOut", true);
        o.addProperty("IsActive", true);
        o.addProperty("IsOpen", a.open);
        o.addProperty("IsOpenAlways", a.openAlways);
        o.addProperty("OpeningTime", a.openingTime);
        o.addProperty("ClosingTime", a.closingTime);
        o.addProperty("Rating", a.rating);
        JsonArray coordinates = new JsonArray();
        coordinates.add(a.lng);
        coordinates.add(a.lat);
        JsonObject current = new JsonObject();
        current.addProperty("Latitude", a.lat);
        current.addProperty("Longitude", a.lng);
        current.add("coordinates", coordinates);
        current.addProperty("type", "Point");
        o.add("CurrentLocation", current);
        JsonObject home = new JsonObject();
        home.addProperty("Latitude", a.lat);
        home.addProperty("Longitude", a.lng);
        o.add("HomeLocation", home);
        return o;
    }

    /** "lat,lng" as {lat, lng}, or null. */
    static double[] point(String text) {
        if (text == null) return null;
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            return Math.abs(lat) <= 90 && Math.abs(lng) <= 180 ? new double[]{lat, lng} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /** Google's encoded polyline algorithm: each coordinate in 1e-5 degrees, as a delta from the last. */
    static String encode(List<double[]> path) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (double[] p : path) {
            long lat = Math.round(p[0] * 1e5);
            long lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
