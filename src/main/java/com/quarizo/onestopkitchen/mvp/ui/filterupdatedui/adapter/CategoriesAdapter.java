/*
 * Shows a list of FilterGroup categories as rows, each with a name and an arrow, and highlights
 * one selected row. A click on a row's text reports that group to the CategorySelectListener,
 * stores the row's position in selectedPosition and redraws every row. onBindViewHolder then gives
 * only that row the arrow and the accent color, while all other rows get black text and a hidden
 * arrow. Each holder keeps its own FilterGroup so the click handler can report it without looking
 * it up by position.
 */
package com.quarizo.onestopkitchen.mvp.ui.filterupdatedui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.onestopkitchen.R;

import java.util.List;

import unnamed.FilterGroup;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {

    public List<FilterGroup> categories;
    public CategorySelectListener listener;
    public Context context;
    /**
     * A value of -1 means nothing is selected, since no bound position equals it, so every row
     * draws unselected until the first click.
     */
    public int selectedPosition = -1;

    public CategoriesAdapter(Context context, CategorySelectListener listener, List<FilterGroup> categories) {
        this.categories = categories;
        this.listener = listener;
        this.context = context;
    }


    /**
     * selectedPosition is not reset here, so the same index stays highlighted in the new list; for
     * example, index 2 marks whatever group is third after the swap.
     */
    public void setCategories(List<FilterGroup> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder stores the group because onViewClicked reports this object, not a position.
        holder.setCategory(categories.get(position));
        holder.txtCate.setText(categories.get(position).getName());
        // Both branches set the color and the visibility, so a recycled holder never carries the
        // highlight over from an earlier row.
        if (position == selectedPosition){
            holder.imgArrow.setVisibility(View.VISIBLE);
            holder.txtCate.setTextColor(context.getResources().getColor(R.color.accent));
        } else {
            holder.txtCate.setTextColor(context.getResources().getColor(R.color.black));
            holder.imgArrow.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoriesAdapter.ViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_filter_list_new, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return categories == null ? 0 : categories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_cate)
        public TextView txtCate;
        @BindView(R.id.img_arrow)
        public ImageView imgArrow;

        public FilterGroup category;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setCategory(FilterGroup category) {
            this.category = category;
        }


        @OnClick(R.id.txt_cate)
        public void onViewClicked() {
            // The listener is told before selectedPosition changes, so during the callback the old
            // row is still the selected one.
            listener.onCategorySelected(category);
            selectedPosition = getAdapterPosition();
            // A full refresh is needed because both the old and the new selected rows must be
            // redrawn.
            notifyDataSetChanged();
        }
    }

    public interface CategorySelectListener {
        void onCategorySelected(FilterGroup category);
    }
}
