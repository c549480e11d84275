/*
 * Presents an EditText as a row of underlined boxes, one character per box, for entering a short
 * code. The constructor reads the line colour and box count from styled attributes, scales the dp
 * defaults to pixels and removes the background. onDraw then lays out digitCount underlines across
 * the padded width and draws each typed character above its line. A wrapped click listener first
 * moves the cursor to the end, then forwards the click to any listener set by callers.
 */
package com.quarizo.onestopkitchen.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quarizo.onestopkitchen.R;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpEditText extends AppCompatEditText {

    public Paint           borderPaint;
    /**
     * boxSpacing, textBottomOffset and strokeWidth start in dp and are multiplied by screen
     * density once, in initAttributes.
     */
    public float boxSpacing = 24.0f;
    public float digitCount = 4.0f;
    public float textBottomOffset = 8.0f;
    public float strokeWidth = 2.0f;
    public View.OnClickListener clickListener;

    public OtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }


    public void clear() {
        this.setText("");
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.OtpEditText, 0, 0);

        // Example: density 3 turns the 2 dp stroke into 6 px and the 24 dp spacing into 72 px.
        float multi = context.getResources().getDisplayMetrics().density;
        strokeWidth = strokeWidth * multi;

        // Copies the text paint, so the underlines share its settings but can change stroke and
        // colour on their own.
        borderPaint = new Paint(getPaint());
        borderPaint.setStrokeWidth(strokeWidth);
        // line colour
        borderPaint.setColor(attributes.getInt(0, ContextCompat.getColor(context, R.color.accent)));
        // Removing the background drops the default EditText underline, leaving only the boxes
        // drawn in onDraw.
        setBackgroundResource(0);
        boxSpacing = boxSpacing * multi;
        textBottomOffset = textBottomOffset * multi;

        try {
            // number of digits
            digitCount = attributes.getInt(1, 4);
        } finally {
            attributes.recycle();
        }
        // Registered on super because setOnClickListener below is overridden to only store the
        // caller's listener, which keeps this cursor-to-end step always in place.
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OtpEditText.this.setSelection(OtpEditText.this.getText().length());
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The base onDraw is not called, so only the underlines and characters drawn here appear.
        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        float spacing = boxSpacing;
        // Adjust the width to accommodate our spacing; a negative spacing makes gaps as wide as the boxes
        float charSize;
        if (spacing < 0) {
            charSize = (availableWidth / ((digitCount * 2) - 1));
        } else {
            // Example: a width of 400 px, 4 digits and 72 px spacing give (400 - 216) / 4 = 46 px
            // per box. With negative spacing the same width gives 400 / 7, about 57 px, as boxes
            // and gaps alternate.
            charSize = (availableWidth - (spacing * (digitCount - 1))) / digitCount;
        }


        int startX = getPaddingLeft();
        int bottom = getHeight() - getPaddingBottom();

        // Text Width
        Editable text = getText();
        int textLength = text.length();
        // The widths of all current characters are measured once, before the loop.
        float[] textWidths = new float[textLength];
        getPaint().getTextWidths(getText(), 0, textLength, textWidths);

        for (int i = 0; i < digitCount; i++) {
            canvas.drawLine(startX, bottom, startX + charSize, bottom, borderPaint);

            // Boxes past the typed length get only an underline.
            if (getText().length() > i) {
                // Draw Text Centered
                float middle = startX + charSize / 2 ;
                canvas.drawText(text , i, i + 1, middle - textWidths[0] / 2, bottom - textBottomOffset, getPaint());
            }
            // Advances by one box plus one gap, or by two box widths when the gaps are box-sized.
            startX += spacing < 0 ? charSize * 2 : charSize + spacing;
        }

    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        // Always throws, so a custom selection action mode can never be attached.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Stores the listener instead of replacing the internal one, which calls it after moving
        // the cursor.
        clickListener = l;
    }

}
