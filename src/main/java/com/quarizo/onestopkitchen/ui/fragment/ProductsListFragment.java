/*
 * Shows a product list in grid or list form, with a drawer price filter that narrows the loaded
 * products locally, with no new request. Loading is left to others. onViewCreated installs an
 * empty adapter and the drawer's FilterFragment. Each ProductsResponse reaching onEvent replaces
 * the adapter, records the page count and title, and calls onProductsLoaded. onProductsLoaded
 * keeps a copy of the products in allProducts and hands the drawer the range from priceRangeOf.
 * onPriceFilter then refills the current adapter from that copy.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.PriceRange;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.networking.response.ProductsResponse;
import com.quarizo.onestopkitchen.ui.adapter.ProductAdapter;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;

/**
 * A product list with grid or list rows and a price filter in its drawer. Subclasses load the
 * products; each ProductsResponse fills the list.
 */
public class ProductsListFragment extends BaseFragment implements FilterFragment.PriceFilterListener {

    public DrawerLayout drawerLayout;
    public FrameLayout filterDrawer;
    public SuperRecyclerView listProduct;
    public RelativeLayout rootViewRelativeLayout;
    public BottomSheetLayout bottomSheetLayout;
    public ImageButton productViewTypeImgBtn;
    public TextView categoryNameTextView;

    /**
     * Products of the latest response, passed from onEvent to onProductsLoaded and the adapter.
     */
    public List<ProductModel> productList;
    /**
     * Every loaded product; the price filter shows the ones within its range.
     */
    public List<ProductModel> allProducts = new ArrayList<>();
    public ProductAdapter productAdapter;
    public FilterFragment filterFragment;
    /**
     * Page count of the last response; nothing here reads it.
     */
    public int totalPages;
    public String listTitle;
    public boolean gridMode = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_products_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty adapter, so the list has one before the first response arrives.
        productAdapter = new ProductAdapter(getActivity(), new ArrayList<ProductModel>());
        listProduct.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listProduct.setAdapter(productAdapter);
        productViewTypeImgBtn.setOnClickListener(v -> toggleViewType());
        filterFragment = new FilterFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.drawer_filter, filterFragment).commit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe
    public void onEvent(ProductsResponse productsResponse) {
        // Hides the SuperRecyclerView progress before any field of the response is used.
        hideProgressIndicators();
        totalPages = productsResponse.getTotalPages();
        listTitle = productsResponse.getName();
        productList = productsResponse.getProducts();
        // A new adapter for each response, so the latest products replace earlier ones and any
        // price filter shown before is dropped.
        productAdapter = new ProductAdapter(getActivity(), productList);
        listProduct.setAdapter(productAdapter);
        onProductsLoaded();
    }

    /**
     * Shows the list's title and sets the price filter to the loaded products' prices.
     */
    public void onProductsLoaded() {
        // Runs after every response; overriding it changes what happens once products arrive.
        categoryNameTextView.setText(listTitle);
        // A null product list leaves the previous copy and drawer range in place.
        if (productList != null) {
            // A separate copy, apart from the list handed to the adapter, so every filter starts
            // again from all of the response's products.
            allProducts = new ArrayList<>(productList);
            filterFragment.setPriceRange(priceRangeOf(productList));
        }
    }

    /**
     * Shows only the loaded products whose price lies within "min-max".
     */
    @Override
    public void onPriceFilter(String price) {
        // Expects two plain numbers joined by "-": "100-250" gives min 100 and max 250, and both
        // bounds are inclusive.
        String[] bounds = price.split("-");
        double min = Double.parseDouble(bounds[0]);
        double max = Double.parseDouble(bounds[1]);
        List<ProductModel> shown = new ArrayList<>();
        for (ProductModel product : allProducts) {
            // A product without a price counts as 0, so it shows only when the chosen range starts
            // at 0.
            double value = product.getProductPrice() == null ? 0 : product.getProductPrice().getPriceValue();
            if (value >= min && value <= max) {
                shown.add(product);
            }
        }
        // Refills the adapter's own list in place rather than building a new adapter, then redraws
        // it.
        productAdapter.products.clear();
        productAdapter.products.addAll(shown);
        productAdapter.notifyDataSetChanged();
        drawerLayout.closeDrawers();
    }

    /**
     * Returns the lowest and highest price, counting a missing price as 0: prices 40, 15 and 90
     * give 15 to 90.
     */
    public static PriceRange priceRangeOf(List<ProductModel> products) {
        PriceRange range = new PriceRange();
        double from = Double.MAX_VALUE;
        // to starts at 0, so the upper bound is never below 0.
        double to = 0;
        for (ProductModel product : products) {
            double value = product.getProductPrice() == null ? 0 : product.getProductPrice().getPriceValue();
            from = Math.min(from, value);
            to = Math.max(to, value);
        }
        // An empty list gives 0 to 0; otherwise from would stay at Double.MAX_VALUE.
        range.setFrom(products.isEmpty() ? 0 : from);
        range.setTo(to);
        return range;
    }

    /**
     * Same switch as the grid/list button elsewhere: a new layout manager each time, with the icon
     * showing the next mode.
     */
    public final void toggleViewType() {
        gridMode = !gridMode;
        listProduct.setLayoutManager(gridMode ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext()));
        productViewTypeImgBtn.setImageResource(gridMode ? R.drawable.list : R.drawable.grid);
    }

    public void hideLoading() {
        hideProgressIndicators();
    }

    public void hideProgressIndicators() {
        listProduct.hideProgress();
    }

    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
