/*
 * Keeps two records of screens: instance is set when a screen is created, and AppContext is
 * updated each time one resumes.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. The screen in front is the one AppContext.getCurrentActivity
 * returns.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The screen made last, the launcher first. DeviceId reads it for the device id, as
     * MainActivity.instance or SplashScreenActivity.instance.
     */
    public static Activity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every new screen overwrites it, so after returning to an older screen it still names the
        // newer one.
        instance = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done on every resume, not only on creation, so AppContext follows the screen that comes
        // back to the front.
        AppContext.init(this);
    }
}
