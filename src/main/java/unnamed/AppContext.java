/*
 * Process-wide static state. BaseActivity.onResume calls init, so the current activity is the
 * screen resumed last, held weakly so that a closed screen can still be collected.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.quarizo.onestopkitchen.application.MyApplication;

import java.lang.ref.WeakReference;

/**
 * Static holder for the screen that is showing now (set through init), the application context,
 * and the cart count and invoice state that screens set.
 */
public class AppContext {

    /**
     * Starts as an empty reference, so getCurrentActivity gives null until the first init.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private static int cartCount = 0;
    private static int state = 0;

    private AppContext() {
    }

    public static void init(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }

    /**
     * The application context; before the application is created, the current activity's.
     */
    public static Context getContext() {
        // Falls back only when MyApplication has no context yet; the result is still null when
        // neither one exists.
        Context context = MyApplication.getAppContext();
        if (context == null && getCurrentActivity() != null) {
            context = getCurrentActivity().getApplicationContext();
        }
        return context;
    }

    /**
     * Keeps the count and redraws the showing screen's toolbar, whose cart item shows it.
     */
    public static void setCartCount(int count) {
        cartCount = count;
        Activity activity = getCurrentActivity();
        if (activity != null) {
            // Only the screen in front is asked to redraw its menu.
            activity.invalidateOptionsMenu();
        }
    }

    public static int getCartCount() {
        return cartCount;
    }

    public static void setState(int value) {
        state = value;
    }
}
