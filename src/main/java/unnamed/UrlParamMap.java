package unnamed;

import android.net.Uri;

import java.util.Map;

/** Looks up parameter values by url and key. */
public final class UrlParamMap {
    public final Map<String, Map<String, String>> params;

    /** @param params Map from url to its map of params. */
    public UrlParamMap(Map<String, Map<String, String>> params) {
        // The map is kept as given, not copied, so later changes to it show up in lookups.
        this.params = params;
    }

    /**
     * @param url The url to look up params for. Takes precedence over urlString; can be null.
     * @param urlString The url as a string, used when url is null. Can be null.
     * @param prefix Prepended to paramName when not null.
     * @param paramName The name of the parameter to retrieve.
     * @return null if neither url nor urlString is given, if no params exist for the url, or if
     *     the key is absent. Else the value of the param.
     */
    public final String lookupParam(
            Uri url,
            String urlString,
            String prefix,
            String paramName) {

        // url wins over urlString. The key is matched exactly, so two spellings of the same
        // address find different entries.
        String urlStr = url != null ? url.toString() : urlString != null ? urlString : null;

        if (urlStr == null) return null;
        Map<String, String> param = params.get(urlStr);
        if (param == null) {
            return null;
        }

        // For example, prefix "utm_" and paramName "source" look up "utm_source".
        String keyWithPrefix = prefix != null ? prefix + paramName : paramName;
        return param.get(keyWithPrefix);
    }
}
