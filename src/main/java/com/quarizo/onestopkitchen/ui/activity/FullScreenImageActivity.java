/*
 * Shows a product's pictures full screen. A pinch-capable pager displays the current image, and a
 * horizontal thumbnail strip below it follows along. The picture list, start position and title
 * come from the launching intent, and the list and position are kept in static fields that both
 * adapters read. Picking a thumbnail moves the pager, and each page change writes
 * FullImagesAdapter.row_index and redraws the strip, which keeps the two in step.
 */
package com.quarizo.onestopkitchen.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.PictureModel;
import com.quarizo.onestopkitchen.ui.adapter.DetailsSliderAdapter;
import com.quarizo.onestopkitchen.ui.adapter.FullImagesAdapter;
import com.quarizo.onestopkitchen.ui.views.PinchViewPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

import unnamed.BaseActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.core.content.ContextCompat;

public class FullScreenImageActivity extends BaseActivity implements FullImagesAdapter.OnImageSelectListener {
    @BindView(R.id.indicator)
    public CirclePageIndicator circlePageIndicator;
    @BindView(R.id.recyclerView_image)
    public RecyclerView recyclerView_image;
    @BindView(R.id.btn_wishlist)
    public ImageButton btnWishList;
    @BindView(R.id.app_toolbar)
    public Toolbar toolbar;
    public ViewPager viewPager;
    public FullImagesAdapter imagesAdapter;
    /**
     * These are static, so they outlive this instance and are shared with any code that reads
     * them; onCreate overwrites them from the intent.
     */
    public static int sliderPosition;
    public static List<PictureModel> pictureList;
    public boolean optionEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_full_screen_image);
        ButterKnife.bind(this);
        this.setSupportActionBar(this.toolbar);

        // Resets the shared highlight index before the adapter exists, so a selection from a
        // previous launch is not shown.
        FullImagesAdapter.row_index = 0;
        // The pager is not a @BindView field, so it is looked up here after setContentView.
        this.viewPager = (PinchViewPager) findViewById(R.id.view_pager_slider);
        // The activity starts with the options menu hidden; onPrepareOptionsMenu checks this flag.
        this.setOptionEnabled(false);
        // The extras are read only inside this check; without a support action bar, the static
        // list and position keep their earlier values.
        if (this.getSupportActionBar() != null) {
            final String name = this.getIntent().getStringExtra("product_name");
            sliderPosition = this.getIntent().getIntExtra("slider", 0);
            // Assumes the extras exist and that "list" holds a serializable List of PictureModel;
            // the cast is unchecked.
            FullScreenImageActivity.pictureList = (List<PictureModel>) this.getIntent().getExtras().getSerializable("list");

            if (name == null || name.isEmpty()) {
                this.getSupportActionBar().setTitle("");
            } else {
                this.getSupportActionBar().setTitle(name);
            }
            this.toolbar.setNavigationIcon(R.drawable.ic_action_nav_arrow_back);
            this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FullScreenImageActivity.this.finish();
                }
            });
        }
        // setupViewPager runs first and adds its page listener only after setCurrentItem, so that
        // first jump never reaches imagesAdapter, which setupRecyclerView creates next.
        this.setupViewPager();
        this.setupCloseButton();
        this.setupRecyclerView(FullScreenImageActivity.pictureList);
    }

    public final void setupCloseButton() {
        this.btnWishList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FullScreenImageActivity.this.finish();
            }
        });
    }

    public final void setPageChangeListener() {
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: swiping to page 2 sets row_index to 2, and the full redraw moves the
                // thumbnail highlight there.
                FullImagesAdapter.row_index = position;
                FullScreenImageActivity.this.imagesAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void setupRecyclerView(final List<PictureModel> images) {
        this.recyclerView_image.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView_image.setLayoutManager(this.createLayoutManager());
        // The activity acts as both context and selection listener, so it receives the
        // onItemSelect and showCirclePageIndicator calls.
        this.imagesAdapter = new FullImagesAdapter(this.recyclerView_image, this, images, FullScreenImageActivity.sliderPosition, this);
        this.recyclerView_image.setAdapter(this.imagesAdapter);
        this.recyclerView_image.scrollToPosition(FullScreenImageActivity.sliderPosition);
        this.recyclerView_image.setNestedScrollingEnabled(false);
    }

    public final void setupViewPager() {
        final DetailsSliderAdapter adapter = new DetailsSliderAdapter(this, FullScreenImageActivity.pictureList);
        this.viewPager.setAdapter(adapter);
        this.viewPager.setCurrentItem(FullScreenImageActivity.sliderPosition);
        this.setPageChangeListener();
    }

    /**
     * Whether the toolbar shows the options menu.
     */
    public void setOptionEnabled(boolean enabled) {
        this.optionEnabled = enabled;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // When the menu is disabled, && short-circuits, super is never called, and no menu is
        // shown.
        return optionEnabled && super.onPrepareOptionsMenu(menu);
    }

    /**
     * The thumbnail strip under the pager scrolls sideways.
     */
    public final RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void onItemSelect(int position, PictureModel selectedImageUrl) {
        // Moving the pager fires onPageSelected when the page actually changes, and that call
        // updates row_index and the thumbnails.
        this.viewPager.setCurrentItem(position);
    }

    @Override
    public void showCirclePageIndicator(boolean visible) {
        // A false value leaves the indicator as it is rather than detaching it.
        if (visible) {
            this.circlePageIndicator.setViewPager(this.viewPager);
            this.circlePageIndicator.setFillColor(ContextCompat.getColor(this, R.color.primaryDark));
            this.circlePageIndicator.setPageColor(ContextCompat.getColor(this, R.color.dark_gray));
            this.circlePageIndicator.setStrokeColor(ContextCompat.getColor(this, R.color.transparent));
        }
    }
}
