/*
 * Loads the home page sections in parallel and fills each one as its response arrives.
 * loadHomePage runs on every view creation and on pull to refresh. It starts one Rx call for the
 * featured categories and four Retrofit calls whose CustomCB callbacks are paired with the
 * @Subscribe onEvent handlers. Each handler stops the refresh spinner, so the first answer to come
 * back hides it. Every section starts hidden and is shown only when its response has data. The
 * open* methods push the next screen through openFragment, handing the section's saved response as
 * Serializable arguments.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.TextSliderView;
import com.google.gson.Gson;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.BannerModel;
import com.quarizo.onestopkitchen.model.Category;
import com.quarizo.onestopkitchen.model.CategoryFeaturedProductAndSubcategoryResponse;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.model.featureproduct.FeatureProductResponseModel;
import com.quarizo.onestopkitchen.model.recentview.RecentProductsResponseModel;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.response.FeaturedCategoryResponse;
import com.quarizo.onestopkitchen.networking.response.HomePageBannerResponse;
import com.quarizo.onestopkitchen.networking.response.HomePageManufacturerResponse;
import com.quarizo.onestopkitchen.networking.response.HomePageProductResponse;
import com.quarizo.onestopkitchen.products.view.ProductListFragment;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.adapter.FeaturedProductAdapter;
import com.quarizo.onestopkitchen.ui.adapter.HomePageProductAdapter;
import com.quarizo.onestopkitchen.ui.adapter.HomeProductAdapterRecent;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.SchedulerProvider;

/**
 * The first screen in R.id.container: the banner slider, featured categories with their products,
 * featured products, featured manufacturers, and recently viewed products, with pull to refresh.
 */
public class HomePageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Sent as the thumbnail size with the banner, home products and manufacturer requests.
     */
    public static final String THUMB_SIZE = "320";

    public View bannerView;
    public SliderLayout sliderLayout;
    public RelativeLayout rlRootView;
    public LinearLayout featureCategoriesLinearLayout;
    public LinearLayout featureProductLinearLayout;
    public LinearLayout featuredCategoryContainerLayout;
    public SwipeRefreshLayout refreshLayout;
    public Button btn_view_all_top_recent;
    public RelativeLayout rel_recent;
    public RecyclerView recent_Rv;
    public LinearLayout manufacturersLinearLayout;
    public RecyclerView manufacturersRecyclerView;

    /**
     * The feature response as received; "view all" passes it as "filter", next to its ProductModel
     * copy in homePageProducts.
     */
    public FeatureProductResponseModel featureProducts;
    public HomePageProductResponse homePageProducts;
    public HomePageManufacturerResponse manufacturers;
    public List<ProductModel> recentProducts = new ArrayList<>();
    public HomeProductAdapterRecent recentAdapter;
    /**
     * Created by the first feature response and reused after that. onDestroyView nulls it, so a
     * new view builds a new list inside its own layout.
     */
    public RecyclerView featureProductRecyclerView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) requireActivity()).updateToolbar(true);
        refreshLayout.setOnRefreshListener(this);
        // A tap on a recently viewed product opens its detail screen.
        recentAdapter = new HomeProductAdapterRecent(getContext(), this::openProduct);
        recent_Rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recent_Rv.setAdapter(recentAdapter);
        // Every section stays hidden until its response shows it has entries.
        rel_recent.setVisibility(View.GONE);
        featureCategoriesLinearLayout.setVisibility(View.GONE);
        featureProductLinearLayout.setVisibility(View.GONE);
        manufacturersLinearLayout.setVisibility(View.GONE);
        manufacturersRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        btn_view_all_top_recent.setOnClickListener(v -> openRecentViewAll());
        view.findViewById(R.id.btn_view_all_featured).setOnClickListener(v -> openFeatureViewAll());
        view.findViewById(R.id.btn_view_all_manufacturers).setOnClickListener(v -> openManufacturersViewAll());
        loadHomePage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The list was attached to the layout of the view being destroyed, so it can't be reused
        // in the next one.
        featureProductRecyclerView = null;
    }

    @Override
    public void onRefresh() {
        loadHomePage();
    }

    public final void loadHomePage() {
        // Turned off by whichever response arrives first, or by the categories call failing.
        refreshLayout.setRefreshing(true);
        RetroClient.getApi().getHomePageBanner(THUMB_SIZE).enqueue(new CustomCB<>(rlRootView));
        // The categories come through Rx instead of a CustomCB. The error handler touches
        // refreshLayout only while the view exists, because the failure can arrive after the view
        // is gone.
        RetroClient.getApi().getHomeCategoriesWithProduct()
                .compose(SchedulerProvider.Companion.applySchedulers())
                .subscribe(this::onEvent, error -> {
                    if (getView() != null) {
                        refreshLayout.setRefreshing(false);
                    }
                });
        RetroClient.getApi().getHomePageProducts(THUMB_SIZE).enqueue(new CustomCB<>(rlRootView));
        RetroClient.getApi().getHomePageManufacturer(THUMB_SIZE).enqueue(new CustomCB<>(rlRootView));
        RetroClient.getApi().recentProducts().enqueue(new CustomCB<>(rlRootView));
    }

    @Subscribe
    public void onEvent(HomePageBannerResponse response) {
        refreshLayout.setRefreshing(false);
        // Old slides are removed first, so a refresh replaces the banners instead of adding to
        // them.
        sliderLayout.removeAllSliders();
        if (response.getData() == null) {
            return;
        }
        for (BannerModel banner : response.getData()) {
            TextSliderView slide = new TextSliderView(getContext());
            slide.image(banner.getImageUrl()).description(banner.getText());
            slide.setOnSliderClickListener(slider -> openBanner(banner));
            sliderLayout.addSlider(slide);
        }
        // When data is null the method has already returned, so the banner keeps whatever
        // visibility it had.
        bannerView.setVisibility(response.getData().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * One row per featured category: its name (opens the category) and its products.
     */
    public void onEvent(FeaturedCategoryResponse response) {
        // The Rx result can arrive after the view is destroyed, when the bound views are no longer
        // usable.
        if (getView() == null) {
            return;
        }
        refreshLayout.setRefreshing(false);
        // Earlier rows are dropped, so a refresh rebuilds the categories instead of appending
        // them.
        featuredCategoryContainerLayout.removeAllViews();
        List<CategoryFeaturedProductAndSubcategoryResponse> categories = response.getData();
        if (categories == null || categories.isEmpty()) {
            featureCategoriesLinearLayout.setVisibility(View.GONE);
            return;
        }
        featureCategoriesLinearLayout.setVisibility(View.VISIBLE);
        for (CategoryFeaturedProductAndSubcategoryResponse category : categories) {
            CustomTextView title = new CustomTextView(getContext(), null);
            title.setText(category.getName());
            title.setPadding(8, 16, 8, 8);
            title.setOnClickListener(v -> openFragment(ProductListFragment.newInstanceWithSource(category.getId(), HomePageFragment.class.getSimpleName(), category.getName())));
            featuredCategoryContainerLayout.addView(title);
            // A category without featured products gets an empty list, so its adapter and click
            // handler always have a list.
            List<ProductModel> products = category.getFeaturedProducts() == null ? new ArrayList<>() : category.getFeaturedProducts();
            HomePageProductAdapter adapter = new HomePageProductAdapter(getContext(), products);
            // The click position indexes the same list the adapter shows.
            adapter.SetOnItemClickListener((view, position) -> openProduct(products.get(position)));
            featuredCategoryContainerLayout.addView(horizontalList(adapter));
        }
    }

    @Subscribe
    public void onEvent(FeatureProductResponseModel response) {
        refreshLayout.setRefreshing(false);
        featureProducts = response;
        // The same JSON names, read as the list of ProductModel that the adapters and "view all"
        // take.
        Gson gson = new Gson();
        // The response is written to JSON and read back as HomePageProductResponse. This works
        // because both types use the same field names.
        homePageProducts = gson.fromJson(gson.toJson(response), HomePageProductResponse.class);
        List<ProductModel> products = homePageProducts.getData();
        if (products == null || products.isEmpty()) {
            featureProductLinearLayout.setVisibility(View.GONE);
            return;
        }
        featureProductLinearLayout.setVisibility(View.VISIBLE);
        FeaturedProductAdapter adapter = new FeaturedProductAdapter(getContext(), products);
        adapter.SetOnItemClickListener((view, position) -> openProduct(products.get(position)));
        // The first response adds the list to the layout. Later ones only swap the adapter, so a
        // refresh never adds a second list.
        if (featureProductRecyclerView == null) {
            featureProductRecyclerView = horizontalList(adapter);
            featureProductLinearLayout.addView(featureProductRecyclerView);
        } else {
            featureProductRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * The featured manufacturers; a tap opens the manufacturer's products, as in their "view all".
     */
    @Subscribe
    public void onEvent(HomePageManufacturerResponse response) {
        refreshLayout.setRefreshing(false);
        manufacturers = response;
        // The section is hidden for null or empty data. The adapter is set either way.
        manufacturersLinearLayout.setVisibility(response.getData() == null || response.getData().isEmpty() ? View.GONE : View.VISIBLE);
        manufacturersRecyclerView.setAdapter(new ViewAllAdapterFeature(this::openManufacturer, getContext(), response.getData()));
    }

    @Subscribe
    public void onEvent(RecentProductsResponseModel response) {
        refreshLayout.setRefreshing(false);
        // Null becomes an empty list, so the isEmpty check and "view all" always have a list.
        recentProducts = response.getData() == null ? new ArrayList<>() : response.getData();
        recentAdapter.loadData(recentProducts);
        rel_recent.setVisibility(recentProducts.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public final RecyclerView horizontalList(RecyclerView.Adapter<?> adapter) {
        // requireContext throws if the fragment is no longer attached.
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    public final void openBanner(BannerModel banner) {
        // A banner points either to a product, which is opened from a ProductModel holding only
        // its id and name, or to a category, which is opened as a product list.
        if (banner.isProduct()) {
            ProductModel product = new ProductModel();
            product.setId(banner.getProdOrCatId());
            product.setName(banner.getText());
            openProduct(product);
        } else {
            openFragment(ProductListFragment.newInstanceWithSource(banner.getProdOrCatId(), HomePageFragment.class.getSimpleName(), banner.getText()));
        }
    }

    public final void openProduct(ProductModel product) {
        // The product is handed to the detail screen through a static field, set before that
        // screen is created.
        ProductDetailFragment.selectedProduct = product;
        openFragment(new ProductDetailFragment());
    }

    public final void openFeatureViewAll() {
        Bundle bundle = new Bundle();
        // Both may still be null if the feature response hasn't arrived yet.
        bundle.putSerializable("data", homePageProducts);
        bundle.putSerializable("filter", featureProducts);
        Fragment fragment = new FeatureViewAllFragment();
        fragment.setArguments(bundle);
        openFragment(fragment);
    }

    public final void openManufacturer(Category manufacturer) {
        // The source tag gets "feature" appended, so the list can tell a manufacturer apart from a
        // category opened from this screen.
        openFragment(ProductListFragment.newInstanceWithSource(manufacturer.getId(), HomePageFragment.class.getSimpleName() + "feature", manufacturer.getName()));
    }

    public final void openManufacturersViewAll() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", manufacturers);
        Fragment fragment = new FeatureViewAllFragment();
        fragment.setArguments(bundle);
        openFragment(fragment);
    }

    public final void openRecentViewAll() {
        Bundle bundle = new Bundle();
        // Passes the list last set by the recent products handler, or an empty list before that.
        bundle.putSerializable("data", (Serializable) recentProducts);
        Fragment fragment = new RecentViewAllFragment();
        fragment.setArguments(bundle);
        openFragment(fragment);
    }
}
