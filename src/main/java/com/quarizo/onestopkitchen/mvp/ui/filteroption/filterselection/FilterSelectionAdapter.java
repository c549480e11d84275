/*
 * Shows a group's filter options as a RecyclerView list where each row has a title and a checkbox,
 * and reports every checked state to an OnSelectionChangedListener. On each bind, the adapter
 * restores the row's checkbox from the item and reports that stored state once. It then wires the
 * row and the checkbox so that later taps report the new state with the row's position. The
 * listener keeps the selection; the adapter only holds the item list and redraws when updateItems
 * swaps it.
 */
package com.quarizo.onestopkitchen.mvp.ui.filteroption.filterselection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.filter.filternew.FilterOptionItemNew;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.List;

public class FilterSelectionAdapter extends RecyclerView.Adapter<FilterSelectionAdapter.ViewHolder> {
    /**
     * onBindViewHolder calls this listener with no null check, so it must be set before any row is
     * bound.
     */
    public OnSelectionChangedListener listener;
    public List<FilterOptionItemNew> items;
    public FilterSelectionAdapter(OnSelectionChangedListener listener, Context context, List<FilterOptionItemNew> items) {
        this.listener = listener;
        this.items = items;
    }

    /**
     * Every visible row is then bound again, and each bind reports its item's stored state to the
     * listener through onSelectionChanged.
     */
    public void updateItems(List<FilterOptionItemNew> items) {
        this.items = items;
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final FilterOptionItemNew item = items.get(position);
        holder.bindItem(item);

        // Detach the listener of the previous binding so restoring the state below does not report it
        holder.cheSelectedItem.setOnCheckedChangeListener(null);
        holder.cheSelectedItem.setChecked(item.isSelectedItem());
        // The checkbox listener is still detached at this point, so this direct call is the only
        // report this bind makes. A row that was checked before is reported as checked as soon as
        // it is shown.
        listener.onSelectionChanged(item, position, item.isSelectedItem());

        holder.txtTitle.setText(item.getItemSubName());
        // A tap anywhere on the row flips the checkbox. Because the change listener is attached
        // below, that flip reaches onSelectionChanged just as a tap on the box itself would.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean value;
                if(holder.cheSelectedItem.isChecked()){
                    value=false;
                    holder.cheSelectedItem.setChecked(false);
                }
                else {
                    value=true;
                    holder.cheSelectedItem.setChecked(true);
                }
                holder.cheSelectedItem.setChecked(value);
            }
        });

        // Reports each user change with the position this row was bound at, for example (item, 3,
        // true) when the fourth row gets ticked.
        holder.cheSelectedItem.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onSelectionChanged(item, position, isChecked);
            }
        });



    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.list_item_filters_selections, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and the list is never read.
        return items != null ? items.size() : 0;
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(FilterOptionItemNew item, int position, boolean isChecked);
    }

    /**
     * The three fields are filled in the constructor through ButterKnife.bind, so they are set
     * before onBindViewHolder reads them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        public CustomTextView txtTitle;
        @BindView(R.id.che_selected_item)
        public CheckBox cheSelectedItem;
        @BindView(R.id.rel_root)
        public RelativeLayout relativeLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(final FilterOptionItemNew item) {

        }
    }
}
