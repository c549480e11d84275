/*
 * Pages through a product's pictures, one page per PictureModel, for a ViewPager. instantiateItem
 * inflates a page, makes its image zoomable with PhotoViewAttacher, loads the picture with Glide,
 * and fades the placeholder out once the image is ready. A tap on the page layout is reported with
 * its position to the optional OnSliderClickListener. Pages are added to the container in
 * instantiateItem and removed in destroyItem. isViewFromObject matches them because the returned
 * object is the page's root view.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.PictureModel;

import java.util.List;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import androidx.viewpager.widget.PagerAdapter;

public class ProductDetailSliderAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<PictureModel> pictureModels;
    private OnSliderClickListener sliderClickListener;

    public ProductDetailSliderAdapter(Context context, List<PictureModel> pictureModels) {
        this.context = context;
        this.pictureModels = pictureModels;
    }

    @Override
    public int getCount() {
        // The list must not be null; each entry is one page.
        return this.pictureModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated root, so this cast needs the slider layout's root
        // to be a LinearLayout; any other root type throws here.
        return view == ((LinearLayout) object);
    }

    public void setOnSliderClickListener(OnSliderClickListener onSliderClickListener) {
        this.sliderClickListener = onSliderClickListener;
    }

    /**
     * Fades from opaque to transparent over 1000 ms, accelerating toward the end. Without
     * fillAfter the view would snap back to full opacity when the animation ends, so the end
     * callback hides it with GONE to leave the loaded image uncovered.
     */
    private void fadeOutImage(final ImageView placeholder) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                placeholder.setVisibility(View.GONE);
            }
        });
        placeholder.startAnimation(animation);
    }

    @SuppressLint("WrongConstant")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is fetched again for every page and kept in the field.
        this.layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = this.layoutInflater.inflate(R.layout.layout_productdetail_slider, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.image_view);
        final ImageView placeholderView = (ImageView) itemView.findViewById(R.id.placeholder);
        LinearLayout layoutStuff = (LinearLayout) itemView.findViewById(R.id.layout);
        // Adds pinch-to-zoom to the image view; the attacher object is not kept.
        new PhotoViewAttacher(imageView);
        RequestListener<Drawable> fadeOutOnReady = new RequestListener<Drawable>() {

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                fadeOutImage(placeholderView);
                // Returning false lets Glide still put the drawable into the image view. On
                // failure nothing is faded, so the placeholder stays visible.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException error, Object o, Target<Drawable> target, boolean b) {
                return false;
            }
        };
        // The GIF test checks the URL that is loaded: the full-size URL, or the regular image URL
        // when the full-size one is empty. GIFs also fade out the placeholder once loaded.
        if (this.pictureModels.get(position).getFullSizeImageUrl().isEmpty() ? this.pictureModels.get(position).getImageUrl().contains(".gif") : this.pictureModels.get(position).getFullSizeImageUrl().contains("gif")) {

            RequestBuilder<Drawable> builderImage = Glide.with(this.context).load(this.pictureModels.get(position).getFullSizeImageUrl().isEmpty() ? this.pictureModels.get(position).getImageUrl() : this.pictureModels.get(position).getFullSizeImageUrl());
            builderImage.diskCacheStrategy(DiskCacheStrategy.ALL).listener(fadeOutOnReady).into(imageView);
        } else {
            RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(this.pictureModels.get(position).getFullSizeImageUrl().isEmpty() ? this.pictureModels.get(position).getImageUrl() : this.pictureModels.get(position).getFullSizeImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL);
            requestBuilder.listener(fadeOutOnReady);
            requestBuilder.into(imageView);
        }

        // A PagerAdapter must add its page to the container itself before returning it.
        container.addView(itemView);
        layoutStuff.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (ProductDetailSliderAdapter.this.sliderClickListener != null) {
                    // The position captured when the page was created is reported, so a tap tells
                    // the listener which picture was shown.
                    ProductDetailSliderAdapter.this.sliderClickListener.onSliderClick(view, position);
                }
            }
        });
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root returned by instantiateItem, so the same LinearLayout cast rule
        // applies.
        container.removeView((LinearLayout) object);
    }

    public interface OnSliderClickListener {
        void onSliderClick(View view, int i);
    }
}
