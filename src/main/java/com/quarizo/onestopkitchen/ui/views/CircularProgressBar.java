/*
 * Draws a ring arc whose sweep stands for a value and, optionally, shows that value as a
 * percentage in the middle. setProgress turns a percent into degrees and animates the stored angle
 * toward it. Each animation frame invalidates the view, and onDraw then refreshes the cached size,
 * strokes the arc and draws the label with one shared Paint. The colour and width setters change a
 * field and ask for a redraw.
 */
package com.quarizo.onestopkitchen.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A circular progress bar that animates its arc to a new value and can draw
 * the percentage in its centre.
 */
public class CircularProgressBar extends View {
    /**
     * Holds the current sweep in degrees, not in percent; angleToProgress turns it back into a
     * percentage for the label.
     */
    public float progress = 0;
    public float maxAngle = 360;

    public int progressWidth = 20;
    public int animationDuration = 400;
    public int maxProgress = 100;
    public int viewWidth, viewHeight;

    public boolean showText = true;
    public boolean roundCap = true;

    public int progressColor = 0xff000000;
    public int textColor = 0xff000000;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);



    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    /**
     * Maps degrees to a whole percent and drops any fraction: with maxAngle 360 and maxProgress
     * 100, both 180 and 181 give 50.
     */
    public final int angleToProgress(float angle) {
        return (int) (angle * maxProgress / maxAngle);
    }

    /**
     * The inverse of angleToProgress: 50 gives 50 * 360 / 100 = 180 degrees.
     */
    public final float progressToAngle(int progress) {
        return progress * maxAngle / maxProgress;
    }

    public final void drawProgressArc(Canvas canvas) {
        // The ring fits the smaller side and is anchored at the top-left. It is inset by half the
        // stroke so the stroke stays inside that square; integer halving means widths 20 and 21
        // both inset by 10.
        int w = Math.min(viewWidth, viewHeight);
        float x = progressWidth / 2;
        RectF oval = new RectF(x, x, w - x, w - x);
        paint.setColor(progressColor);
        paint.setStrokeWidth(progressWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.STROKE);
        // Starts at -90 degrees, the top, and sweeps clockwise by the stored angle.
        canvas.drawArc(oval, -90, progress, false, paint);
    }

    public final void drawPercentText(Canvas canvas) {
        // Text size is a fifth of the smaller side, for example 40 px in a 200 px view.
        paint.setTextSize(Math.min(viewWidth, viewHeight) / 5.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The arc step leaves the paint in stroke style with a wide stroke, so these are reset
        // before the text is drawn.
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        int x = canvas.getWidth() / 2;
        // ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // and centres the glyphs vertically.
        int y = (int) (canvas.getHeight() / 2 - ((paint.descent() + paint.ascent()) / 2) );
        canvas.drawText(angleToProgress(progress) + "%", x, y, paint);
    }

    public final void updateSize() {
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Size is read again on every draw, so the arc follows layout changes.
        updateSize();
        drawProgressArc(canvas);
        if (showText) drawPercentText(canvas);
    }

    public void setProgress(int percent) {
        // Animates from the current angle, not from zero, so repeated calls continue from where
        // the arc is. For example, going from 25 to 75 percent moves from 90 to 270 degrees over
        // animationDuration ms, slowing toward the end.
        ValueAnimator a = ValueAnimator.ofFloat(progress, progressToAngle(percent));
        a.setInterpolator(new DecelerateInterpolator());
        a.setDuration(animationDuration);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the new angle and invalidates, which makes onDraw repaint the
                // arc and the label.
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        a.start();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressWidth(int progressWidth) {
        this.progressWidth = progressWidth;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }
}
