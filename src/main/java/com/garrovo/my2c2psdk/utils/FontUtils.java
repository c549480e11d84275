/*
 * Holds one shared sans-serif typeface and applies it to every text view under a view tree. init
 * must run first; until then overrideFonts leaves views unchanged.
 */
package com.garrovo.my2c2psdk.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gives the module's screens one typeface.
 */
public class FontUtils {

    /**
     * Shared by all callers; null until init.
     */
    private static Typeface typeface;

    public static void init(Context context) {
        // Created once only; later calls and the context argument change nothing.
        if (typeface == null) {
            typeface = Typeface.create("sans-serif", Typeface.NORMAL);
        }
    }

    public static void overrideFonts(Context context, View view) {
        if (view == null || typeface == null) {
            return;
        }
        // Walks the tree depth-first. Any TextView, including its subclasses such as Button and
        // EditText, gets the typeface.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                overrideFonts(context, group.getChildAt(i));
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        }
    }
}
