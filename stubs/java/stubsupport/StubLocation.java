// Stand-in for the device's position (the location, maps and places stand-ins need Play services): the one setting they all read.
package stubsupport;

import android.location.Location;
import android.os.SystemClock;

/**
 * The position comes from the System property "stub.location" as "lat,lng"; without it (or when it
 * does not parse) it is a fixed point in Yangon.
 */
public final class StubLocation {

    public static final String PROPERTY = "stub.location";
    public static final double DEFAULT_LATITUDE = 16.8409;
    public static final double DEFAULT_LONGITUDE = 96.1735;

    private StubLocation() {
    }

    /** Returns {latitude, longitude} parsed from "lat,lng", or null when the text does not parse. */
    public static double[] parse(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lng = Double.parseDouble(parts[1].trim());
            if (lat < -90 || lat > 90 || lng < -180 || lng > 180) {
                return null;
            }
            return new double[]{lat, lng};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The current setting as {latitude, longitude}. */
    public static double[] current() {
        double[] value = parse(System.getProperty(PROPERTY));
        return value != null ? value : new double[]{DEFAULT_LATITUDE, DEFAULT_LONGITUDE};
    }

    /** The current setting as a fresh fix from the "fused" provider. */
    public static Location currentLocation() {
        double[] value = current();
        Location location = new Location("fused");
        location.setLatitude(value[0]);
        location.setLongitude(value[1]);
        // The accuracy is always a fixed 10 m, whereas a real fix reports what the provider
        // measured.
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /** Coordinates as text, e.g. "16.84090,96.17350": the name the places stand-ins give a point. */
    public static String format(double latitude, double longitude) {
        return String.format(java.util.Locale.US, "%.5f,%.5f", latitude, longitude);
    }
}
