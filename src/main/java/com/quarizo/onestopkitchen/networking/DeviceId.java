/*
 * Reads the device's ANDROID_ID once, when the class is first used, from MainActivity.instance or
 * else SplashScreenActivity.instance, whichever is set first in that order.
 */
package com.quarizo.onestopkitchen.networking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.provider.Settings;

import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.activity.SplashScreenActivity;

@SuppressLint("HardwareIds")
public class DeviceId {
    private static String instance;

    static {
        Activity mainActivity = MainActivity.instance;
        if (mainActivity != null) {
            instance = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            Activity splashActivity = SplashScreenActivity.instance;
            if (splashActivity != null) {
                instance = Settings.Secure.getString(splashActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                // With neither activity available the id becomes "0", and because the static block
                // never runs again it stays "0" for the life of the process.
                instance = "0";
            }
        }
    }

    public static String get() {
        return instance;
    }
}
