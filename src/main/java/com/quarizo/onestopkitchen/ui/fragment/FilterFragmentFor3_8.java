/*
 * Shows a price range bar for ProductListFragmentFor3_8 and, when a drag ends, shows the prices
 * and passes them to the parent. applyPrice wraps the prices in an Intent, as a filter screen
 * result would be. resetFilters clears the chosen items and rebuilds the bar from the parent's
 * latest productsResponse. It must be hosted as a child of ProductListFragmentFor3_8, because both
 * applyPrice and resetFilters cast getParentFragment to that class.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.PriceRange;
import com.quarizo.onestopkitchen.model.featureproduct.FilterItemsItem;

import org.florescu.android.rangeseekbar.RangeSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The price filter in the drawer of ProductListFragmentFor3_8. Moving the range reloads the list
 * for the chosen prices through the list's applyFilterResult, with the "price" extra the filter
 * screen uses.
 */
public class FilterFragmentFor3_8 extends Fragment {

    public LinearLayout rootLinearLayout;
    public TextView maxPriceTextView;
    public TextView minPriceTextView;
    public RangeSeekBar<Integer> priceRangeSeekBar;

    public Unbinder unbinder;
    /**
     * The chosen filter items: setFilterItems replaces them with a new ArrayList, so later changes
     * to the caller's list don't show here, and resetFilters empties them.
     */
    public List<FilterItemsItem> filterItems = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_price_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Reports only when the thumb is released, so one drag triggers one reload.
        priceRangeSeekBar.setNotifyWhileDragging(false);
        priceRangeSeekBar.setOnRangeSeekBarChangeListener((bar, min, max) -> applyPrice(min, max));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Back to the full price range of the list's latest response, with no items chosen.
     */
    public void resetFilters() {
        filterItems.clear();
        ProductListFragmentFor3_8 list = (ProductListFragmentFor3_8) getParentFragment();
        // The items are cleared even when this returns early, before the view is bound or before
        // the parent has a response with a price range.
        if (priceRangeSeekBar == null || list == null || list.productsResponse == null || list.productsResponse.getPriceRange() == null) {
            return;
        }
        PriceRange range = list.productsResponse.getPriceRange();
        // Outward rounding and a span of at least one, as in FilterFragment: from 3.2 and to 3.2
        // give bounds 3 and 4, with labels 3 and 3.
        int from = (int) Math.floor(range.getFrom());
        int to = (int) Math.ceil(range.getTo());
        priceRangeSeekBar.setRangeValues(from, Math.max(to, from + 1));
        // Both thumbs go to the bounds, so the full range is chosen again.
        priceRangeSeekBar.resetSelectedValues();
        showPrices(from, to);
    }

    public void setFilterItems(List<FilterItemsItem> items) {
        filterItems = new ArrayList<>(items);
    }

    public final void applyPrice(int min, int max) {
        showPrices(min, max);
        Intent data = new Intent();
        // The prices go under "price" as "min-max", e.g. "10-250".
        data.putExtra("price", min + "-" + max);
        ((ProductListFragmentFor3_8) getParentFragment()).applyFilterResult(data);
    }

    public final void showPrices(int min, int max) {
        minPriceTextView.setText(String.valueOf(min));
        maxPriceTextView.setText(String.valueOf(max));
    }
}
