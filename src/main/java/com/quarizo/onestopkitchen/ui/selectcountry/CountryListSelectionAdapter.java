/*
 * Feeds a RecyclerView with country rows, each showing the name followed by the code in
 * parentheses and a flag image, and passes a tap on a row back to the CountrySelectionView that
 * created the adapter. loadData is the way to replace the list: it first reports the given list to
 * the view, then swaps it in unless it is null, and redraws every row. ViewHolder is an inner
 * class so its click handler can reach the adapter's view.
 */
package com.quarizo.onestopkitchen.ui.selectcountry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.onestopkitchen.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CountrySelectionView;
import unnamed.Country2;

public class CountryListSelectionAdapter extends RecyclerView.Adapter<CountryListSelectionAdapter.ViewHolder> {

    public Context context;
    public CountrySelectionView view;

    public List<Country2> countries;

    public CountryListSelectionAdapter(CountrySelectionView view) {
        this.view = view;
        // Taken once at construction and used to inflate rows, so the view must already return a
        // context here.
        context = view.getAppContext();
        // Starts empty so getItemCount returns 0 until loadData supplies a list.
        countries = new ArrayList<>(0);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Country2 item = countries.get(position);
        try {
            // The holder keeps its item so that a click reports the country currently bound to
            // that row, even after the row is recycled.
            holder.setCountry(item);
            // Two spaces separate name and code, e.g. name "Chile" and code "CL" give "Chile
            // (CL)".
            holder.txtCountyName.setText(item.getCountryName() + "  (" + item.getCountryCode() + ")");
            holder.imgCounty.setImageResource(item.getFlagResId());

        } catch (Exception e) {
            // A failure is printed and the row keeps whatever was set before it, such as the
            // country without its text or flag.
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_country_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_county)
        public ImageView imgCounty;
        @BindView(R.id.txt_county_name)
        public TextView txtCountyName;
        @BindView(R.id.lin_county_select)
        public LinearLayout linCountySelect;
        public Country2 country;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        @OnClick(R.id.lin_county_select)
        public void onViewClicked() {
            view.onCountryClicked(country);
        }

        public void setCountry(Country2 country) {
            this.country = country;
        }
    }

    /**
     * Shows the given countries in the list; a null list keeps the current items.
     *
     * @param countries - List
     */
    public void loadData(List<Country2> countries) {
        // The view sees the argument as passed, so a null list is reported as no records while the
        // adapter keeps showing its old items.
        view.onCountriesLoaded(countries);
        if (countries != null) {
            this.countries = countries;
        }
        notifyDataSetChanged();
    }
}
