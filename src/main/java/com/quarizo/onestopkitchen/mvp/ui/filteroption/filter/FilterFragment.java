/*
 * Shows the product filter screen: category groups built from the products response in a list, and
 * a price slider whose positions map onto the response's price range. initialize, run from
 * onViewCreated, reads the response from the host FilterMainActivity, fills the adapter and sets
 * up the slider. Tapping a group opens FilterSelectionFragment through the listener and records
 * the row. On return, onResume writes the activity's filterData back into that row. Reset rebuilds
 * the groups and restores the full price range. Apply packs the price text and every group with
 * selections into a result Intent and finishes the activity.
 */
package com.quarizo.onestopkitchen.mvp.ui.filteroption.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.filter.filternew.DataItemFilterMain;
import com.quarizo.onestopkitchen.model.filter.filternew.FilterOptionItemNew;
import com.quarizo.onestopkitchen.model.featureproduct.FilterItemsItem;
import com.quarizo.onestopkitchen.model.filter.selected.FilterItem;
import com.quarizo.onestopkitchen.model.filter.selected.ItemsItem;
import com.quarizo.onestopkitchen.model.filter.selected.SelectedModel;
import com.quarizo.onestopkitchen.mvp.ui.filteroption.FilterMainActivity;
import com.quarizo.onestopkitchen.mvp.ui.filteroption.filterselection.FilterSelectionFragment;
import com.quarizo.onestopkitchen.networking.response.ProductsResponse;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppUtils;
import unnamed.OnFragmentInteractionListener;

public class FilterFragment extends Fragment implements FilterAdapter.OnFilterClickListener {
    @BindView(R.id.range_seek_bar)
    public RangeSeekBar rangeSeekBar;
    @BindView(R.id.rv_categories)
    public RecyclerView rvCategories;
    @BindView(R.id.lin_cate_filter)
    public LinearLayout linCateFilter;
    public FilterAdapter adapter;
    public FilterMainActivity activity;
    public Context context;
    @BindView(R.id.txt_min_price)
    public TextView txtMinPrice;
    @BindView(R.id.txt_max_price)
    public TextView txtMaxPrice;
    @BindView(R.id.lin_seek_bar)
    public LinearLayout linSeekBar;
    @BindView(R.id.btn_addtoCart)
    public Button btnAddtoCart;
    @BindView(R.id.btn_buy_now)
    public Button btnBuyNow;
    @BindView(R.id.view_lin)
    public View viewLin;
    @BindView(R.id.addtoCartLayout)
    public LinearLayout addtoCartLayout;
    @BindView(R.id.fixedLayout)
    public CardView fixedLayout;

    /**
     * Bounds of the response's price range. They stay 0.0 when the response has no range, so every
     * slider position then maps to 0.
     */
    public Double priceFrom = 0.0;
    public Double priceTo = 0.0;
    public ProductsResponse productsResponse;
    /**
     * Row of the last tapped group, set by onFilterClick and read in onResume to decide which row
     * receives the returned selection.
     */
    public int selectedPosition;
    public OnFragmentInteractionListener listener;
    public Unbinder unbinder;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; otherwise attaching
        // fails at once with a RuntimeException naming the context.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filters, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields; the views are
        // usable only between these two callbacks.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached activity is no longer referenced; any listener call after this
        // point would throw NullPointerException.
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.setTitle(getString(R.string.filter));
        // onViewCreated runs before onResume, so activity and adapter are already set here. The
        // selection made on the selection screen goes back into the row saved by onFilterClick.
        DataItemFilterMain filterData = activity.filterData;
        if (filterData != null) {
            adapter.addSelectedItem(filterData, selectedPosition);

        }
    }


    @Override
    public void onFilterClick(DataItemFilterMain item, int position) {
        // The position must be saved before navigating, because onResume needs it to put the
        // selection back into the same row once the selection screen closes.
        selectedPosition = position;
        Bundle bundle = new Bundle();
        // The group reaches FilterSelectionFragment serialized under the key item.
        bundle.putSerializable("item", item);


        Fragment fragment = new FilterSelectionFragment();
        fragment.setArguments(bundle);
        listener.showFragment(fragment);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
    }

    public final void initialize() {
        // The order matters. The activity must be cast first so the response can be read, and the
        // response must be set before setupAdapter builds groups from it and setupPriceRange reads
        // its price range.
        activity = (FilterMainActivity) getActivity();
        productsResponse = activity.getCategory();
        setupAdapter();
        setButtonLabels();
        setupPriceRange();
    }

    public final String formatPrice(Object value) {
        return AppUtils.toSafeString(value);
    }

    /**
     * Groups the response's unfiltered items by specification attribute name, one group per
     * distinct name in first-seen order. Each group holds the option name, filter id and product
     * id of every item whose attribute name matches, ignoring case. For items (Color, Red), (Size,
     * L), (Color, Blue) it yields Color with Red and Blue, then Size with L. With no items it
     * hides the category section and returns an empty list.
     */
    public final List<DataItemFilterMain> buildCategoryOptions() {
        List<String> options = new ArrayList<>(0);
        Set<String> nameSet = new LinkedHashSet<>();
        List<DataItemFilterMain> mlist = new ArrayList<>(0);
        if (productsResponse.getNotFilteredItems() != null && productsResponse.getNotFilteredItems().size() > 0) {
            linCateFilter.setVisibility(View.VISIBLE);
            for (FilterItemsItem item : productsResponse.getNotFilteredItems()) {
                nameSet.add(item.getSpecificationAttributeName());
            }
            for (String name : nameSet) {
                DataItemFilterMain dataItemFilterMain = new DataItemFilterMain();
                dataItemFilterMain.setItemName(name);
                List<FilterOptionItemNew> newList = new ArrayList<>();
                for (FilterItemsItem item : productsResponse.getNotFilteredItems()) {
                    if (name.equalsIgnoreCase(item.getSpecificationAttributeName())) {
                        FilterOptionItemNew filterOptionItemNew = new FilterOptionItemNew();
                        filterOptionItemNew.setItemSubName(item.getSpecificationAttributeOptionName());
                        filterOptionItemNew.setFilterId(item.getFilterId());
                        filterOptionItemNew.setProductId(item.getProductId());
                        newList.add(filterOptionItemNew);
                        dataItemFilterMain.setFilterOption(newList);
                    }
                }
                mlist.add(dataItemFilterMain);
            }
        } else {
            linCateFilter.setVisibility(View.GONE);
        }

        return mlist;
    }

    public final void setupAdapter() {

        adapter = new FilterAdapter(this, context);
        rvCategories.setLayoutManager(new LinearLayoutManager(context));


        rvCategories.setAdapter(adapter);
        refreshCategories();
    }

    /**
     * Hands the adapter new group objects built again from the response.
     */
    public final void refreshCategories() {
        adapter.setItems(buildCategoryOptions());
    }

    /**
     * Reads the price bounds back from the two labels rather than from the slider. Stripping the
     * MMK suffix and commas turns a label like 1,300 MMK into 1300.0, so with a 2,000 MMK maximum
     * the price is 1300.0-2000.0. Any parse failure sends 0-0.
     */
    public final void submitFilters() {

        String price;
        try {
            Double min = Double.parseDouble(txtMinPrice.getText().toString().replace(" MMK", "").replace(",", ""));
            Double max = Double.parseDouble(txtMaxPrice.getText().toString().replace(" MMK", "").replace(",", ""));

            price = min + "" + "-" + max;

        } catch (Exception ex) {
            ex.printStackTrace();
            price = "0" + "" + "-" + "0";
        }

        List<DataItemFilterMain> selected = adapter.items;
        SelectedModel selectedModel = new SelectedModel();
        List<FilterItem> mList = new ArrayList<>();
        if (selected != null && selected.size() > 0) {

            for (DataItemFilterMain item : selected) {
                FilterItem filterItem = new FilterItem();
                filterItem.setCategoryName(item.getItemName());
                // Only groups with at least one selected name reach the result. Each selected name
                // is matched against the group's options ignoring case, and every matching option
                // adds an item with its name, filter id and product id.
                if (item.getSelectedName().size() > 0) {

                    List<ItemsItem> mlist3 = new ArrayList<>(0);
                    for (int i = 0; i < item.getSelectedName().size(); i++) {
                        for (FilterOptionItemNew filterOptionItem : item.getFilterOption()) {
                            if (item.getSelectedName().get(i).equalsIgnoreCase(filterOptionItem.getItemSubName())) {
                                ItemsItem itemsItem = new ItemsItem();
                                itemsItem.setSubItme(filterOptionItem.getItemSubName());
                                itemsItem.setId(filterOptionItem.getFilterId());
                                itemsItem.setProductId(filterOptionItem.getProductId());
                                mlist3.add(itemsItem);
                            }
                        }

                    }
                    filterItem.setItems(mlist3);
                    mList.add(filterItem);

                }
            }
        }
        selectedModel.setFilter(mList);


        Intent intent = new Intent();
        intent.putExtra("price", price);
        intent.putExtra("category", selectedModel);
        // The caller receives result code 1000 with the extras price and category. finish closes
        // the whole filter activity, not just this fragment.
        activity.setResult(1000, intent);
        getActivity().finish();

    }


    public final void resetFilters() {
        refreshCategories();
        // Puts both thumbs back at the ends of the 0-100 scale and shows the full range bounds,
        // the same state setupPriceRange creates.
        rangeSeekBar.setProgress(0.0F, 100.0F);
        txtMinPrice.setText(formatPrice(AppUtils.formatAmountSpannable(txtMinPrice.getTextSize(), String.valueOf(priceFrom), 0)));
        txtMaxPrice.setText(formatPrice(AppUtils.formatAmountSpannable(txtMaxPrice.getTextSize(), String.valueOf(priceTo), 0)));
    }

    public final void setupPriceRange() {
        if (productsResponse != null && productsResponse.getPriceRange() != null) {
            priceFrom = productsResponse.getPriceRange().getFrom();
            priceTo = productsResponse.getPriceRange().getTo();
            // Arguments 100 and 0 give a max of priceFrom + range/10*10 = priceTo and a min of
            // priceFrom, so the labels start at the full range.
            applyPriceRange(100, 0);
            rangeSeekBar.setRange(0.0F, 100.0F);
            rangeSeekBar.setProgress(0.0F, 100.0F);
        } else {
            // Without a price range the slider row is hidden, but the listener below is still
            // attached.
            linSeekBar.setVisibility(View.GONE);
        }
        rangeSeekBar.setIndicatorTextDecimalFormat("0");
        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

                // The right thumb is passed first because applyPriceRange treats its first
                // argument as the maximum.
                applyPriceRange(rightValue, leftValue);

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }


    // Maps slider positions (0-100) onto the price range in steps of a tenth;
    // the first argument sets the maximum price, the second the minimum.
    public final void applyPriceRange(float lefItem, float rightItem) {
        try {
            int part1 = Math.round(rightItem);
            int part2 = Math.round(lefItem);
            Double leftDouble = Double.parseDouble(String.valueOf(rightItem));
            Double r = 100.0 / Double.valueOf(Double.parseDouble(String.valueOf(lefItem)));
            Double apePrice1;
            Double apePrice2;
            // Integer division snaps each thumb to a tenth. With priceFrom 1000, priceTo 2000 and
            // a left thumb at 37, part1/10 is 3, so the minimum is 1000 + 100 * 3 = 1300. A thumb
            // at 100 gives priceTo.
            apePrice1 = priceFrom + ((priceTo - priceFrom) / 10) * (part1 / 10);
            apePrice2 = priceFrom + ((priceTo - priceFrom) / 10) * (part2 / 10);
            // intValue drops any fraction, so labels always show whole amounts.
            txtMinPrice.setText(formatPrice(AppUtils.formatAmountSpannable(txtMinPrice.getTextSize(), String.valueOf(apePrice1.intValue()), 0)));
            txtMaxPrice.setText(formatPrice(AppUtils.formatAmountSpannable(txtMaxPrice.getTextSize(), String.valueOf(apePrice2.intValue()), 0)));

        } catch (Exception ex) {
            // Errors are only logged, so the labels keep their previous text.
            ex.printStackTrace();
        }
    }

    public final void setButtonLabels() {
        // The cart and buy-now buttons are relabelled Reset and Apply; onViewClicked routes them
        // to resetFilters and submitFilters.
        btnAddtoCart.setText(getString(R.string.reset));
        btnBuyNow.setText(getString(R.string.apply));
    }


    @OnClick({R.id.btn_addtoCart, R.id.btn_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_addtoCart:
                resetFilters();
                break;
            case R.id.btn_buy_now:
                submitFilters();
                break;
        }
    }
}
