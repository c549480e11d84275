/*
 * Shows manufacturers, each held as a Category, as cells with a name and an icon, and passes the
 * tapped one to the listener. The list is the caller's own, not a copy, so changes to it show only
 * after the caller notifies the adapter.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.Category;

import java.util.List;

/**
 * The featured manufacturers of a "view all" list; a tap opens the manufacturer's products.
 */
public class ViewAllAdapterFeature extends RecyclerView.Adapter<ViewAllAdapterFeature.ViewHolder> {

    public interface ViewAllAdapterFeatureListener {
        void onFeatureClicked(Category manufacturer);
    }

    public ViewAllAdapterFeatureListener listener;
    public Context context;
    public List<Category> manufacturers;

    public ViewAllAdapterFeature(ViewAllAdapterFeatureListener listener, Context context, List<Category> manufacturers) {
        this.listener = listener;
        this.context = context;
        this.manufacturers = manufacturers;
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells.
        return manufacturers == null ? 0 : manufacturers.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_homepage_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Category manufacturer = manufacturers.get(position);
        holder.name.setText(manufacturer.getName());
        // The placeholder shows until the icon loads, and stays if the load fails.
        Glide.with(context).load(manufacturer.getIconPath()).placeholder(R.drawable.placeholder).into(holder.image);
        // A new listener on each bind captures this position's manufacturer, so a recycled cell
        // reports the one it now shows.
        holder.itemView.setOnClickListener(v -> listener.onFeatureClicked(manufacturer));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_productImage);
            name = itemView.findViewById(R.id.tv_productName);
        }
    }
}
