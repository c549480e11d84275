/*
 * Lists filter categories, each row showing the category name and, when values are picked, a short
 * summary of them. setItems replaces the list and redraws every row. Each bind records the item
 * and its position in the holder, and a tap on the row passes both to the OnFilterClickListener.
 * addSelectedItem appends to a separate selection list and refreshes one row, and setItems empties
 * that list.
 */
package com.quarizo.onestopkitchen.mvp.ui.filteroption.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.filter.filternew.DataItemFilterMain;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    public List<DataItemFilterMain> items;
    public OnFilterClickListener listener;
    public List<DataItemFilterMain> selectedItems;

    public FilterAdapter(OnFilterClickListener listener, Context context) {
        this.listener = listener;
        items = new ArrayList<>(0);
        selectedItems = new ArrayList<>(0);
    }

    public void addSelectedItem(DataItemFilterMain item, int position) {
        selectedItems.add(item);
        // The item is sent as a change payload, but only the two-argument onBindViewHolder is
        // overridden, so the row is rebound in full.
        notifyItemChanged(position, item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_filter_title)
        public TextView txtFilterTitle;
        @BindView(R.id.txt_sub_item)
        public TextView txtSubItem;
        @BindView(R.id.rel_root)
        public RelativeLayout relRoot;

        public DataItemFilterMain item;
        /**
         * Position as of the last bind; this is the value the click listener receives.
         */
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(DataItemFilterMain item, int postion) {
            this.item = item;
            this.position = postion;
        }

        @OnClick(R.id.rel_root)
        public void onViewClicked() {
            listener.onFilterClick(item, position);
        }

    }

    public final String toDisplayString(Object object) {
        return AppUtils.toSafeString(object);
    }

    @Override
    public FilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new FilterAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_filters, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(FilterAdapter.ViewHolder holder, int position) {
        DataItemFilterMain item = items.get(position);
        holder.bind(item, position);

        holder.txtFilterTitle.setText(toDisplayString(item.getItemName()));

        // Rows are recycled, so the summary is hidden first and shown only for items with
        // selections; otherwise a reused row could keep an old summary.
        holder.txtSubItem.setVisibility(View.GONE);

        if (item.getSelectedName() != null && item.getSelectedName().size() > 0) {

            holder.txtSubItem.setVisibility(View.VISIBLE);

            // At most two names are listed. ["Red"] gives "Red" and ["Red","Blue"] gives
            // "Red,Blue". ["Red","Blue","Green","Large"] gives "Red,Blue & 2 more": at the third
            // name the remaining count is appended and the loop stops.
            StringBuilder name = new StringBuilder("");
            for (int i = 0 ; i < item.getSelectedName().size() ; i++) {

                if (i == 0) {
                    if(item.getSelectedName().size() == 1)
                        name = new StringBuilder(item.getSelectedName().get(i));
                    else
                        name = new StringBuilder(item.getSelectedName().get(i) + ",");
                } else if (i == 1) {

                    name.append(item.getSelectedName().get(i));

                } else {
                    name.append(" & ").append(item.getSelectedName().size() - 2).append(" more");
                    break;
                }
            }

            holder.txtSubItem.setText(name);

        }

    }


    public void setItems(List<DataItemFilterMain> items) {

        selectedItems.clear();
        this.items = items;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        // A null list passed to setItems counts as empty.
        return items != null ? items.size() : 0;
    }

    /**
     * Listener for clicks on filter list items.
     */
    public interface OnFilterClickListener {
        void onFilterClick(DataItemFilterMain item, int position);
    }
}
