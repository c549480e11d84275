/*
 * Reads the configuration's first locale and returns its string form with the numeric code of its
 * country, or 0 when there is no country, the API level is below 24, or ICU does not know the
 * country.
 */
package unnamed;

import android.content.res.Configuration;
import android.icu.util.Region;
import android.os.Build;

import java.util.Locale;

public class LocaleUtils {

    private LocaleUtils() {
    }

    /**
     * The first locale of the configuration.
     */
    public static LocaleInfo fromConfiguration(Configuration configuration) {
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? configuration.getLocales().get(0) : configuration.locale;
        int regionId = 0;
        if (locale.getCountry().length() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                regionId = Region.getInstance(locale.getCountry()).getNumericCode();
            } catch (IllegalArgumentException unknownRegion) {
                regionId = 0;
            }
        }
        return new LocaleInfo(locale.toString(), regionId);
    }
}
