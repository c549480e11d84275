/*
 * Button that picks its font from the stored language preference when it is constructed: "en" and
 * "my" load fonts/zawgyione.ttf, and any other value loads fonts/unicodeone.ttf.
 */
package com.quarizo.onestopkitchen.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import unnamed.PreferenceService;
import androidx.appcompat.widget.AppCompatButton;

public class CustomButtonView extends AppCompatButton {

    public Context context;
    public PreferenceService preferences;

    public CustomButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preferences = PreferenceService.getInstance();
        this.context = context;
        applyFont();
    }


    public final void applyFont() {
        // The stored language must be non-null, since equals is called on it.
        String language = preferences.getString(PreferenceService.LANGUAGE);
        Typeface myTypeface;
        if (language.equals("en")) {
            // Each construction loads the typeface from assets anew.
            myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/zawgyione.ttf");
        } else if (language.equals("my")) {
            myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/zawgyione.ttf");
        } else {
            myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/unicodeone.ttf");
        }
        this.setTypeface(myTypeface);
    }


    /**
     * Only passes the typeface through to the base setter.
     */
    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }
}
