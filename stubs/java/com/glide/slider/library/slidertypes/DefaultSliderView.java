// Stand-in for glide-slider's DefaultSliderView (not served here): a slide that is just its image, loaded with Glide.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class DefaultSliderView extends BaseSliderView {

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (getUrl() != null) {
            Glide.with(getContext()).load(getUrl()).into(imageView);
        }
        return imageView;
    }
}
