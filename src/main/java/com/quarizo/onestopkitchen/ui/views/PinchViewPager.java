/*
 * A ViewPager that catches the IllegalArgumentException its own touch interception can throw while
 * several fingers are down, so the pinch zoom of the child picture goes on instead of the screen
 * crashing.
 */
package com.quarizo.onestopkitchen.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The full-screen picture pager. A two-finger pinch on a zoomable picture can make the pager's
 * touch handling throw on a pointer index; such an event is then left to the picture.
 */
public class PinchViewPager extends ViewPager {

    public PinchViewPager(Context context) {
        super(context);
    }

    public PinchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // Returning false leaves this event to the child, and the pager keeps working for
            // later events.
            return false;
        }
    }
}
