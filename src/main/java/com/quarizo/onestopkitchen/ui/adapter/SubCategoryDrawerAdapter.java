/*
 * Lists subcategories by title-cased name in a RecyclerView and opens one when it is tapped. A tap
 * first checks for internet access. Only when connected does it reset the filter fields kept on
 * MyApplication and then pass the subcategory's id and name to OnItemSubcategoryListener. Taps
 * while offline do nothing.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.application.MyApplication;
import com.quarizo.onestopkitchen.loginuser.DeviceInformation;
import com.quarizo.onestopkitchen.model.SubCategoryProductDetails.SubCategoryProduct;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.FilterState;

public class SubCategoryDrawerAdapter extends
		RecyclerView.Adapter<SubCategoryDrawerAdapter.DrawerHolder> {

	public Context context;
	private final OnItemSubcategoryListener listener;
	/**
	 * Replaced wholesale by loadData; it starts empty, so getItemCount returns 0 before the first
	 * load.
	 */
	public List<SubCategoryProduct.SubCategory> subCategories;

	public SubCategoryDrawerAdapter(Context context, OnItemSubcategoryListener listener) {
		this.context = context;
		this.subCategories = new ArrayList<>();
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		return subCategories.size();
	}

	public void loadData(List<SubCategoryProduct.SubCategory> subCategories) {
		this.subCategories = subCategories;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(DrawerHolder viewHolder, int position) {
		viewHolder.subTitle.setText(AppUtils.toTitleCase(subCategories.get(position).getName()));
		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DeviceInformation deviceInformation = new DeviceInformation();
				boolean isNetwork = deviceInformation.getDeviceInfo().getCheckInterNet();
				// The casts inside require the application context to be a MyApplication, or they
				// throw ClassCastException.
				if (isNetwork) {
					// Reset the application's filter state before opening the subcategory
					((MyApplication) context.getApplicationContext().getApplicationContext()).priceRange = "0-0";
					((MyApplication) context.getApplicationContext()).selectedFilter = null;
					((MyApplication) context.getApplicationContext()).minPrice = 0;
					((MyApplication) context.getApplicationContext()).maxPrice = 0;
					((MyApplication) context.getApplicationContext()).filterState = new FilterState();
					// Runs after the reset, so whatever the listener opens sees priceRange "0-0",
					// min and max price 0, no selected filter and a fresh FilterState.
					listener.onItemClick(subCategories.get(position).getId(), subCategories.get(position).getName());
				}
			}
		});
	}

	@NonNull
	@Override
	public DrawerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_subcategory, parent, false);

		return new DrawerHolder(view);
	}


	public class DrawerHolder extends RecyclerView.ViewHolder {
		public TextView subTitle;

		/**
		 * Looks up sub_title once per holder, so each bind only has to set the text.
		 */
		public DrawerHolder(@NonNull View view) {
			super(view);
			subTitle = view.findViewById(R.id.sub_title);

		}
	}

	public interface OnItemSubcategoryListener {
		void onItemClick(int id, String name);
	}

}
