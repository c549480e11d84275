/*
 * Shows a list of strings in a RecyclerView, one TextView per row, and reports the tapped string
 * to the OnItemClick given at construction. loadData swaps in a new list. Each bind writes the
 * row's string into the TextView and into the holder, so the holder's click handler can pass that
 * string on.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.onestopkitchen.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.PreferenceService;

public class SearchPopUpWindowAdapter extends
		RecyclerView.Adapter<SearchPopUpWindowAdapter.ViewHolder> {

	private Context context;
	private OnItemClick onItemClick;
	private List<String> stringList = new ArrayList<>();

	public SearchPopUpWindowAdapter(Context context, OnItemClick onItemClick) {
		this.onItemClick = onItemClick;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		// A null list passed to loadData shows as zero rows instead of failing.
		return stringList == null ? 0 : stringList.size();
	}

	public void loadData(List<String> stringList) {
		this.stringList = stringList;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		holder.txt.setText(stringList.get(position));
		holder.onItemBind(stringList.get(position));
		// The stored language is compared ignoring case, so "MM" also picks the "mm" typeface; any
		// other value picks "my".
		if (PreferenceService.getInstance().getString(PreferenceService.LANGUAGE).equalsIgnoreCase("mm")) {
			holder.txt.setTypeface(AppUtils.getLanguageTypeface(context, "mm"));
		} else {
			holder.txt.setTypeface(AppUtils.getLanguageTypeface(context, "my"));
		}
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.search_pop_up_view, parent, false));
	}

	public interface OnItemClick {
		void onClickViewFromAdapter(String string);
	}

	/**
	 * Non-static so that onViewClicked can reach the adapter's onItemClick field.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.txt)
		public TextView txt;

		private String string;

		public ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void onItemBind(String string) {
			this.string = string;
		}

		/**
		 * Called from the binding's click listener; string holds whatever the last onItemBind
		 * stored, so a recycled holder reports the row it currently shows.
		 */
		@OnClick(R.id.txt)
		public void onViewClicked() {
			onItemClick.onClickViewFromAdapter(string);
		}
	}
}
