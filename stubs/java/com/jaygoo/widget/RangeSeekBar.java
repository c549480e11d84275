// Stand-in for jaygoo's RangeSeekBar (not served here): a plain two-thumb bar that keeps its range and values and draws them; no touch dragging.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minProgress = 0f;
    private float maxProgress = 100f;
    private float leftValue = 0f;
    private float rightValue = 100f;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colours and track width are fixed here, and the AttributeSet goes only to View, so the
        // library's rsb_ XML attributes (range, mode, colours, thumb and indicator settings) have
        // no effect in this stub.
        trackPaint.setColor(0xffd7d7d7);
        trackPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        thumbPaint.setColor(0xff888888);
    }

    /** Sets the bar's range; the values are kept inside it. The listener is not told. */
    public void setRange(float min, float max) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        }
        minProgress = min;
        maxProgress = max;
        leftValue = Math.max(min, Math.min(max, leftValue));
        rightValue = Math.max(min, Math.min(max, rightValue));
        invalidate();
    }

    /** Moves both thumbs and tells the listener, with isFromUser false. */
    public void setProgress(float left, float right) {
        float lo = Math.max(minProgress, Math.min(left, right));
        float hi = Math.min(maxProgress, Math.max(left, right));
        leftValue = lo;
        rightValue = hi;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftValue, rightValue, false);
        }
    }

    /** The stand-in draws no indicator text, so the format has no effect. */
    public void setIndicatorTextDecimalFormat(String formatPattern) {
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 4f;
        float start = getPaddingLeft() + radius;
        float end = getWidth() - getPaddingRight() - radius;
        float y = getHeight() / 2f;
        canvas.drawLine(start, y, end, y, trackPaint);
        float span = maxProgress - minProgress;
        canvas.drawCircle(start + (end - start) * (leftValue - minProgress) / span, y, radius, thumbPaint);
        canvas.drawCircle(start + (end - start) * (rightValue - minProgress) / span, y, radius, thumbPaint);
    }
}
