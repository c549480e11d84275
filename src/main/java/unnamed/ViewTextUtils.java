/*
 * Static helpers that find a TextView under a root by id and set its text. The id must resolve,
 * because a null lookup fails with NullPointerException on the next call.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Puts texts into the text views found under a root view.
 */
public class ViewTextUtils {

    private ViewTextUtils() {
    }

    public static void setText(int viewId, String text, View root) {
        TextView view = root.findViewById(viewId);
        view.setText(text);
    }

    /**
     * Like setText, but an empty text hides the view instead.
     */
    public static void setOptionalText(int viewId, String text, View root) {
        TextView view = root.findViewById(viewId);
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            // VISIBLE is set again because a reused view may have been hidden by an earlier empty
            // text.
            view.setVisibility(View.VISIBLE);
        }
    }
}
