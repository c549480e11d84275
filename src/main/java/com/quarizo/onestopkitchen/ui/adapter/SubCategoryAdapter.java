/*
 * Base adapter that lists Category objects by name, using the item_category layout for both the
 * normal and the drop-down view. Item ids come from each category's own id. Positions index
 * straight into the list given to the constructor, which the adapter holds by reference.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.Category;

import java.util.List;

public class SubCategoryAdapter extends BaseAdapter {

	public Context context;
	public List<Category> categories;
	public int Resource;
	private int lastPosition = -1;

	public SubCategoryAdapter(Context context, List<Category> categories) {
		this.context = context;
		this.categories = categories;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Category getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the category id, so a caller that reads the id of a selection gets the
		// category's id, not its position.
		return categories.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// A new row is inflated on each call, and the convertView passed in is not reused.
		convertView = layoutInflater.inflate(R.layout.item_category,
				parent, false);

		// get text view
		TextView nameTextView = convertView
				.findViewById(R.id.title);

		// set the label as name
		nameTextView.setText(categories.get(position).getName());
		return convertView;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Same layout and text as getView, so the open list matches the closed selection.
		convertView = layoutInflater.inflate(R.layout.item_category,
				parent, false);

		// get text view
		TextView nameTextView = convertView
				.findViewById(R.id.title);

		// set the label as name
		nameTextView.setText(categories.get(position).getName());
		return convertView;

	}

}
