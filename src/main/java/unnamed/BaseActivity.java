package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. The screen in front is the one AppContext.getCurrentActivity
 * returns.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        AppContext.init(this);
    }
}
