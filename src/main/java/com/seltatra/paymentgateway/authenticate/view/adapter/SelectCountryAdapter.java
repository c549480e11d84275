/*
 * Lists countries with a flag image and "name  (code)" text, and reports a tapped row's
 * LocalCountryOperatorModel to the AdapterListener, which also supplies the Context used to
 * inflate rows. Each holder keeps the model it last bound so its click handler can pass it on;
 * loadData swaps the backing list and redraws.
 */
package com.seltatra.paymentgateway.authenticate.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatra.paymentgateway.R;
import com.seltatra.paymentgateway.authenticate.interfaces.AdapterListener;
import com.seltatra.paymentgateway.authenticate.model.LocalCountryOperatorModel;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryAdapter extends RecyclerView.Adapter<SelectCountryAdapter.ViewHolder> {

	private List<LocalCountryOperatorModel> listModels;
	 public Context mContext;
	private AdapterListener listener;

	public SelectCountryAdapter(AdapterListener listener)
	{
		this.listener = listener;
		mContext = listener.getAppContext();
		// An empty list lets getItemCount return 0 before loadData runs.
		listModels = new ArrayList<LocalCountryOperatorModel>(0);
	}

	@Override
	public int getItemCount() {
		return listModels.size();
	}
	
	public void loadData(List<LocalCountryOperatorModel> listModels)
	{
		String modelSize = "" + (listModels != null ? listModels.size() : 0);
		// A null argument keeps the current list, yet all rows are still redrawn.
		if (listModels!= null)
		{
			this.listModels = listModels;
		}
		notifyDataSetChanged();
	}
	

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = null;
			view = LayoutInflater.from(mContext).inflate(R.layout.country_row_ok_pay, parent, false);

		return new ViewHolder(view);
	}
	
	@Override
	public void onBindViewHolder(SelectCountryAdapter.ViewHolder holder, int i) {

		LocalCountryOperatorModel countryListModel = listModels.get(i);
		
		try {
			// Stored before the view updates so a click still reports this model if setting the
			// text or image throws.
			holder.onItemBind(countryListModel);
			// Name "Kenya" with code "KE" shows as "Kenya  (KE)", with two spaces before the
			// bracket.
			holder.tvCountryName.setText(countryListModel.getCountryName() + "  (" + countryListModel.getCountryCode() + ")");
			holder.tv_country.setImageResource(listModels.get(i).getLocalImg());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		public TextView tvCountryName, tv_country_code;
		public ImageView tv_country;
		private LocalCountryOperatorModel countryListModel;

		/**
		 * The whole row is the click target; the separate code view stays hidden because the code
		 * already appears in the name text.
		 */
		public ViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);

			tv_country_code = (TextView) itemView.findViewById(R.id.tv_country_code);
			tv_country_code.setVisibility(View.GONE);
			tvCountryName = (TextView) itemView.findViewById(R.id.tv_country_name);
			tv_country = (ImageView) itemView.findViewById(R.id.tv_country);
			tv_country.setVisibility(View.VISIBLE);
		}

		public void onItemBind(LocalCountryOperatorModel countryListModel) {
			this.countryListModel = countryListModel;
		}

		@Override
		public void onClick(View v) {
			listener.onItemClick(countryListModel);
		}
	}
}
