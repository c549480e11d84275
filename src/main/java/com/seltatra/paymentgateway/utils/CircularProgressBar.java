/*
 * Draws the base bar first, then its own centred title with a half-size subtitle below it. Each
 * setter stores its value and calls invalidate so the next draw shows it.
 */
package com.seltatra.paymentgateway.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * The app's circular progress bar with a title (the countdown, or "Try Again") and a subtitle in
 * its centre instead of the percentage.
 */
public class CircularProgressBar extends com.quarizo.onestopkitchen.ui.views.CircularProgressBar {
    private String title = "";
    private String subTitle = "";
    private float titleSize = 40f;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns off the base class's centre text so that only this class's title is drawn there.
        showText = false;
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        invalidate();
    }

    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shared paint still has the ring's stroke settings from super.onDraw; switching to
        // fill draws solid glyphs.
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(titleSize);
        float x = getWidth() / 2f;
        // Shifts the baseline by half of ascent plus descent so the text is centred vertically:
        // with ascent -30 and descent 8, y = h/2 + 11.
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(title, x, y, paint);
        if (!subTitle.isEmpty()) {
            paint.setTextSize(titleSize / 2);
            // Drawn one title size below the title's baseline, at half the size: a 40 title gives
            // a 20 subtitle at y + 40.
            canvas.drawText(subTitle, x, y + titleSize, paint);
        }
    }
}
