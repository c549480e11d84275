/*
 * Reads and writes typed values in the app's private SharedPreferences file, named after the
 * package. savePref removes the key, stores the value by its runtime type and commits
 * synchronously. getPref reads the key back from the full map and falls back to a default when it
 * is absent.
 */
package com.seltatra.paymentgateway.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreference {

    public SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    public final String SAVE_DATA = "savedData";
    public final String IS_ALREADY_AVAILABLE = "isAvailable";
    public final String PASSWORD = "password";
    public final String CountryFlagImageId = "CountryFlagImageId";
    public final String CountryCode = "CountryCode";
    public final String CountryName="CountryName";
    public final String LANG="lang";

    private static AppPreference instance;

    public AppPreference(Context context) {
        this.sharedPreferences = context.getSharedPreferences(context.getPackageName(),
                Context.MODE_PRIVATE);
        this.editor = this.sharedPreferences.edit();
    }


    /**
     * The first caller's context is kept for the process; contexts passed later are ignored.
     */
    public static AppPreference getPrefsHelper(Context context) {
        if (instance == null) {
            instance = new AppPreference(context);
        }
        return instance;
    }

    public void delete(String key) {
        if (sharedPreferences.contains(key)) {
            editor.remove(key).commit();
        }
    }

    public <T> T getPref(String key, T defValue) {
        // The unchecked cast does not test the type here, so a value stored as Integer and read
        // into a String fails with ClassCastException at the caller.
        T returnValue = (T) sharedPreferences.getAll().get(key);
        return returnValue == null ? defValue : returnValue;
    }

    public void savePref(String key, Object value) {
        // Because the key is removed first, a null value only deletes it, and an unsupported type
        // throws after the old value is already gone.
        delete(key);
        if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Integer) {
            editor.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Long) value).longValue());
        } else if (value instanceof String) {
            editor.putString(key, ((String) value));
        } else if(value instanceof Enum) {
            // Enums are stored through toString, so getPref returns them as String.
            editor.putString(key, value.toString());
        } else if (value != null) {
            throw new RuntimeException("Attempting to save non-primitive preference");
        }

        editor.commit();
    }
}
