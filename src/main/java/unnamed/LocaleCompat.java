/*
 * Finds the writing script of a Locale on any Android version. API 24 and up asks android.icu
 * directly, and older releases reach the internal libcore.icu.ICU class through reflection. A
 * static initializer looks up the reflective methods once, based on the API level. The public
 * methods then use whichever methods were found, and fall back to the locale's own data or to
 * null.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public final class LocaleCompat {

    public static Method sGetScriptMethod;
    public static Method sAddLikelySubtagsMethod;

    static {
        // Below API 21, both string-based ICU methods are looked up; any failure leaves both null,
        // so the callers below take their fallback paths.
        if (Build.VERSION.SDK_INT < 21) {
            try {
                final Class clazz = Class.forName("libcore.icu.ICU");
                if (clazz != null) {
                    sGetScriptMethod = clazz.getMethod("getScript", String.class);
                    sAddLikelySubtagsMethod = clazz.getMethod("addLikelySubtags", String.class);

                }
            } catch (Exception e) {
                sGetScriptMethod = null;
                sAddLikelySubtagsMethod = null;
            }
        } else if (Build.VERSION.SDK_INT < 24) {
            try {
                sAddLikelySubtagsMethod =
                        Class.forName("libcore.icu.ICU").getMethod("addLikelySubtags", Locale.class);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static String addLikelySubtagsCompat(Locale locale) {
        final String localeWithSubtags = locale.toString();
        try {
            // With no reflective method, or when the call fails, the unexpanded locale.toString()
            // comes back unchanged, e.g. "en_US".
            if (sAddLikelySubtagsMethod != null) {
                return (String) sAddLikelySubtagsMethod.invoke(null, localeWithSubtags);
            }
        } catch (IllegalAccessException e) {
            // ignore
        } catch (InvocationTargetException e) {
            // ignore
        }
        return localeWithSubtags;
    }

    public static String getScriptForTag(String tagWithSubtags) {
        try {
            if (sGetScriptMethod != null) {
                return (String) sGetScriptMethod.invoke(null, tagWithSubtags);
            }
        } catch (IllegalAccessException e) {
            // ignore
        } catch (InvocationTargetException e) {
            // ignore
        }
        return null;
    }


    public static String getScriptCompat(Locale locale) {
        if (Build.VERSION.SDK_INT >= 24) {
            return android.icu.util.ULocale.addLikelySubtags(
                    android.icu.util.ULocale.forLocale(locale)).getScript();
        } else if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 to 23 the initializer guarantees the method is set, and if the reflective
            // call fails the locale's own script, possibly empty, is returned instead.
            try {
                // Add likely subtags before returning the script for a given locale.
                // Reflectively call ICU.addLikelySubtags(locale)
                return ((Locale) sAddLikelySubtagsMethod.invoke(null, locale)).getScript();
            } catch (InvocationTargetException e) {
                // ignore
            } catch (IllegalAccessException e) {
                // ignore
            }
            return locale.getScript();
        } else {
            // Below API 21 the script is read from the expanded tag string, which yields null when
            // getScript was not found by reflection.
            final String localeWithSubtags = addLikelySubtagsCompat(locale);
            if (localeWithSubtags != null) {
                return getScriptForTag(localeWithSubtags);
            }
        }
        return null;
    }
}
