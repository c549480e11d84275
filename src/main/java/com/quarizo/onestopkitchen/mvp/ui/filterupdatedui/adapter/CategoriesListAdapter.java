/*
 * Lists the FilterOption entries of one filter, named by filterKey, as rows with a tick and an
 * option name. Selected options show a blue tick and accent text; the others show a gray tick and
 * the default color. Selection lives in each FilterOption, not in the adapter. A row click only
 * passes the option, the current filterKey and the row position to ItemSelectListener, and it does
 * not redraw. The listener side must change the option and refresh the adapter before the new
 * state shows.
 */
package com.quarizo.onestopkitchen.mvp.ui.filterupdatedui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilterOption;

public class CategoriesListAdapter extends RecyclerView.Adapter<CategoriesListAdapter.ViewHolder> {

    public List<FilterOption> items;
    public ItemSelectListener listener;
    public Context context;
    // Passed back to the listener together with the clicked item
    public String filterKey;
    public int selectedIndex;

    public CategoriesListAdapter(Context context, ItemSelectListener listener) {
        this.listener = listener;
        // Starts with an empty list, so the adapter shows zero rows until a list is supplied.
        this.items = new ArrayList<>();
        this.context = context;
    }

    /**
     * Stores the caller's list itself, not a copy, together with its key, then redraws every row;
     * refreshItems does exactly the same.
     */
    public void updateItems(List<FilterOption> items, String filterKey) {
        this.filterKey = filterKey;
        this.items = items;
        notifyDataSetChanged();
    }

    public void refreshItems(List<FilterOption> items, String filterKey) {
        this.filterKey = filterKey;
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Reads selection from the option on every bind, so a redraw after the option changes is
        // enough to update the tick and the color.
        FilterOption item = items.get(position);
        // The holder keeps the option because the click report sends this object.
        holder.setItem(item);
        holder.txtSubTitle.setText(item.getOptionName());
        // Both branches set the image and the color, so recycled rows never keep a previous
        // option's look.
        if (item.isSelected()) {
            holder.imgTick.setImageResource(R.drawable.ic_round_check_blue);
            holder.txtSubTitle.setTextColor(context.getResources().getColor(R.color.accent));
        } else {
            holder.imgTick.setImageResource(R.drawable.ic_round_check_gray);
            holder.txtSubTitle.setTextColor(context.getResources().getColor(R.color.defaultColor));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoriesListAdapter.ViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.lite_item_categery_list, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list, which updateItems may pass in, counts as zero rows.
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_tick)
        public ImageView imgTick;
        @BindView(R.id.txt_sub_title)
        public CustomTextView txtSubTitle;
        @BindView(R.id.lin_full)
        public LinearLayout linFull;
        public FilterOption item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setItem(FilterOption item) {
            this.item = item;
        }

        @OnClick(R.id.lin_full)
        public void onViewClicked() {
            // Reports the key held at click time, so a click after updateItems carries the new
            // filter's key.
            listener.onItemSelected(item, filterKey, getAdapterPosition());
        }
    }

    public interface ItemSelectListener {
        void onItemSelected(FilterOption item, String Key, int position);
    }
}
