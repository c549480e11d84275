/*
 * A fragment that lists subcategories vertically and forwards choices and back presses to a
 * ProductNavigationCallbacks host. newInstance sets the host, ButterKnife binds views in
 * onCreateView, and onViewCreated builds the adapter, layout manager and application reference.
 * setSubCategories uses the adapter, so it works only after onViewCreated. onItemClick also needs
 * the application reference, which is in place before the list can be clicked. The host learns
 * from setSubCategories whether its own list should be shown.
 */
package com.quarizo.onestopkitchen.products.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.application.MyApplication;
import com.quarizo.onestopkitchen.model.SubCategoryProductDetails.SubCategoryProduct;
import com.quarizo.onestopkitchen.ui.adapter.SubCategoryDrawerAdapter;
import com.quarizo.onestopkitchen.ui.customview.CustomLinearLayoutManager;

import java.util.ArrayList;

import unnamed.BaseFragment;

public class ProductNavigationProduct extends BaseFragment implements SubCategoryDrawerAdapter.OnItemSubcategoryListener, View.OnClickListener {

    /**
     * Created in onViewCreated, so these three fields are null before the view exists.
     */
    public CustomLinearLayoutManager layoutManager;
    public SubCategoryDrawerAdapter adapter;
    public MyApplication app;
    @BindView(R.id.rv_subcategory)
    public RecyclerView subCategoryRecyclerList;
    @BindView(R.id.ll_back)
    public LinearLayout back;
    /**
     * Held only in this field; the arguments bundle created in newInstance stays empty.
     */
    public ProductNavigationCallbacks callbacks;

    public static ProductNavigationProduct newInstance(int position, ProductListFragment callbacks) {
        ProductNavigationProduct fragment = new ProductNavigationProduct();
        fragment.callbacks = callbacks;
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void showProductCategories()
    {
        callbacks.setListVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Only the back row is handled; clicks from any other id do nothing.
        switch (view.getId()) {
            case R.id.ll_back:
                goBack();
                break;
            default:

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the subcategory layout
        View layout = inflater.inflate(R.layout.fragment_subcategory, container, false);
        // Binding must come before back is used below, because back stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this, layout);
        RelativeLayout rootView = (RelativeLayout) layout.findViewById(R.id.rl_rootView);
        back.setOnClickListener(this);
        return layout;
    }

    @Override
    public void onItemClick(int position, String productCategoryName) {
        // Order matters: the title and host are updated, the name is appended to the shared title
        // list, and only then are products loaded for the position.
        getActivity().setTitle(productCategoryName);
        callbacks.onSubCategorySelected(position);
        app.categoryTitles.add(productCategoryName);
        callbacks.loadProducts(position);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter exists only after the view is created, so setSubCategories must not be
        // called earlier.
        adapter = new SubCategoryDrawerAdapter(getContext(), this);
        layoutManager = new CustomLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        subCategoryRecyclerList.setHasFixedSize(true);
        subCategoryRecyclerList.setLayoutManager(layoutManager);
        subCategoryRecyclerList.setAdapter(adapter);
        // The application context is cast to MyApplication to reach its shared categoryTitles
        // list.
        app = (MyApplication) getActivity().getApplicationContext();

    }

    public final void goBack() {
        callbacks.onBackRequested();
    }

    /**
     * The adapter gets the list first, then the host list is toggled: three subcategories hide it
     * with GONE, while an empty list shows it with VISIBLE.
     */
    public void setSubCategories(ArrayList<SubCategoryProduct.SubCategory> productCategories, int currentCategoryId) {
        adapter.loadData(productCategories);
        if(productCategories.size()>0)
            callbacks.setListVisibility(View.GONE);
        else
            callbacks.setListVisibility(View.VISIBLE);
    }

    /**
     * Implemented by the owning fragment; every user action here ends in one of these calls.
     */
    public interface ProductNavigationCallbacks {
        void onSubCategorySelected(int itemPosition);
        void setListVisibility(int visibility);
        void loadProducts(int pos);

        void onBackRequested();
    }

}
