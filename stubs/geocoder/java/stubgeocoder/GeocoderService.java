// Stand-in for the device's geocoding service behind android.location.Geocoder (on a device it comes with Play services): the app's lookups go to the shop stand-in's geocoding call.
package stubgeocoder;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubserver.ShopServer;

/**
 * Robolectric runs it in place of the Geocoder's calls to the system service (robolectric.properties
 * names it). The shop stand-in is found by its URL setting, as the app finds it.
 */
@Implements(Geocoder.class)
public class GeocoderService {

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        return lookUp("latlng=" + latitude + "," + longitude, maxResults);
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
        return lookUp("address=" + URLEncoder.encode(locationName, "UTF-8"), maxResults);
    }

    private static List<Address> lookUp(String query, int maxResults) throws IOException {
        URL url = new URL(System.getProperty(ShopServer.BASE_URL_PROPERTY, ShopServer.DEFAULT_BASE_URL) + "maps/api/geocode/json?" + query);
        List<Address> addresses = new ArrayList<>();
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            for (JsonElement result : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("results")) {
                if (addresses.size() == maxResults) {
                    break;
                }
                JsonObject place = result.getAsJsonObject();
                JsonObject location = place.getAsJsonObject("geometry").getAsJsonObject("location");
                Address address = new Address(Locale.getDefault());
                address.setAddressLine(0, place.get("formatted_address").getAsString());
                address.setLatitude(location.get("lat").getAsDouble());
                address.setLongitude(location.get("lng").getAsDouble());
                addresses.add(address);
            }
        }
        return addresses;
    }
}
