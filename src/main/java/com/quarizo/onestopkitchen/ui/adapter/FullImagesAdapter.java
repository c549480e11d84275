/*
 * Shows the pictures of a list as thumbnails in a RecyclerView and outlines the one at row_index
 * with a blue border. A tap stores its position in row_index, reports it to the listener and
 * rebinds every row so the border moves. Binding also tells the listener whether to show the page
 * indicator, which happens only when there is more than one picture. The list scrolls to the
 * selected thumbnail once each time the selection changes.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.PictureModel;
import com.quarizo.onestopkitchen.ui.activity.FullScreenImageActivity;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FullImagesAdapter extends RecyclerView.Adapter<FullImagesAdapter.ImageHolder> {

    /**
     * Static, so every instance shares it, and each constructor call overwrites it with its
     * starting index.
     */
    public static int row_index = 0;
    private Context mContext;
    private List<PictureModel> pictureModels;
    private OnImageSelectListener listener;
    private RecyclerView recyclerView;
    /** The index the strip last scrolled to; -1 until the first bind. */
    private int scrolledIndex = -1;


    public FullImagesAdapter(RecyclerView recyclerView, Context context, List<PictureModel> pictureModels, int row_index, FullScreenImageActivity activity) {
        mContext = context;
        this.pictureModels = pictureModels;
        // The activity is stored as the listener, so FullScreenImageActivity must implement
        // OnImageSelectListener.
        this.listener = activity;
        this.recyclerView = recyclerView;
        FullImagesAdapter.row_index = row_index;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_imageview_slider, parent, false);
        return new ImageHolder(view);
    }

    /**
     * Context.getDrawable(int), used below, needs API 21.
     */
    @Override
    @TargetApi(21)
    public void onBindViewHolder(ImageHolder holder, int position) {

        Glide.with(mContext).load(pictureModels.get(position).getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.shopping_logo).into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // row_index must be updated before notifyDataSetChanged, so the rebind draws the
                // blue border on the tapped row.
                row_index = position;
                listener.onItemSelect(position, pictureModels.get(position));
                notifyDataSetChanged();
            }
        });

        if (row_index == position) {
            holder.image.setBackground(mContext.getDrawable(R.drawable.blue_ractangle_border));
        } else {
            holder.image.setBackground(mContext.getDrawable(R.drawable.image_border));
        }

        // This runs on every bind. For an unchanged list it reports the same visibility each time.
        if (pictureModels.size() > 1) {
            listener.showCirclePageIndicator(true);
        } else {
            listener.showCirclePageIndicator(false);
        }

        // The strip scrolls to the selected index only when the selection has changed, so the
        // user can browse the other thumbnails.
        if (scrolledIndex != row_index) {
            scrolledIndex = row_index;
            recyclerView.smoothScrollToPosition(row_index);
        }
    }


    @Override
    public int getItemCount() {
        // Returns the list size, which is 0 rows for an empty list.
        return pictureModels.size() > 0 ? pictureModels.size() : 0;
    }


    public class ImageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        public ImageView image;

        public ImageHolder(View itemView) {
            super(itemView);
            // Fills the @BindView image field through FullImagesAdapter$ImageHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnImageSelectListener {

        void onItemSelect(int position, PictureModel pictureModel);

        void showCirclePageIndicator(boolean visibility);
    }
}
