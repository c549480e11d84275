/*
 * Uses static shared state. Nothing here resets isValid, so the caller must set it to true before
 * each round of checks.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

/**
 * Checks the required fields of a form. Set rootView to the form and isValid to true, run
 * checkRequired for each field, then read isValid.
 */
public class FormValidator {

    public static View rootView;
    public static boolean isValid = true;

    private FormValidator() {
    }

    /**
     * An empty field (blank counts as empty) gets the message as its error and clears isValid.
     */
    public static void checkRequired(int fieldId, String message, Context context) {
        // rootView must be set first and fieldId must name an EditText inside it. Otherwise this
        // line fails.
        EditText field = rootView.findViewById(fieldId);
        // Trimming makes "   " count as empty, while " a " passes. The context parameter is not
        // read.
        if (field.getText().toString().trim().isEmpty()) {
            field.setError(message);
            isValid = false;
        }
    }
}
