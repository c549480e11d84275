/*
 * Shows the products of one category, fetched from the server, in a two-column grid or a
 * one-column list, with a drawer filter that reloads them by price. newInstance packs the category
 * id and name into the arguments, and onViewCreated reads them back. onViewCreated also puts a
 * FilterFragment in the drawer and sends the first request with pagenumber 1. Each
 * ProductsResponse reaching onEvent replaces the adapter. onPriceFilter adds a price query
 * parameter and repeats the request, so queryParams builds up across loads.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.response.ProductsResponse;
import com.quarizo.onestopkitchen.ui.adapter.ProductAdapter;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseFragment;

/**
 * The products of one category in grid or list rows, with a price filter in the drawer that
 * reloads the list for the chosen prices.
 */
public class ProductListCustomFragment extends BaseFragment implements FilterFragment.PriceFilterListener {

    public DrawerLayout drawerLayout;
    public FrameLayout filterDrawer;
    public RecyclerView listProduct;
    public RelativeLayout rootViewRelativeLayout;
    public BottomSheetLayout bottomSheetLayout;
    public ImageButton productViewTypeImgBtn;
    public TextView categoryNameTextView;

    public int categoryId;
    /**
     * Sent with every request and kept across loads, so a chosen price stays in force until the
     * next choice overwrites it.
     */
    public final Map<String, String> queryParams = new HashMap<>();
    public FilterFragment filterFragment;
    /**
     * Starts true to match the grid layout manager set in onViewCreated; toggleViewType flips it.
     */
    public boolean gridMode = true;
    /**
     * Set once the drawer has its price range, so later filtered responses don't narrow the range
     * it offers.
     */
    public boolean priceRangeShown;

    /**
     * The argument keys must match the ones read in onViewCreated, or the fragment would load
     * category 0 with no title.
     */
    public static ProductListCustomFragment newInstance(int categoryId, String categoryName) {
        ProductListCustomFragment fragment = new ProductListCustomFragment();
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        args.putString("categoryName", categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_products_list_custom, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryId = requireArguments().getInt("categoryId");
        categoryNameTextView.setText(requireArguments().getString("categoryName"));
        listProduct.setLayoutManager(new GridLayoutManager(getContext(), 2));
        productViewTypeImgBtn.setOnClickListener(v -> toggleViewType());
        filterFragment = new FilterFragment();
        // Reset here because a view rebuilt from the back stack gets a new FilterFragment that has
        // no range yet.
        priceRangeShown = false;
        // replace rather than add, so a rebuilt view never stacks a second filter in the drawer
        // container.
        getChildFragmentManager().beginTransaction().replace(R.id.drawer_filter, filterFragment).commit();
        queryParams.put("pagenumber", "1");
        loadProducts();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public final void loadProducts() {
        // Asynchronous: nothing comes back here, and the list is filled only when a
        // ProductsResponse reaches onEvent.
        RetroClient.getApi().getProductList(categoryId, queryParams).enqueue(new CustomCB<>(rootViewRelativeLayout));
    }

    @Subscribe
    public void onEvent(ProductsResponse response) {
        // Drops responses that arrive after the view is gone, or that carry no product list; an
        // empty list still replaces the adapter.
        if (getView() == null || response.getProducts() == null) {
            return;
        }
        categoryNameTextView.setText(response.getName());
        // A new adapter for each response, so a reload replaces the shown products instead of
        // appending to them.
        listProduct.setAdapter(new ProductAdapter(getActivity(), response.getProducts()));
        // The drawer's range covers the whole category, so it is set from the unfiltered list.
        if (!priceRangeShown) {
            filterFragment.setPriceRange(response.getPriceRange());
            priceRangeShown = true;
        }
    }

    @Override
    public void onPriceFilter(String price) {
        // Overwrites any earlier price while the page number stays as onViewCreated set it; the
        // reply then comes back through onEvent.
        queryParams.put("price", price);
        drawerLayout.closeDrawers();
        loadProducts();
    }

    /**
     * Each switch builds a new layout manager, with two columns in grid mode and one in list mode;
     * the button then shows the icon of the mode a tap would switch to.
     */
    public final void toggleViewType() {
        gridMode = !gridMode;
        listProduct.setLayoutManager(gridMode ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext()));
        productViewTypeImgBtn.setImageResource(gridMode ? R.drawable.list : R.drawable.grid);
    }
}
