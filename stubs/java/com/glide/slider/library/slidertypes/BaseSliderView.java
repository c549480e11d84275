// Stand-in for glide-slider's BaseSliderView (not served here): one slide, with the image it shows.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.view.View;

public abstract class BaseSliderView {

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    private final Context context;
    private String url;
    private String description;
    private OnSliderClickListener onSliderClickListener;

    public BaseSliderView(Context context) {
        this.context = context;
    }

    /** Sets the image's URL. */
    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView description(String description) {
        this.description = description;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.onSliderClickListener = listener;
        return this;
    }

    /** The SliderLayout wires a click on the slide's view to it. */
    public OnSliderClickListener getOnSliderClickListener() {
        return onSliderClickListener;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public Context getContext() {
        return context;
    }

    /** The slide's view, made by each slide type. */
    public abstract View getView();

}
