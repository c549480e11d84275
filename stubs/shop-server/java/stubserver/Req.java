// Stand-in for the shop's REST server: one parsed request.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/** Method, path segments below the base path, query, the headers the app sends, and the body. */
final class Req {

    final String method;
    /** Segments as sent, URL-decoded. */
    final List<String> segs = new ArrayList<>();
    final Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    final String token;
    final String deviceId;
    final String nst;
    final String lang;
    final String bodyText;
    private JsonElement body;

    Req(HttpExchange ex, String basePath) throws IOException {
        method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath();
        if (path.startsWith(basePath)) {
            path = path.substring(basePath.length());
        }
        for (String s : path.split("/")) {
            if (!s.isEmpty()) segs.add(decode(s));
        }
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                query.put(k, v);
            }
        }
        token = ex.getRequestHeaders().getFirst("Token");
        deviceId = ex.getRequestHeaders().getFirst("DeviceId");
        nst = ex.getRequestHeaders().getFirst("NST");
        lang = ex.getRequestHeaders().getFirst("lang");
        bodyText = readAll(ex.getRequestBody());
    }

    /** The state key of the caller: the token when logged in, else the device. */
    String customerKey() {
        if (token != null && !token.trim().isEmpty()) return "token:" + token.trim();
        return "device:" + (deviceId == null ? "" : deviceId.trim());
    }

    /** True when the method matches and each pattern segment matches ("*" takes any one). */
    boolean is(String m, String pattern) {
        if (!method.equals(m)) return false;
        String[] parts = pattern.split("/");
        if (parts.length != segs.size()) return false;
        for (int i = 0; i < parts.length; i++) {
            if (!parts[i].equals("*") && !parts[i].equalsIgnoreCase(segs.get(i))) return false;
        }
        return true;
    }

    String seg(int i) {
        return segs.get(i);
    }

    JsonElement body() {
        if (body == null) {
            body = bodyText.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(bodyText);
        }
        return body;
    }

    String q(String key) {
        return query.get(key);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
