// Stand-in for glide-slider's TextSliderView (not served here): a slide with its image, loaded with Glide, and its description along the bottom.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Builds a fresh frame, image and description in code on each call, unlike glide-slider, which
 * inflates its own slide layout; the image is loaded only when a URL is set.
 */
public class TextSliderView extends BaseSliderView {

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        FrameLayout frame = new FrameLayout(getContext());
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (getUrl() != null) {
            Glide.with(getContext()).load(getUrl()).into(imageView);
        }
        frame.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView description = new TextView(getContext());
        description.setText(getDescription());
        description.setTextColor(0xffffffff);
        description.setBackgroundColor(0x77000000);
        int padding = (int) (8 * getContext().getResources().getDisplayMetrics().density);
        description.setPadding(padding, padding, padding, padding);
        frame.addView(description, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return frame;
    }
}
