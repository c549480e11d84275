/*
 * Wraps one private SharedPreferences file in a singleton bound to the application context from
 * AppContext. Its typed getters fall back to defaults, and its setters write asynchronously with
 * apply. The key constants are grouped by feature, and callers pass them to the getters and
 * setters. clearAll and updateInternetStatus open the same file through the context they are given
 * rather than the one held.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, kept in one SharedPreferences file. A missing string reads as "", a
 * missing flag as false and a missing number as 0.
 */
public class PreferenceService {

    /**
     * Changing this name makes every stored value unreachable, because reads then go to a new,
     * empty file.
     */
    public static final String PREFS_NAME = "onestopkitchen_prefs";

    // Language code chosen by the user: "en", "my" (Zawgyi) or "mm" (Unicode)
    public static final String LANGUAGE = "LANGUAGE";
    public static final String SELECTED_TOWNSHIP_KEY = "SELECTED_TOWNSHIP_KEY";
    public static final String NST_TOKEN = "NST_TOKEN";
    public static final String FCM_TOKEN = "FCM_TOKEN";
    public static final String TOKEN = "TOKEN";

    // Customer session
    public static final String IS_LOGGED_IN = "IS_LOGGED_IN";
    public static final String HAS_CUSTOMER_SESSION = "HAS_CUSTOMER_SESSION";
    public static final String LOGIN_RESPONSE = "LOGIN_RESPONSE";
    public static final String FIRST_NAME = "FIRST_NAME";
    public static final String MOBILE_NUMBER = "MOBILE_NUMBER";
    public static final String COUNTRY_CODE = "COUNTRY_CODE";
    public static final String PROFILE_IMAGE_PATH = "PROFILE_IMAGE_PATH";
    public static final String KEEP_ON_LOGOUT = "KEEP_ON_LOGOUT";

    // SIM and OTP
    public static final String SIM_ID = "SIM_ID";
    public static final String SIM_SLOT_KEY = "SIM_SLOT_KEY";
    public static final String OPERATOR = "OPERATOR";
    public static final String KEY_OTP_MESSAGE = "KEY_OTP_MESSAGE";

    // Cart, address and checkout
    public static final String HAS_ADDRESS = "HAS_ADDRESS";
    public static final String SELECTED_ADDRESS = "SELECTED_ADDRESS";
    public static final String SELECTED_ADDRESS_ID = "SELECTED_ADDRESS_ID";
    public static final String PICKUP_POINT_ID = "PICKUP_POINT_ID";
    public static final String PICKUP_NAME = "PICKUP_NAME";
    public static final String PICKUP_LOCATION = "PICKUP_LOCATION";
    public static final String DELIVERY_TYPE = "DELIVERY_TYPE";
    public static final String SHOW_DISCOUNT_BOX = "SHOW_DISCOUNT_BOX";
    public static final String DISPLAY_TAX_IN_ORDER_SUMMARY = "DISPLAY_TAX_IN_ORDER_SUMMARY";
    public static final String STOCK_CHECK_TIME = "STOCK_CHECK_TIME";
    public static final String CART_STATE = "CART_STATE";

    // Screens
    public static final String SELECTED_MENU_POSITION = "SELECTED_MENU_POSITION";
    public static final String KEY_FLAG = "KEY_FLAG";
    public static final String RECENT_SEARCHES_KEY = "RECENT_SEARCHES_KEY";
    public static final String SEARCH_KEYWORDS = "SEARCH_KEYWORDS";
    public static final String WISHLIST_KEY = "WISHLIST_KEY";

    // Set while the offline screen is up, so it is opened only once
    public static final String OFFLINE_HANDLED = "OFFLINE_HANDLED";

    private static PreferenceService instance;

    private final Context context;
    private final SharedPreferences preferences;

    private PreferenceService(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The instance over the current application's preferences.
     */
    public static synchronized PreferenceService getInstance() {
        Context app = AppContext.getContext();
        // A new instance is built when AppContext reports a different context than the one held. A
        // null context from AppContext keeps the old instance. On the very first call, a null
        // context reaches getSharedPreferences and throws NullPointerException.
        if (instance == null || (app != null && instance.context != app)) {
            instance = new PreferenceService(app);
        }
        return instance;
    }

    public String getString(String key) {
        // A key stored with another type makes getString throw ClassCastException rather than
        // return the default.
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    public void putString(String key, String value) {
        // apply returns at once and writes to disk in the background; a read right after still
        // sees the new value from memory.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        // A number that was never stored reads as 0, so a stored 0 cannot be told apart from an
        // absent one.
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Removes every stored value.
     */
    public void clearAll(Context context) {
        // Clears through the given context rather than the held one. Both reach the same file, and
        // apply makes the removal asynchronous, as in the setters.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public boolean isOfflineHandled() {
        // True only after updateInternetStatus has stored true; false before the first such call.
        return getBoolean(OFFLINE_HANDLED);
    }

    public void updateInternetStatus(Context context, boolean offlineHandled) {
        // Writes the same key that isOfflineHandled reads, through the given context.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(OFFLINE_HANDLED, offlineHandled).apply();
    }
}
