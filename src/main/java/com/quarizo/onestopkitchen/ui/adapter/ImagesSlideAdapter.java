/*
 * Shows up to five picture thumbnails in a RecyclerView and reports taps to an
 * OnImageSelectListener. onBindViewHolder loads each image with Glide. When more pictures exist,
 * it puts a gray mask and a "+N" count over the fifth tile, and it borders the tile whose position
 * equals the static row_index. A tap usually selects through stickWithTheScreen, which calls the
 * listener and rebinds every tile so the border moves. On the fifth tile with hidden pictures, a
 * tap instead hands the whole list to OnItemMaxFour.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.PictureModel;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImagesSlideAdapter extends RecyclerView.Adapter<ImagesSlideAdapter.ImageHolder> {

    private List<PictureModel> pictureModels;
    private Context mContext;
    private OnImageSelectListener listener;
    /**
     * Static, so every ImagesSlideAdapter instance shares one selected index, and each constructor
     * resets it to 0.
     */
    public static int row_index;
    /**
     * Set only while binding position 4 and read when a tile is tapped, so the click sees the
     * value from the latest bind of the fifth tile.
     */
    public int val;

    public ImagesSlideAdapter(Context mContext, List<PictureModel> pictureModels, OnImageSelectListener listener) {
        this.mContext = mContext;
        this.pictureModels = pictureModels;
        this.listener = listener;
        row_index = 0;
    }

    /**
     * Selects every picture whose id matches, so duplicate ids call the listener once per match,
     * and an unknown id does nothing.
     */
    public void changeSlide(int id) {
        for (int i = 0; i < pictureModels.size(); i++) {
            if (pictureModels.get(i).getId() == id)
                stickWithTheScreen( i);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the strip at five tiles: 8 pictures give 5, 3 give 3, none give 0.
        if (pictureModels.size() >= 5)
            return 5;
       else if (pictureModels.size() > 0)
            return pictureModels.size();
        else
            return 0;
    }

    public void stickWithTheScreen( int position) {
        listener.onItemSelect(position, pictureModels.get(position));
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        if (pictureModels.get(position).getImageUrl().contains(".gif")) {
            Glide.with(mContext)
                    .load(pictureModels.get(position).getImageUrl())
                    .apply(new RequestOptions())
                    .placeholder(R.drawable.placeholder)
                    .into(holder.image);
        } else {

            Glide.with(mContext)
                    .load(pictureModels.get(position).getImageUrl())
                    .apply(new RequestOptions())
                    .placeholder(R.drawable.placeholder)
                    .into(holder.image);
        }

        if (position == 4 && pictureModels.size() > position) {
            holder.grayMask.setVisibility(View.VISIBLE);
            holder.count.setVisibility(View.VISIBLE);

            // Counts the pictures beyond the fifth: with 8 pictures, val = 7 - 4 = 3 and the tile
            // shows "+3"; with exactly 5, val is 0 and the overlay is hidden again.
            val = (pictureModels.size() - 1) - position;

            if (val == 0) {
                holder.grayMask.setVisibility(View.GONE);
                holder.count.setVisibility(View.GONE);
            }

            holder.count.setText("+" + String.valueOf(val));
        } else {
            // Holders are recycled and may still show the overlay from position 4, so every other
            // tile hides it explicitly.
            holder.grayMask.setVisibility(View.GONE);
            holder.count.setVisibility(View.GONE);
        }

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tiles 0 to 3 move the highlight and select. The fifth tile selects only when
                // nothing lies beyond it; otherwise the full list goes to OnItemMaxFour.
                if (position != 4) {
                    row_index = position;
                    stickWithTheScreen( position);
                } else {
                    if (position == 4 && val == 0) {
                         stickWithTheScreen(position);
                    } else {
                        listener.OnItemMaxFour(position, pictureModels);
                    }
                }
            }
        });

        // Every tile is rebound after a selection, so this check moves the blue border to the tile
        // at row_index.
        if (row_index == position) {
            holder.image.setBackground(mContext.getDrawable(R.drawable.blue_ractangle_border));
        } else {
            holder.image.setBackground(mContext.getDrawable(R.drawable.image_border));
        }
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_imageview_slider, parent, false);
        return new ImageHolder(view);
    }

    public class ImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;

        @BindView(R.id.iv_mask)
        public LinearLayout grayMask;

        @BindView(R.id.tv_count)
        public TextView count;

        public ImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnImageSelectListener {
        void onItemSelect(int position, PictureModel picture);

        void OnItemMaxFour(int position, List<PictureModel> picture);
    }
}
