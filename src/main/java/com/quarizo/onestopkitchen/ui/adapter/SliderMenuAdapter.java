/*
 * Lists menu entry names in a RecyclerView, each shown in title case, and forwards taps to
 * OnMenuClick with the row position. Each accepted tap is passed to the listener first, and the
 * position is then saved to preferences as text. onReleaseObj drops both the list and the
 * listener.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.PreferenceService;

public class SliderMenuAdapter extends
		RecyclerView.Adapter<SliderMenuAdapter.ViewHolder> {

	private OnMenuClick menuClick;
	private List<String> productList = new ArrayList<>();
	/**
	 * Starts at construction time, so taps in the first two seconds after the adapter is created
	 * are also ignored.
	 */
	private long mLastClickTime = System.currentTimeMillis();
	private static final long CLICK_TIME_INTERVAL = 2000;

	public SliderMenuAdapter(OnMenuClick menuClick) {
		this.menuClick = menuClick;
	}

	@Override
	public int getItemCount() {
		// Also covers a list that was nulled by onReleaseObj or passed in as null to loadData.
		return productList == null ? 0 : productList.size();
	}

	public void loadData(List<String> productList) {
		this.productList = productList;
		notifyDataSetChanged();
	}

	public void onReleaseObj() {
		if (productList != null) {
			productList = null;
		}

		if (menuClick != null) {
			menuClick = null;
		}
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
		holder.subName.setText(AppUtils.toTitleCase(productList.get(position)));
		holder.subName.setOnClickListener(v -> handleItemClick(position, v));
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.category_custom, parent, false));
	}

	public interface OnMenuClick {
		void onViewClicked(int pos);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.subName)
		public TextView subName;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	// Ignores clicks that come within CLICK_TIME_INTERVAL of the previous one
	private void handleItemClick(int position, View view) {
		long currentTimeMillis = System.currentTimeMillis();
		// With the last accepted tap at 10000 ms, a tap at 11500 ms (difference 1500) is dropped
		// and one at 12100 ms (difference 2100) is accepted.
		if (currentTimeMillis - mLastClickTime < CLICK_TIME_INTERVAL) {
			return;
		}
		mLastClickTime = currentTimeMillis;
		menuClick.onViewClicked(position);
		// Stored as a string under SELECTED_MENU_POSITION, only after the listener has been
		// called.
		PreferenceService.getInstance().putString(PreferenceService.SELECTED_MENU_POSITION, String.valueOf(position));
	}
}
