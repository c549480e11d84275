/*
 * Supplies a ViewPager with one zoomable page per picture in the list given at construction. Each
 * page is inflated from a slider layout and gets a PhotoViewAttacher for pinch-zoom. Its image is
 * loaded with Glide, using the full-size URL and falling back to the regular URL when the
 * full-size one is empty. A tap on a page's LinearLayout is passed, with that page's position, to
 * the listener registered through setOnSliderClickListener.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.PictureModel;

import java.util.List;

import com.github.chrisbanes.photoview.PhotoViewAttacher;
import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class DetailsSliderAdapter extends PagerAdapter {

    /**
     * The list is held by reference, so its size at each getCount call sets the page count.
     */
    private List<PictureModel> pictureModels;
    private Context context;
    private LayoutInflater layoutInflater;
    private OnSliderClickListener sliderClickListener;

    public DetailsSliderAdapter(Context context, List<PictureModel> pictureModels) {
        this.context = context;
        this.pictureModels = pictureModels;
    }

    @Override
    public int getCount() {
        return pictureModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated root view as the page key. The cast therefore needs
        // the layout root to be a LinearLayout, or it throws ClassCastException.
        return view == ((LinearLayout) o);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added to the container, with the same
        // LinearLayout cast.
        container.removeView((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The inflater is fetched again for every page and stored in the field.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        View view = layoutInflater.inflate(R.layout.layout_viewpager_slider, container, false);

        final ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout);
        PhotoViewAttacher imageViewAttacher = new PhotoViewAttacher(imageView);

        // The branch depends on the URL that will be loaded. For example, an empty full-size URL
        // with a regular URL of "x/a.gif" takes the first branch. Both branches load that URL with
        // every Glide disk-cache mode enabled.
        if (pictureModels.get(position).getFullSizeImageUrl().isEmpty() ? pictureModels.get(position).getImageUrl().contains(".gif") : pictureModels.get(position).getFullSizeImageUrl().contains("gif")) {
            Glide.with(context)
                    .load(pictureModels.get(position).getFullSizeImageUrl().isEmpty() ? pictureModels.get(position).getImageUrl() : pictureModels.get(position).getFullSizeImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(pictureModels.get(position).getFullSizeImageUrl().isEmpty() ? pictureModels.get(position).getImageUrl() : pictureModels.get(position).getFullSizeImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }

        // The page must be in the container before it is returned, as PagerAdapter requires.
        container.addView(view);

        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped until a listener is set. The field is read at click time, so
                // pages built earlier also see a listener set later.
                if (sliderClickListener != null)
                    sliderClickListener.onSliderClick(v, position);
            }
        });
        return view;

    }

    public void setOnSliderClickListener(OnSliderClickListener listener) {
        sliderClickListener = listener;
    }

    public interface OnSliderClickListener {

        void onSliderClick(View view, int position);
    }
}
