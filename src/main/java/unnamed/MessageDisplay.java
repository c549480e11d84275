/*
 * Gives subclass screens a shared PreferenceService, a long snackbar over the content view styled
 * by AppUtils, and keyboard show and hide tied to the focused view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.snackbar.Snackbar;

/**
 * Base of the screens that show messages in a snackbar and open and close the keyboard.
 */
public class MessageDisplay extends BaseActivity {

    /**
     * Taken once, when the screen object is created.
     */
    public PreferenceService preferences = PreferenceService.getInstance();

    /**
     * Shows the message at the bottom of the screen, in the font of the chosen language.
     */
    public void showMessage(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        AppUtils.applySnackbarFont(snackbar, this);
        snackbar.show();
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to act on, so nothing happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
