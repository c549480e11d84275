// Stand-in for glide-slider's SliderLayout (not served here): a FrameLayout that holds the slides and shows the first; no auto-cycling.
package com.glide.slider.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.glide.slider.library.slidertypes.BaseSliderView;

public class SliderLayout extends FrameLayout {

    public SliderLayout(Context context) {
        super(context);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public <T extends BaseSliderView> void addSlider(T slider) {
        View view = slider.getView();
        // Slides after the first stay hidden and cannot be swiped to, unlike the library's pager.
        view.setVisibility(getChildCount() == 0 ? VISIBLE : GONE);
        if (slider.getOnSliderClickListener() != null) {
            view.setOnClickListener(v -> slider.getOnSliderClickListener().onSliderClick(slider));
        }
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void removeAllSliders() {
        removeAllViews();
    }

    /** How long each slide stays before the next; the stand-in does not cycle, so it has no effect. */
    public void setDuration(long period) {
    }
}
