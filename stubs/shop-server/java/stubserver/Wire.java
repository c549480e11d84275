// Stand-in for the shop's REST server: JSON helpers for the app's wire names.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Locale;

/** Small builders for the response bodies; names are those of the app's model classes. */
final class Wire {

    private Wire() {
    }

    /** An answer: HTTP status and JSON body. */
    static final class Reply {
        final int http;
        final JsonElement json;

        Reply(int http, JsonElement json) {
            this.http = http;
            this.json = json;
        }
    }

    static Reply ok(JsonElement json) {
        return new Reply(200, json);
    }

    /** {"StatusCode":200,"ErrorList":[]} */
    static JsonObject base() {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 200);
        o.add("ErrorList", new JsonArray());
        return o;
    }

    /** A refused request: HTTP 200 with StatusCode 400 and the messages, as BaseResponse reads it. */
    static JsonObject failed(String... errors) {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 400);
        o.add("ErrorList", strings(errors));
        return o;
    }

    static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    static JsonArray strings(Iterable<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    /** Amounts in whole MMK, written as the app's AppUtils.formatAmount reads them: "1,500 MMK". */
    static String money(long amount) {
        return String.format(Locale.US, "%,d MMK", amount);
    }

    /** Reads an int from a JSON string or number; def when absent or not a number. */
    static long number(JsonElement e, long def) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return def;
        JsonPrimitive p = e.getAsJsonPrimitive();
        try {
            return p.isNumber() ? p.getAsLong() : Long.parseLong(p.getAsString().trim());
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    static long parse(String s, long def) {
        if (s == null) return def;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A member of a JSON object by name, ignoring case; null when absent. */
    static JsonElement member(JsonObject o, String name) {
        for (java.util.Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    static String text(JsonObject o, String name) {
        JsonElement e = member(o, name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
}
