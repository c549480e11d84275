/*
 * EditText that sets its font from the stored language, rejects certain characters and all
 * non-ASCII input, and keeps the cursor pinned to the end of the text. Each touch first switches
 * off the insertion handle. A tap released over the right compound drawable is turned into a
 * cancel, so the base class does not act on it. The right drawable used for that check is captured
 * in setCompoundDrawables.
 */
package com.quarizo.onestopkitchen.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;

import unnamed.PreferenceService;

public class CustomEdittext extends EditText {

    public Context context;
    public PreferenceService preferences;

    /**
     * The last non-null right drawable passed to setCompoundDrawables; onTouchEvent uses it to
     * locate the tap zone.
     */
    public Drawable rightDrawable;
    public Rect drawableBounds;

    public CustomEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        preferences = PreferenceService.getInstance();
        this.context = context;
        // setFilters installs a new array, so this filter replaces any filters set earlier.
        setupFilters();
        applyFont();
    }

    /**
     * "en" and "my" use fonts/zawgyione.ttf and anything else uses fonts/unicodeone.ttf; the
     * stored language must be non-null.
     */
    public final void applyFont() {
        String language = preferences.getString(PreferenceService.LANGUAGE);
        Typeface myTypeface;
        if (language.equals("en")) {
            myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/zawgyione.ttf");
        } else if (language.equals("my")) {
            myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/zawgyione.ttf");
        } else {
            myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/unicodeone.ttf");
        }
        this.setTypeface(myTypeface);
    }

    public void setupFilters() {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence s, int start, int end, Spanned dest, int dstart, int dend) {
                // One blocked character rejects the whole insertion, so pasting "a#b" adds
                // nothing.
                for (int i = start; i < end; i++) {
                    String checkMe = String.valueOf(s.charAt(i));
                    if (checkMe.equalsIgnoreCase("%")
                            || checkMe.equalsIgnoreCase("/")
                            || checkMe.equalsIgnoreCase("#")
                            || checkMe.equalsIgnoreCase("\\")
                            || checkMe.equalsIgnoreCase(";")
                            || checkMe.equalsIgnoreCase("<")
                            || checkMe.equalsIgnoreCase(">")
                            || checkMe.equalsIgnoreCase("?")) {
                        return "";
                    }
                }
                // Deletions arrive as empty source text and are let through unchanged.
                if(s.equals("")){ // for backspace
                    return s;
                }
                // Text made only of ASCII characters is kept; anything else, such as an accented
                // letter, is replaced with nothing.
                if(s.toString().matches("[\\x00-\\x7F]+")){
                    return s;
                }
                return "";
            }
        };

        this.setFilters(new InputFilter[] {filter});
    }

    // Turns off the insertion handle through the hidden Editor of TextView.
    public final void disableInsertionHandle(){
        try {
            // Reads TextView's private editor and turns off its insertion controller, which hides
            // the draggable cursor handle. If these fields do not exist, the exception is
            // swallowed and nothing changes.
            Field f=TextView.class.getDeclaredField("mEditor");
            f.setAccessible(true);
            Object editor=f.get(this);

            Class<?> c=Class.forName("android.widget.Editor");
            Field f2=c.getDeclaredField("mInsertionControllerEnabled");
            f2.setAccessible(true);
            f2.set(editor, false);
        } catch (Exception ignored) {
            // ignore exception here
        }

    }

    @Override
    public void finalize() throws Throwable {
        rightDrawable = null;
        drawableBounds = null;
        super.finalize();
    }

    // Keeps the cursor at the end of the text.
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        try {
            // Any selection change, including a drag or a tap, is snapped back to the end of the
            // text.
            setSelection(this.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        disableInsertionHandle();

        // The tap zone runs from the right edge minus the drawable width to the right padding,
        // within the vertical padding.
        if (event.getAction() == MotionEvent.ACTION_UP && rightDrawable != null) {
            drawableBounds = rightDrawable.getBounds();
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            if (x >= (this.getRight() - drawableBounds.width()) && x <= (this.getRight() - this.getPaddingRight())
                    && y >= this.getPaddingTop() && y <= (this.getHeight() - this.getPaddingBottom())) {
                // Turning the release into a cancel keeps the base EditText from treating the
                // drawable tap as a normal tap.
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        }
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            return true;
        }
    }

    @Override
    public boolean performClick() {
        // Always reports the click as handled, whatever the base returns.
        super.performClick();
        return true;
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, final Drawable right, Drawable bottom) {
        // A null right drawable leaves the previous one recorded, so its tap zone still applies.
        if (right != null) {
            rightDrawable = right;
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
