package com.quarizo.onestopkitchen.ratingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five faces, from terrible (0) to great (4); a tap picks one. -1 means none is picked.
 */
public class SmileRating extends View {

    public interface OnSmileySelectedListener {
        void onSmileySelected(int smiley, boolean reselected);
    }

    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSmileySelectedListener listener;
    private int selected = -1;

    public SmileRating(Context context) {
        super(context);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSmileySelectionListener(OnSmileySelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedSmile(int smiley) {
        boolean reselected = smiley == selected;
        selected = smiley;
        invalidate();
        if (listener != null) {
            listener.onSmileySelected(smiley, reselected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            setSelectedSmile(Math.min(COUNT - 1, Math.max(0, (int) (event.getX() * COUNT / getWidth()))));
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) COUNT;
        float radius = Math.min(cell, getHeight()) * 0.4f;
        for (int i = 0; i < COUNT; i++) {
            paint.setColor(i == selected ? Color.rgb(255, 193, 7) : Color.LTGRAY);
            canvas.drawCircle(cell * i + cell / 2, getHeight() / 2f, radius, paint);
        }
    }
}
