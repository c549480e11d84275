/*
 * Text view that sets its font from the stored language preference when it is constructed: "en"
 * and "my" load fonts/zawgyione.ttf, and any other value loads fonts/unicodeone.ttf.
 */
package com.quarizo.onestopkitchen.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.PreferenceService;

public class CustomTextView extends AppCompatTextView {

    public Context context;
    public PreferenceService preferences;

    public CustomTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        preferences = PreferenceService.getInstance();
        this.context = context;
        init();
    }


    public final void init() {
        // Called from the constructor, so the preference must already hold a non-null language
        // when the view is inflated.
        String language = preferences.getString(PreferenceService.LANGUAGE);
        Typeface myTypeface;
        if (language.equals("en")) {
            myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/zawgyione.ttf");
        } else if (language.equals("my")) {
            myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/zawgyione.ttf");
        } else {
            myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/unicodeone.ttf");
        }
        // Applied once here; a later language change does not reload the font, and a later
        // setTypeface call replaces it.
        this.setTypeface(myTypeface);

    }

    /**
     * Only passes the typeface through to the base class.
     */
    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }
}
