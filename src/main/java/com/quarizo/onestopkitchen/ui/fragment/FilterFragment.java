/*
 * Shows a price range bar and reports each finished drag to the parent fragment as a "min-max"
 * string. onCreateView binds the views, and the range bar's listener updates the two price labels
 * before calling the parent. The parent must implement PriceFilterListener. setPriceRange sets the
 * bar's bounds and does nothing until onCreateView has bound the bar.
 */
package com.quarizo.onestopkitchen.ui.fragment;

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

import org.florescu.android.rangeseekbar.RangeSeekBar;

/**
 * The price filter in the drawer of ProductsListFragment and ProductListCustomFragment. Moving the
 * range hands the chosen prices, as "min-max", to the list.
 */
public class FilterFragment extends Fragment {

    /**
     * The list the drawer belongs to.
     */
    public interface PriceFilterListener {
        void onPriceFilter(String price);
    }

    public LinearLayout rootLinearLayout;
    public TextView maxPriceTextView;
    public TextView minPriceTextView;
    public RangeSeekBar<Integer> priceRangeSeekBar;

    public Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_price_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The listener fires once, when the thumb is released, so the parent reloads once per
        // gesture rather than at every step of the drag.
        priceRangeSeekBar.setNotifyWhileDragging(false);
        // getParentFragment is cast to PriceFilterListener, so this fragment must be added as a
        // child of a fragment implementing it.
        priceRangeSeekBar.setOnRangeSeekBarChangeListener((bar, min, max) -> {
            showPrices(min, max);
            ((PriceFilterListener) getParentFragment()).onPriceFilter(min + "-" + max);
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The bounds of the list's products, all of them chosen.
     */
    public void setPriceRange(PriceRange range) {
        if (priceRangeSeekBar == null || range == null) {
            return;
        }
        // Rounding outward keeps every product inside the bar: from 12.4 and to 98.1 become 12 and
        // 99.
        int from = (int) Math.floor(range.getFrom());
        int to = (int) Math.ceil(range.getTo());
        // The upper bound is at least one above the lower, so a single-price list (5.0 to 5.0)
        // gets a 5–6 bar while the labels still read 5 and 5.
        priceRangeSeekBar.setRangeValues(from, Math.max(to, from + 1));
        // Moves both thumbs to the new bounds, so the whole range starts out chosen.
        priceRangeSeekBar.resetSelectedValues();
        showPrices(from, to);
    }

    public final void showPrices(int min, int max) {
        minPriceTextView.setText(String.valueOf(min));
        maxPriceTextView.setText(String.valueOf(max));
    }
}
