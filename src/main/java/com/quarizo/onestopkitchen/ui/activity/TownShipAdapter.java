/*
 * Shows a list of townships in a RecyclerView, one row per item with its city name and minimum
 * order value. Data arrives through loadData, which swaps in the caller's list and redraws every
 * row. Tapping a row's name hands that item to the listener given at construction.
 */
package com.quarizo.onestopkitchen.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.townshipslist.TownShipDetailsItem;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class TownShipAdapter extends RecyclerView.Adapter<TownShipAdapter.ProductSummaryHolder> {

    /**
     * Starts empty so getItemCount returns 0 before loadData is called. loadData replaces this
     * reference with the caller's list rather than copying it.
     */
    public List<TownShipDetailsItem> items = new ArrayList<>();
    public OnTownShipSelectListener listener;

    public TownShipAdapter(OnTownShipSelectListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(ProductSummaryHolder holder, int position) {
        holder.subName.setText(items.get(position).getCityName());
        holder.txtMin.setText(items.get(position).getMinOrderValue());
        // Only the name view is clickable. The listener receives the item at the position this row
        // was bound for.
        holder.subName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTownShipSelected(items.get(position));
            }
        });
    }

    @Override
    public ProductSummaryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.township_cate, parent, false);
        return new ProductSummaryHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The list must not be null, since getItemCount calls size on it.
     */
    public void loadData(List<TownShipDetailsItem> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    public interface OnTownShipSelectListener  {
        void onTownShipSelected(TownShipDetailsItem item);

    }

    public class ProductSummaryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.subName)
        public CustomTextView subName;
        @BindView(R.id.txt_min)
        public CustomTextView txtMin;

        public ProductSummaryHolder(View itemView) {
            super(itemView);
            // Assigns the two annotated views from itemView; they stay null until this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
