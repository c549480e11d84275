/*
 * Static wrappers around StringBuilder, PrintStream and EditText.
 */
package unnamed;

import android.widget.EditText;

import java.io.PrintStream;

/**
 * Text helpers of the 2C2P payment module.
 */
public class TextHelper {

    public static StringBuilder createLabel(String label) {
        return new StringBuilder(label);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /**
     * Prints the label followed by the value as one line.
     */
    public static void printLabeled(StringBuilder label, String value, PrintStream out) {
        // append changes the builder passed in: label "Amount: " and value "25" print "Amount:
        // 25", and the builder keeps that text, so reusing it repeats the value.
        out.println(label.append(value).toString());
    }

    public static String getText(EditText editText) {
        return editText.getText().toString();
    }
}
