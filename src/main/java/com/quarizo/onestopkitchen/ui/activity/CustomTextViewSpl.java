/*
 * A text view that always renders in the zawgyione font, like CustomTextViewBtn; the font is
 * loaded once for each instance when it is constructed.
 */
package com.quarizo.onestopkitchen.ui.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.quarizo.onestopkitchen.R;

import androidx.core.content.res.ResourcesCompat;

public class CustomTextViewSpl extends AppCompatTextView {
    /**
     * Creates the view and applies the default typeface.
     *
     * @param context The current {@link Context} from which this view is inflated.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public CustomTextViewSpl(final Context context, final AttributeSet attrs)
            throws RuntimeException {
        super(context, attrs);

        // The typeface is set after super, so it replaces any typeface that came from XML
        // attributes such as fontFamily.
        this.setTypeface(this.loadTypeface(context));
    }

    /**
     * Loads the default typeface to be associated with style instances of this view.
     *
     * @param context The current {@link Context} from which this view is inflated.
     * @return a {@link Typeface} to associate each view instance regardless of its style.
     */
    public Typeface loadTypeface(final Context context) {
        // ResourcesCompat throws Resources.NotFoundException if the font resource is absent, so
        // the view cannot be built without it.
        return ResourcesCompat.getFont(context, R.font.zawgyione);
    }
}
