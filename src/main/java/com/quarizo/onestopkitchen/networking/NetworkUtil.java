/*
 * Process-wide store for the token, NST value and device id that outgoing requests carry as
 * headers; RetroClient's interceptor reads them at request time, so a setter takes effect on the
 * next request.
 */
package com.quarizo.onestopkitchen.networking;

import java.util.HashMap;
import java.util.Map;

public class NetworkUtil {

    private static String nst = "";
    private static String token = "";

    private static String deviceId = "";

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        NetworkUtil.token = token;
    }

    public static String getNst() {
        return nst;
    }

    public static void setNst(String nst) {
        NetworkUtil.nst = nst;
    }

    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        if (deviceId.isEmpty()) {
            deviceId = DeviceId.get();
        }
        headers.put("DeviceId", deviceId);
        // The Token header is left out when the token is null or empty, while DeviceId and NST are
        // always put.
        if (token != null && !token.isEmpty())
            headers.put("Token", token);
        headers.put("NST", nst);
        return headers;
    }

    public static String getDeviceId() {
        // "0" is treated as unset and fetched again, but DeviceId.get returns the same cached
        // value, so this fetch yields "0" again.
        if (deviceId.isEmpty() || deviceId.equals("0")) {
            deviceId = DeviceId.get();
        }
        return deviceId;
    }
}
