/*
 * TextView that applies the typeface from Utils.getFont in each of its three constructors and
 * always reports itself focused. Focus changes reach the base class only when focus is gained, so
 * losing focus is never passed on.
 */
package com.seltatra.paymentgateway.customView;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.seltatra.paymentgateway.utils.Utils;

public class CustomTextView extends AppCompatTextView {


    public CustomTextView(Context context, AttributeSet attrs) throws RuntimeException {
        super(context, attrs);
        Typeface tf = Utils.getFont(context);
        setTypeface(tf);
    }

    public CustomTextView(Context context) {
        super(context);
        Typeface tf = Utils.getFont(context);
        setTypeface(tf);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface tf = Utils.getFont(context);
        setTypeface(tf);
    }


    @Override
    public void onFocusChanged(final boolean focused, final int direction, final Rect previouslyFocusedRect)
    {
        if (focused){
            super.onFocusChanged(focused, direction, previouslyFocusedRect);

        }
    }

    @Override
    public void onWindowFocusChanged(final boolean hasWindowFocus)
    {
        if (hasWindowFocus){
            super.onWindowFocusChanged(hasWindowFocus);

        }
    }

    /**
     * Returns true whatever the real focus state, so any code asking this view sees it as focused
     * at all times.
     */
    @Override
    public boolean isFocused()
    {
        return true;
    }

}
