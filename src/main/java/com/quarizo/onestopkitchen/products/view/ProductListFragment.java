/*
 * Shows a category in one RecyclerView: it first asks the server for the category's sub categories
 * and shows them as a two-column grid, and only for a category without sub categories loads paged
 * product lists. Both requests hand their results to the onEvent handlers, which hide the shimmer
 * placeholder and swap the list's adapter and layout manager. A breadcrumb trail records each
 * category visited and whether it showed sub categories or items, so onBackRequested can reload
 * the previous level. Sorting and filtering run locally over allProducts, which gathers the
 * products of every page loaded. Filter choices come back from a separate activity through
 * onActivityResult.
 */
package com.quarizo.onestopkitchen.products.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.snackbar.Snackbar;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.application.MyApplication;
import com.quarizo.onestopkitchen.loginuser.DeviceInformation;
import com.quarizo.onestopkitchen.model.AvailableSortOption;
import com.quarizo.onestopkitchen.model.BaseProductModel;
import com.quarizo.onestopkitchen.model.KeyValuePair;
import com.quarizo.onestopkitchen.model.PriceRange;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.model.SubCategoryProductDetails.SubCategoryProduct;
import com.quarizo.onestopkitchen.model.filterslection.GroupDataItem;
import com.quarizo.onestopkitchen.model.filterslection.UserSelectionResponseModel;
import com.quarizo.onestopkitchen.mvp.ui.filterupdatedui.FilterMainActivityNew;
import com.quarizo.onestopkitchen.networking.BaseResponse;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.response.AddtoCartResponse;
import com.quarizo.onestopkitchen.networking.response.ProductsResponse;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.fragment.HomePageFragment;
import com.quarizo.onestopkitchen.ui.fragment.ProductDetailFragment;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import unnamed.BaseFragment;
import unnamed.Breadcrumb;
import unnamed.ActivityListener;
import unnamed.ApiRepository;
import unnamed.AppContext;
import unnamed.AppUtils;
import unnamed.FilterAttribute;
import unnamed.FilterResult;
import com.google.gson.Gson;
import unnamed.SchedulerProvider;
import unnamed.SortOptionHelper;
import unnamed.SubCategoryAdapter;
import org.greenrobot.eventbus.Subscribe;
import androidx.fragment.app.FragmentTransaction;

/**
 * Acts as the callback target for the drawer's navigation fragment and for the product adapter.
 * Category changes, wishlist actions, item clicks and paging requests all arrive here.
 */
public class ProductListFragment extends BaseFragment implements ProductNavigationProduct.ProductNavigationCallbacks,
        ProductsFromSubcategoryAdapter.ProductActionListener, SubCategoryAdapter.SubCategoryClickListener,
        ProductsFromSubcategoryAdapter.LoadMoreListener {

    /**
     * The view is inflated only while this is null, so a recreated view reuses the same hierarchy.
     * ButterKnife then rebinds the fields below to it.
     */
    public View rootView;
    /**
     * Replaced for a first page or a filtered response and appended to for later pages. The sort
     * helpers reorder its products list in place.
     */
    public ProductsFromSubcategoryAdapter productAdapter;
    /**
     * The same RecyclerView shows either the sub category grid or the product list, depending on
     * which adapter and layout manager were set last.
     */
    @BindView(R.id.rv_filter_list)
    public RecyclerView listProduct;
    @BindView(R.id.ll_product_list)
    public RelativeLayout llProductList;
    @BindView(R.id.txt_no_record_found)
    public CustomTextView noRecordFound;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.grid_view)
    public ImageView gridView;
    @BindView(R.id.rl_sortby)
    public RelativeLayout rl_sortby;
    @BindView(R.id.rl_filter)
    public RelativeLayout rl_filter;
    @BindView(R.id.grid_view_border)
    public View gridViewBorder;
    @BindView(R.id.bottomsheet)
    public BottomSheetLayout bottomSheetLayout;

    @BindView(R.id.sub_filter)
    public View sortFilterView;

    /**
     * Looked up in initScreen rather than bound, so it stays null until initScreen runs with a
     * connection.
     */
    public DrawerLayout drawerLayout;
    public ProductNavigationProduct navigationFragment;
    /**
     * Holds the last non-empty sub category list. It is handed to the navigation fragment again
     * when a leaf category returns none.
     */
    public ArrayList<SubCategoryProduct.SubCategory> subCategories;
    /**
     * Null until the first connected initScreen, which seeds it with a CATEGORY crumb. Later
     * entries are SUB_CATEGORY or ITEM, and onBackRequested pops them.
     */
    public List<Breadcrumb> breadcrumbs;
    /**
     * The last products response taken on the unfiltered path or the filtered path. openFilter
     * sends it whole to the filter screen.
     */
    public ProductsResponse productsResponse;
    /**
     * Products from each page fetched since the last clear. Every local filter pass runs over this
     * list, not over the adapter's contents.
     */
    public ArrayList<ProductModel> allProducts;
    public List<ProductModel> currentProducts;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;

    /**
     * When true the list uses a LinearLayoutManager and the toggle shows the grid icon. When false
     * it uses gridLayoutManager and shows the list icon.
     */
    public boolean gridMode;

    public int categoryId;
    public String categoryName;
    public String sourceScreen;
    /**
     * Query parameters for the products request. This fragment writes only "pagenumber", refreshed
     * from pageNumber before each fetch.
     */
    public final Map<String, String> queryMap = new HashMap<>();
    /**
     * Stops the filter activity from being started twice. onActivityResult clears it for any
     * result code.
     */
    public boolean filterOpen;
    /**
     * Sort options from the last products response, shown by name in the sort sheet. The tapped
     * row position, not the option's value, picks the switch case in getSortedProducts.
     */
    public final List<AvailableSortOption> sortOptions = new ArrayList<>();
    /**
     * -1 means no sort has been chosen. A tap in the sort sheet sets both this and
     * selectedSortOrder to the same row position.
     */
    public int selectedSortIndex = -1;
    /**
     * -1 means unsorted. Any other value highlights the sort button and makes applyFilterResult
     * sort the filtered list again with this case.
     */
    public int selectedSortOrder = -1;
    /**
     * Rounded price bounds recorded when the filter opens. When no attribute is selected, they
     * decide whether the returned price alone counts as an applied filter.
     */
    public int selectedMinPrice = 0;
    public int selectedMaxPrice;
    public String categoryTitle = "";
    /**
     * 1-based page to request. Values above 1 make setupProductAdapter append instead of
     * rebuilding. onStart, onSubCategorySelected and a non-empty sub category response reset it to
     * 1.
     */
    public int pageNumber = 1;
    public final String tag = ProductListFragment.class.getSimpleName();

    /**
     * Null or empty means no filter is active. When it holds ids, each new products response shows
     * only the products whose id is in it.
     */
    public ArrayList<Integer> filteredProductIds;
    public final Handler handler = new Handler();
    public ActivityListener activityListener;
    /**
     * A single shared Runnable, so handler.removeCallbacks can cancel a close that is already
     * queued before a new one is posted.
     */
    public final Runnable closeDrawerTask = new Runnable() {

        @Override
        public void run() {
            closeDrawer();
        }
    };

    /**
     * Widest price bounds seen across the pages of the current load, used to widen a later page's
     * reported range.
     */
    public double minPriceRange;
    public double maxPriceRange;
    public Unbinder unbinder;
    /**
     * Lets a leaf category fetch its first products page once. loadProducts and onCategoryChanged
     * clear it so the next category can load.
     */
    public boolean initialLoadDone = false;
    public MyApplication app;
    /**
     * False while sub categories are shown, so onLoadMore ignores scroll paging until a products
     * response sets it true.
     */
    public boolean loadMoreEnabled = false;
    /**
     * Set when a products fetch starts or a filter is applied, and cleared only when the filter
     * activity opens. applyFilterResult returns at once while it is set.
     */
    public boolean refreshPending = false;
    /**
     * Drives the filter button highlight in refreshSortFilterColors.
     */
    public boolean filterApplied;

    /**
     * Sets the category id and name straight on the new instance. sourceScreen stays null, so
     * initScreen takes the sub category path and keeps the drawer open.
     */
    public static ProductListFragment newInstance(int cateid, String cateName, int currentDrawerItem) {

        ProductListFragment lstFragment = new ProductListFragment();
        lstFragment.categoryId = cateid;
        lstFragment.categoryName = cateName;

        return lstFragment;
    }

    /**
     * A sourceScreen containing "feature" makes initScreen load manufacturer products and lock the
     * drawer closed. A value equal to HomePageFragment's simple name also locks the drawer closed.
     */
    public static ProductListFragment newInstanceWithSource(int cateid, String sourceScreenName, String cateName) {

        ProductListFragment lstFragment = new ProductListFragment();
        lstFragment.categoryId = cateid;
        lstFragment.categoryName = cateName;
        lstFragment.sourceScreen = sourceScreenName;
        return lstFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared before the result code is checked, so a cancelled filter screen can still be
        // opened again.
        filterOpen = false;
        // openFilter starts the filter activity with request code 1000. Only result code 1000 is
        // treated as returned filter choices.
        if (resultCode == 1000) {
            applyFilterResult(data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Success callback of fetchProductsPage. A null body shows the server-issue toast instead of
     * touching the list.
     */
    private void handleProductsResponse(final ProductsResponse response) throws Exception {
        if (response != null) {
            onEvent(response);
        } else {
            Toast.makeText(getContext(), getString(R.string.server_side_issue), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The throwable is not inspected; every failure shows the same network error.
     */
    private void handleError(final Throwable error) throws Exception {
        AppUtils.showNetworkError(getContext());
    }

    /**
     * Success callback of fetchSubCategories. A non-null result goes to the SubCategoryProduct
     * handler, which decides between the sub category grid and a products load.
     */
    private void handleSubCategories(SubCategoryProduct response) throws Exception {
        if (response != null) {
            onEvent(response);
        } else {
            Toast.makeText(AppContext.getContext(), AppContext.getContext().getResources().getString(R.string.server_side_issue), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ActivityListener, or this cast throws a
        // ClassCastException. onDetach clears the reference again.
        activityListener = (ActivityListener)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_product_list, container, false);
        }

        Objects.requireNonNull(getActivity()).setTitle(categoryName);
        System.out.println("categoryName::"+categoryName);
        // Binding runs on every onCreateView, including when rootView was kept from an earlier
        // call.
        unbinder = ButterKnife.bind(this, rootView);

        listProduct.setHasFixedSize(true);

        // The list starts with a linear layout. A sub category response later replaces it with a
        // two-column grid.
        linearLayoutManager = new LinearLayoutManager(getActivity());
        listProduct.setLayoutManager(linearLayoutManager);

        setEmptyState(false);

        // Must run before initScreen, because it assigns app, which initScreen uses for
        // titleHistory.
        resetSortAndFilterState();
        initScreen();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
      activityListener = null;
    }

    /**
     * Shows sub categories in the grid, or treats the category as a leaf and loads its first
     * products page. Either way it records the category in the breadcrumb trail.
     */
    @Subscribe
    public void onEvent(SubCategoryProduct categoryProduct) {

        // Sub categories are not paged, so paging is turned off here, and any product filter from
        // the previous level is dropped.
        loadMoreEnabled = false;
        filteredProductIds = null;
        shimmerFrameLayout.setVisibility(View.GONE);
        shimmerFrameLayout.stopShimmer();
        if (categoryProduct.getSubCategories().size() > 0){
            listProduct.setVisibility(View.VISIBLE);
            setEmptyState(false);
        }

        SubCategoryAdapter categoryAdapter = new SubCategoryAdapter(getContext(),categoryProduct.getSubCategories(), this);
        // Two columns. toggleGridView also switches back to this same manager.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        listProduct.setHasFixedSize(true);
        listProduct.setLayoutManager(gridLayoutManager);
        listProduct.setAdapter(categoryAdapter);

        // A category with sub categories becomes a SUB_CATEGORY crumb. Paging restarts so the next
        // products load begins at page 1.
        if(categoryProduct.getSubCategories().size() > 0) {
            subCategories = categoryProduct.getSubCategories();
            navigationFragment.setSubCategories(subCategories, categoryId);


            // The check keeps a category that reloads, such as after onBackRequested, from adding
            // a second crumb.
            if(!isCategoryInBreadcrumbs()) breadcrumbs.add(new Breadcrumb(categoryId, Breadcrumb.BreadcrumbType.SUB_CATEGORY));
            pageNumber = 1;
        } else {
            // A leaf category passes on the previous sub category list, so the drawer keeps
            // showing its siblings. It is recorded as an ITEM crumb, so going back to it reloads
            // products.
            if(subCategories != null) navigationFragment.setSubCategories(subCategories, categoryId);

            if(!isCategoryInBreadcrumbs()) breadcrumbs.add(new Breadcrumb(categoryId, Breadcrumb.BreadcrumbType.ITEM));

            navigationFragment.showProductCategories();

            // a category without sub categories lists its products, loaded once
            if(!initialLoadDone){
                resetSortAndFilterState();
                fetchProductsPage(categoryId);
                initialLoadDone = true;
            }
        }
    }

    /**
     * Linear scan by id over the trail; breadcrumbs must already exist, which initScreen ensures.
     */
    public final boolean isCategoryInBreadcrumbs() {
        for(Breadcrumb breadcrumb : breadcrumbs) {
            if(breadcrumb.getId() == categoryId) return true;
        }
        return false;
    }

    @SuppressLint("CheckResult")
    public void fetchProductsPage(int catid) {
        // Set before the request so applyFilterResult ignores results that arrive while this load
        // is pending.
        refreshPending =true;
        // Must come before the request so the query carries the current pageNumber.
        updateQueryMap();

    shimmerFrameLayout.startShimmer();
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        ApiRepository.Companion.getInstance().getProductListFromSubcategory(catid, queryMap)
                .compose(SchedulerProvider.Companion.applySchedulers())
                .subscribe(response -> handleProductsResponse(response), th -> {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    handleError(th);
                });
    }

    @SuppressLint("CheckResult")
    public void fetchSubCategories() {
        // Products gathered for the previous category are dropped before the new category loads.
        if(allProducts != null) allProducts.clear();

        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        listProduct.setVisibility(View.GONE);
        // close the drawer a few seconds after loading starts
        handler.removeCallbacks(closeDrawerTask);
        handler.postDelayed(closeDrawerTask, 3000);
        ApiRepository.Companion.getInstance().getSubcategory(categoryId)
                .compose(SchedulerProvider.Companion.applySchedulers())
                .subscribe(response -> handleSubCategories(response), th -> {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    handleError(th);
                });
    }

    public final void fetchManufacturerProducts() {
        // Requests products by manufacturer, using categoryId as the id. The response goes to
        // CustomCB rather than to this fragment's handlers.
        RetroClient.getApi().getProductListByManufacturerNew(categoryId).enqueue(new CustomCB<>());
    }

    public void closeDrawer() {
        // Acts only when the start drawer is open; drawerLayout must have been set by initScreen.
        if(drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Adds one products page to allProducts. With an active filter it shows only this page's
     * matching products in a new adapter. Otherwise it creates or extends the adapter according to
     * pageNumber.
     */
    @Subscribe
    public void onEvent(ProductsResponse productsResponse) {
        shimmerFrameLayout.setVisibility(View.GONE);
        shimmerFrameLayout.stopShimmer();
        listProduct.setVisibility(View.VISIBLE);

        refreshSortFilterColors();

        // Set before the status check, so a non-200 response still enables paging but leaves the
        // list as it was.
        loadMoreEnabled = true;
        if(productsResponse != null && productsResponse.getStatusCode() == 200) {

            // Numbers the products by their position within this page, for the display-order sort.
            // Numbering restarts at 0 on every page, so page 1 and page 2 both start at 0.
            for (int index = 0; index < productsResponse.getProducts().size(); ++index) {
                productsResponse.getProducts().get(index).setDisplayOrder(index);
            }

            if (allProducts == null) {
                allProducts = new ArrayList<ProductModel>();
            }

            allProducts.addAll(productsResponse.getProducts());

            refreshSortFilterButtons();

            // A new adapter is built for each page on this path. The price range is not widened
            // here.
            if (filteredProductIds != null && filteredProductIds.size() > 0) {
                this.productsResponse = productsResponse;
                sortOptions.clear();
                sortOptions.addAll(productsResponse.getAvailableSortOptions());

                productAdapter = new ProductsFromSubcategoryAdapter(this.getContext(), this   , listProduct,productsResponse.getTotalPages());
                currentProducts = productsResponse.getProducts();
                List<ProductModel> filteredProductArrayList = new ArrayList<>();

                // keep only the products of the active filter
                for (BaseProductModel product: productsResponse.getProducts()) {
                    for (Integer id: filteredProductIds) {
                        if(id == product.getId()) {
                            filteredProductArrayList.add((ProductModel) product);
                        }
                    }
                }

                productAdapter.loadData(filteredProductArrayList);
                listProduct.setAdapter(productAdapter);
                productAdapter.notifyDataSetChanged();
            } else{

                // On the unfiltered path the response becomes the one openFilter will send.
                this.productsResponse = null;

                this.productsResponse = productsResponse;
                sortOptions.clear();
                sortOptions.addAll(productsResponse.getAvailableSortOptions());

                // widen the price range over all loaded pages
                if(productsResponse.getPriceRange() != null &&   pageNumber > 1){
                    PriceRange priceRangeCompare = new PriceRange();

                    if(minPriceRange < productsResponse.getPriceRange().getFrom()) {
                        priceRangeCompare.setFrom(minPriceRange);
                    } else {
                        priceRangeCompare.setFrom(productsResponse.getPriceRange().getFrom());
                        minPriceRange = productsResponse.getPriceRange().getFrom();
                    }

                    if(maxPriceRange > productsResponse.getPriceRange().getTo()) {
                        priceRangeCompare.setTo(maxPriceRange);
                    } else {
                        priceRangeCompare.setTo(productsResponse.getPriceRange().getTo());
                        maxPriceRange = productsResponse.getPriceRange().getTo();
                    }

                    productsResponse.setPriceRange(priceRangeCompare);
                } else {
                    // Page 1 (or a response without a range) just records its range as the new
                    // bounds.
                    if(productsResponse.getPriceRange() != null) {
                        maxPriceRange = productsResponse.getPriceRange().getTo();
                        minPriceRange = productsResponse.getPriceRange().getFrom();
                    }
                }

                // A response whose name differs from the activity title, compared
                // case-insensitively, is treated as a different list. The page resets to 1, so
                // setupProductAdapter builds a new adapter instead of appending.
                if(!getActivity().getTitle().toString().equalsIgnoreCase(this.productsResponse.getName()))
                    pageNumber = 1;
                setupProductAdapter(this.productsResponse);

                // For feature sources this shows the sort and filter bar and hides the grid
                // toggle.
                if(AppUtils.toSafeString(sourceScreen).contains("feature")) setListVisibility(View.VISIBLE);

            }
            // Saved so onResume can show this name again.
            categoryTitle = productsResponse.getName();
            Objects.requireNonNull(getActivity()).setTitle(productsResponse.getName());
            productsResponse.getName();

        }
    }

    /**
     * Joins every error into one numbered message. Two errors "A" and "B" give "  1: A \n  2: B
     * \n". An absent or empty error list shows nothing.
     */
    @Subscribe
    public void onEvent(BaseResponse response) {
        if(response.getErrorList() != null && response.getErrorList().length > 0) {
            String message = "";
            for(int index=0;index<response.getErrorList().length;index++) {
                message += ("  "+(index + 1) +": " + response.getErrorList()[index] + " \n");
            }

            showSnackbar(message);
        }
    }

    /**
     * Same numbered error message as for BaseResponse, for the add-to-cart response type.
     */
    @Subscribe
    public void onEvent(AddtoCartResponse response) {
        if(response.getErrorList() != null && response.getErrorList().length > 0) {
            String message = "";
            for(int index=0;index<response.getErrorList().length;index++) {
                message += ("  "+(index + 1) +": " + response.getErrorList()[index] + " \n");
            }

            showSnackbar(message);
        }
    }

    public final void showSnackbar(String msg) {
        // Needs the fragment's view to exist; requireNonNull throws when called after the view is
        // gone.
        Snackbar.make(Objects.requireNonNull(getView()), msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Sets up the screen when the device reports a connection: drawer, first request, navigation
     * fragment and breadcrumb trail. Without a connection only setupDrawerListener runs.
     */
    public final void initScreen() {
        DeviceInformation deviceInformation = new DeviceInformation();

        if(deviceInformation.getDeviceInfo().getCheckInterNet()) {

            if(allProducts != null) allProducts.clear();

            // onBackRequested later pops this history to restore earlier titles.
            app.titleHistory.add(categoryName);
            rl_sortby.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            rl_filter.setBackgroundColor(getContext().getResources().getColor(R.color.white));

            drawerLayout = rootView.findViewById(R.id.dl_subcategory);
            drawerLayout.setScrimColor(getResources().getColor(android.R.color.transparent));

            // Feature sources load by manufacturer; every other source starts with the sub
            // category request.
            if(AppUtils.toSafeString(sourceScreen).contains("feature")) {
                fetchManufacturerProducts();
            } else {
                fetchSubCategories();
            }

            // The navigation fragment gets this fragment as its callbacks and replaces whatever
            // was in the drawer's container.
            navigationFragment = ProductNavigationProduct.newInstance(categoryId, this);
            FragmentTransaction fragmentTransaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager()
                    .beginTransaction();
            fragmentTransaction.replace(R.id.fl_subcategory_menu, navigationFragment, "Navigation");
            fragmentTransaction.commit();

            // Runs only the first time. When the fragment's view is created again, the existing
            // trail is kept and the drawer is not reopened.
            if (breadcrumbs == null) {
                drawerLayout.openDrawer(Gravity.START);

                // Home and feature sources close the drawer and lock it closed. Other sources
                // leave it open.
                if (AppUtils.toSafeString(sourceScreen).equalsIgnoreCase(HomePageFragment.class.getSimpleName())
                        || AppUtils.toSafeString(sourceScreen).contains("feature")) {
                    closeDrawer();

                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
                breadcrumbs = new ArrayList<>();
                breadcrumbs.add(new Breadcrumb(categoryId, Breadcrumb.BreadcrumbType.CATEGORY));
            }
        }

        setupDrawerListener(drawerLayout);
    }

    public final void setupDrawerListener(DrawerLayout drawerLayout) {
        // Only the opened event does anything: it dismisses a showing sort sheet so the sheet and
        // the drawer are not shown together.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                if (bottomSheetLayout != null && bottomSheetLayout.isSheetShowing()) bottomSheetLayout.dismissSheet();
            }

            @Override
            public void onDrawerClosed(View drawerView) { }

            @Override
            public void onDrawerStateChanged(int newState) { }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) { }
        });
    }

    /**
     * Switches to another category from the drawer. Accumulated products and the filter are
     * dropped, and initialLoadDone is reset so the new category loads its first page if it turns
     * out to be a leaf.
     */
    @Override
    public void loadProducts(int categoryId) {

        if(allProducts != null) allProducts.clear();

        initialLoadDone = false;
        this.categoryId = categoryId;
        filteredProductIds = null;

        fetchSubCategories();
    }

    @Override
    public void addToWishList(long prodId, int shoppingCartTypeId) {
        List<KeyValuePair> addToCart = new ArrayList<KeyValuePair>();
        KeyValuePair keyValuePair = new KeyValuePair();
        // The form key for product 42 is "addtocart_42.EnteredQuantity", always with value "1".
        keyValuePair.setKey("addtocart_"+ prodId +".EnteredQuantity");
        keyValuePair.setValue("1");
        addToCart.add(keyValuePair);
        // The given cart type id picks the target list. The response is handled by CustomCB with
        // the current view.
        RetroClient.getApi().addProductIntoCart(prodId, shoppingCartTypeId, addToCart).enqueue(new CustomCB<AddtoCartResponse>(getView()));
    }

    @Override
    public void removeFromWishList(long prodId, int shoppingCartTypeId) {
        // The product id is sent as text together with the fixed list type "2".
        RetroClient.getApi().removeProductFromWishList(String.valueOf(prodId),"2").enqueue(new CustomCB<BaseResponse>(getView()));
    }

    /**
     * Showing the bar also hides the grid toggle and its border. Hiding the bar leaves the toggle
     * as it is.
     */
    @Override
    public void setListVisibility(int visibility) {
        sortFilterView.setVisibility(visibility);

        if(visibility == View.VISIBLE) {
            gridView.setVisibility(View.GONE);
            gridViewBorder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int productId, String productTitle) {
        // The detail screen receives the product through the static selectedProduct field,
        // carrying only the id and an empty name.
        ProductModel product = new ProductModel();
        product.setId(productId);
        product.setName("");
        ProductDetailFragment.selectedProduct = product;

        FragmentTransaction fragmentTransaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager()
                .beginTransaction();
        // Added on top with a back stack entry, so back returns to this list.
        fragmentTransaction.add(R.id.container, new ProductDetailFragment());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

    }

    @Override
    public void setEmptyState(boolean isProductListEmpty) {
        if(isProductListEmpty) {
            noRecordFound.setVisibility(View.VISIBLE);
        } else {
            noRecordFound.setVisibility(View.GONE);
        }
    }

    /**
     * Lists the server's sort option names with single choice and checks the previous choice. A
     * tap sorts the adapter's own list in place, reloads it and updates the button colors.
     */
    public final void showSortBottomSheet() {
        if(sortOptions != null){
            LinearLayout sortsBySheet = (LinearLayout) getLayoutInflater().inflate(R.layout.list_sort_by, bottomSheetLayout, false);
            ListView sortByListView = sortsBySheet.findViewById(R.id.lv_sortby);
            bottomSheetLayout.showWithSheetView(sortsBySheet);

            sortByListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            bottomSheetLayout.setFocusable(true);

            sortByListView.setAdapter(new ArrayAdapter(Objects.requireNonNull(getContext()), R.layout.simple_list_item_single_choice, SortOptionHelper.toNames(sortOptions)));

            if(selectedSortIndex >= 0) sortByListView.setItemChecked(selectedSortIndex, true);
            sortByListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    sortOptions.get(i).getValue();
                    selectedSortIndex = i;
                    // Both values get the row position. applyFilterResult reads selectedSortOrder
                    // to sort a filtered list again with the same case.
                    selectedSortOrder = i;
                    bottomSheetLayout.dismissSheet();
                    productAdapter.loadData(getSortedProducts(i));
                    refreshSortFilterColors();
                }
            });
        }
    }

    /**
     * Maps a row position to a sort: 0 restores display order, 1/2 sort by name A–Z/Z–A, 3/4 sort
     * by price low–high/high–low, 5 sorts newest first. For example, row 2 sorts names descending.
     * Any other value, including -1, leaves the order unchanged. The result is the adapter's own
     * list, sorted in place.
     */
    public final List<ProductModel> getSortedProducts(int sortIndex) {
        String option = sortIndex + "";

        switch (sortIndex) {
        case 0:
            sortByDisplayOrder();
            break;
        case 1:
            sortByName(true);
            break;
        case 2:
            sortByName(false);
            break;
        case 3:
            sortByPrice(true);
            break;
        case 4:
            sortByPrice(false);
            break;
        case 5:
            sortByDate();
            break;
        }


        return productAdapter.products;

    }

    /**
     * Compares createdOn after replacing "T" with a space and parsing it with a millisecond
     * pattern. Dates that fail to parse make the pair compare as equal. Exceptions from the sort
     * are printed and otherwise ignored.
     */
    public final void sortByDate() {
        try {
            Collections.sort(productAdapter.products, new Comparator<ProductModel>() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public int compare(ProductModel o, ProductModel t1) {
                    if (o == null && o.getProductPrice() == null) {
                        return 0;
                    }

                    DateFormat sourceFormat;
                    String firstDate = o.getCreatedOn().replace("T", " ");
                    String secondDate = t1.getCreatedOn().replace("T", " ");
                    Date firstDateD = null;
                    Date secondDateD = null;
                    try {
                        sourceFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        firstDateD = sourceFormat.parse(firstDate);
                        sourceFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        secondDateD = sourceFormat.parse(secondDate);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // newest first
                    if (secondDateD == null || firstDateD == null) return 0;
                    return secondDateD.compareTo(firstDateD);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Orders by the per-page index set when each page arrived; exceptions from the sort are
     * silently ignored.
     */
    public final void sortByDisplayOrder() {
        try {
            Collections.sort(productAdapter.products, new Comparator<ProductModel>() {
                @Override
                public int compare(ProductModel productModel, ProductModel t1) {

                    if (productModel == null) {
                        return 0;
                    }

                    return Integer.compare(productModel.getDisplayOrder(), t1.getDisplayOrder());
                }
            });
        } catch (Exception ignored) { }
    }

    /**
     * Compares priceValue as doubles, in either direction. Any exception thrown during the sort is
     * swallowed.
     */
    public final void sortByPrice(final boolean ascending) {
        try {
            Collections.sort(productAdapter.products, new Comparator<ProductModel>() {
                @Override
                public int compare(ProductModel productModel, ProductModel t1) {

                    if (productModel == null && productModel.getProductPrice() == null) {
                        return 0;
                    }

                    if (ascending) {
                        return Double.compare(productModel.getProductPrice().getPriceValue(), t1.getProductPrice().getPriceValue());
                    } else {
                        return Double.compare(t1.getProductPrice().getPriceValue(), productModel.getProductPrice().getPriceValue());
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Case-insensitive name order, ascending or descending; exceptions thrown during the sort are
     * ignored.
     */
    public final void sortByName (final boolean ascending) {
        try {
            Collections.sort(productAdapter.products, new Comparator<ProductModel>() {
                @Override
                public int compare(ProductModel productModel, ProductModel t1) {

                    if (productModel == null) {
                        return 0;
                    }

                    if (ascending) {
                        return productModel.getName().compareToIgnoreCase(t1.getName());
                    } else {
                        return t1.getName().compareToIgnoreCase(productModel.getName());
                    }
                }
            });
        } catch (Exception ignored) { }
    }

    /**
     * In the products handler this runs after refreshSortFilterColors. For products responses, the
     * filter highlight therefore follows filteredProductIds rather than filterApplied.
     */
    public final void refreshSortFilterButtons() {
        if (filteredProductIds != null && filteredProductIds.size() > 0) {
            rl_filter.setBackgroundColor(getContext().getResources().getColor(R.color.light_gray));
        } else {
            rl_filter.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }

        if (selectedSortOrder == -1) {
            rl_sortby.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        } else {
            rl_sortby.setBackgroundColor(getContext().getResources().getColor(R.color.light_gray));
        }
    }

    /**
     * Only resets paging and the adapter; the drawer's other callbacks perform the actual load.
     */
    @Override
    public void onSubCategorySelected(int categoryId) {

        this.pageNumber = 1;
        if(productAdapter != null) this.productAdapter.reset();
    }

    /**
     * Like loadProducts, but it also updates the title and its history. filteredProductIds is left
     * as it is.
     */
    @Override
    public void onCategoryChanged(int categoryId, String categoryName) {
        Objects.requireNonNull(getActivity()).setTitle(categoryName);
        initialLoadDone = false;
        app.titleHistory.add(categoryName);
        this.categoryId = categoryId;
        if(allProducts != null) allProducts.clear();

        fetchSubCategories();
    }

    @Override
    public void onBackRequested() {
        // With more than one crumb, the top crumb is popped and the one below is reloaded. With
        // only the root crumb left, the drawer closes and back goes to the activity.
        if(breadcrumbs.size() > 1) {

            try {
                // Drops the latest title, removes duplicates in first-seen order and shows the
                // last remaining one. For example, [A, B, B, C] becomes [A, B, B], then {A, B}, so
                // the title is B. Any exception here is swallowed so the breadcrumb pop still
                // runs.
                if(app.titleHistory.size() > 1) {
                    app.titleHistory.remove(app.titleHistory.size() - 1);
                    Set<String> set = new LinkedHashSet<>(app.titleHistory);
                    List<String> currentList = new ArrayList<>(set);

                    if(currentList.size() > 1) {
                        Objects.requireNonNull(getActivity()).setTitle(currentList.get(currentList.size() - 1));
                    } else {
                        Objects.requireNonNull(getActivity()).setTitle(currentList.get(0));
                    }
                }
            } catch (Exception e) { }

            Breadcrumb currentCrumb = breadcrumbs.get(breadcrumbs.size() - 1);
            breadcrumbs.remove(currentCrumb);
            Breadcrumb previousCrumb = breadcrumbs.get(breadcrumbs.size() - 1);
            int previousCrumbId = previousCrumb.getId();

            // An ITEM crumb reloads products using the current pageNumber. Any other crumb type
            // reloads sub categories for that id.
            if(previousCrumb.getType().equals(Breadcrumb.BreadcrumbType.ITEM)) {
                categoryId = previousCrumbId;
                fetchProductsPage(previousCrumbId);
            } else {
                categoryId = previousCrumbId;
                fetchSubCategories();
            }
        } else {
            closeDrawer();
            Objects.requireNonNull(getActivity()).onBackPressed();
        }
    }

    public int getBreadcrumbCount() {
        // Returns 0 before initScreen has built the trail.
        return breadcrumbs == null ? 0 : breadcrumbs.size();
    }

    /**
     * For pages above 1, adds the products to the existing adapter and hides its loading footer;
     * with no adapter nothing happens. For page 1, it builds a new adapter sized by the response's
     * total pages.
     */
    public final void setupProductAdapter(ProductsResponse response){
        if(pageNumber > 1) {
            if (productAdapter != null) {
                productAdapter.setLoadMoreListener(this);
                productAdapter.appendData(response.getProducts());
                productAdapter.notifyDataSetChanged();
                productAdapter.hideLoading();
                listProduct.setVisibility(View.VISIBLE);
            }
        } else {
            productAdapter = new ProductsFromSubcategoryAdapter(this.getContext(), this, listProduct,response.getTotalPages());
            productAdapter.setLoadMoreListener(this);
            currentProducts = response.getProducts();
            productAdapter.loadData(response.getProducts());
            listProduct.setAdapter(productAdapter);
        }
    }

    public void updateQueryMap() {
        // Overwrites any previous page value; other entries in queryMap are untouched.
        queryMap.put("pagenumber",pageNumber+"");
        String logBuffer = "getQueryMap--> "+queryMap+" ---pageNumber--:"+pageNumber;
    }

    /**
     * Opens the filter screen when the last response has products and the screen is not already
     * open. The whole response is passed under the key "categoryId".
     */
    public final void openFilter() {
        if (productsResponse != null && productsResponse.getProducts() != null && productsResponse.getProducts().size() > 0) {
            if (!filterOpen) {
                // Cleared so the result of this filter session is not skipped by
                // applyFilterResult.
                refreshPending =false;
                Intent intent = new Intent(getContext(), FilterMainActivityNew.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("categoryId", productsResponse);
                intent.putExtras(bundle);
                ((MainActivity)getActivity()).hideKeyboard();
                startActivityForResult(intent, 1000);
                filterOpen = true;
                if (productsResponse.getPriceRange() != null) {
                    // The bound's text form has letters, parentheses and commas stripped, then is
                    // parsed and rounded. For example, 12.6 becomes "12.6" and then 13.
                    selectedMinPrice = (int) Math.round(Double.parseDouble(String.valueOf(productsResponse.getPriceRange().getFrom()).replaceAll("[a-zA-Z(),]", "")));
                    selectedMaxPrice = (int) Math.round(Double.parseDouble(String.valueOf(productsResponse.getPriceRange().getTo()).replaceAll("[a-zA-Z(),]", "")));
                }

            }
        }
    }

    /**
     * Handles the filter screen's result. It can reset to an unfiltered reload, or narrow
     * allProducts by price and by attribute groups: OR within a group, AND across groups. The
     * matching list goes into the adapter, sorted again if a sort is active.
     */
    public final void applyFilterResult(Intent data) {
        if(data != null && data.getBooleanExtra("applyBtnClicked", false)) {

            // A reload or earlier filter still pending makes this result be ignored;
            // refreshPending is set again below.
            if (refreshPending) return;

            if(productAdapter != null)productAdapter.showLoading();

            refreshPending =true;
            if (data != null) {
                String prices = data.getStringExtra("price");

                boolean resetData = data.getBooleanExtra("resetData", false);

                // A reset drops loaded products and filter ids, then refetches the current page.
                if (resetData) {
                    if(allProducts!= null) allProducts.clear();

                    filteredProductIds = null;
                    productAdapter.reset();
                    fetchProductsPage(categoryId);
                    resetSortAndFilterState();
                    return;
                }

                // The price extra is "min-max". For example, "100-500" gives 100.0 and 500.0,
                // rounded to budgets of 100 and 500.
                String[] priceRange = prices.split("-");

                double minPrice = Double.parseDouble(priceRange[0]);
                double maxPrice = Double.parseDouble(priceRange[1]);

                int minBudget = (int) Math.round(minPrice);
                int maxBudget = (int) Math.round(maxPrice);

                FilterResult selectionList = null;

                selectionList = (FilterResult) data.getSerializableExtra("category");


                List<UserSelectionResponseModel> Info;
                // Attribute selections are grouped by attribute name, keeping the order in which
                // names first appear.
                if (selectionList != null && selectionList.getSelections() != null && selectionList.getSelections().size() > 0) {

                    filterApplied = true;

                    Set<String> uniquePropertyNames = new LinkedHashSet<String>();

                    Set<String> uniquePropertyOptionNames = new LinkedHashSet<String>();

                    for(FilterAttribute filterList : selectionList.getSelections()) {
                        uniquePropertyNames.add(filterList.getAttributeName());
                    }

                    for(FilterAttribute filterOptionList : selectionList.getSelections()) {
                        String optionName = filterOptionList.getOptionName().substring(0, 1).toUpperCase() + filterOptionList.getOptionName().substring(1);
                        uniquePropertyOptionNames.add(optionName);
                    }


                    Info = new ArrayList<>();

                    // one group per filter category
                    for (String groupName : uniquePropertyNames) {
                        UserSelectionResponseModel user = new UserSelectionResponseModel();
                        user.setId(groupName);
                        List<GroupDataItem> gourpData = new ArrayList<>();

                        // Names are matched case-insensitively here, but the name set keeps case.
                        // "Color" and "color" would form two groups, each holding the selections
                        // of both.
                        for (FilterAttribute filterList : selectionList.getSelections()) {
                            if(groupName.equalsIgnoreCase(filterList.getAttributeName())) {
                                GroupDataItem data1 = new GroupDataItem();
                                data1.setCateName(filterList.getAttributeName());
                                data1.setOptionName(filterList.getOptionName());
                                data1.setFilterId(filterList.getFilterId());
                                data1.setProductId(filterList.getProductId());
                                gourpData.add(data1);
                            }
                        }

                        user.setGroupData(gourpData);
                        Info.add(user);
                    }


                    Gson helper = new Gson();
                    helper.toJson(Info);
                    filteredProductIds = new ArrayList<>();
                } else {
                    // With no attribute selections, the filter counts as applied only when the
                    // rounded budget differs from the bounds recorded in openFilter. For example,
                    // 13–500 recorded and "13-450" returned counts as applied.
                    Info = new ArrayList<>(0);
                    filteredProductIds = new ArrayList<>();
                    filterApplied = selectedMaxPrice != maxBudget || selectedMinPrice != minBudget;
                }

                Set<Integer> ids = new LinkedHashSet<>();
                new ArrayList<>();
                Set<ProductModel> filteredProductsArray = new LinkedHashSet<>(0);
                List<Integer> occur = new ArrayList<>();

                try {

                    // Counts the groups that contribute at least one product id; each group's ids
                    // are deduplicated first.
                    int filterSize = 0;
                    // A single group keeps the union of its ids, so a product matches any option
                    // in it.
                    if(Info.size() == 1) {
                        for(UserSelectionResponseModel user: Info) {
                            for(GroupDataItem groupDataItem: user.getGroupData()) {
                                ids.add(groupDataItem.getProductId());
                            }
                        }
                    } else {
                        for(UserSelectionResponseModel user: Info){
                            Set<Integer> innerloop = new LinkedHashSet<>();
                            for(GroupDataItem groupDataItem: user.getGroupData()) {
                                innerloop.add(groupDataItem.getProductId());
                            }
                            if(innerloop.size() > 0) {
                                filterSize = filterSize + 1;
                                occur.addAll(innerloop);
                            }
                        }
                    }

                    // Price bounds are inclusive on both ends.
                    if (Info.size() == 1) {
                        ArrayList<Integer> filterArray = new ArrayList<>(ids);
                        for (ProductModel product : allProducts) {
                            if (product.getProductPrice().getPriceValue() >= minPrice && product.getProductPrice().getPriceValue() <= maxPrice) {
                                if (filterArray.size() > 0) {
                                    for (int filterIndex = 0; filterIndex < filterArray.size(); filterIndex++) {
                                        if (filterArray.get(filterIndex) == product.getId()) {
                                            filteredProductsArray.add((ProductModel) product);
                                        }
                                    }
                                }
                            }
                        }

                    } else if (Info.size() == 0) {
                        for (ProductModel product : allProducts) {
                            if (product.getProductPrice().getPriceValue() >= minPrice && product.getProductPrice().getPriceValue() <= maxPrice) {
                                filteredProductsArray.add((ProductModel) product);
                            }
                        }
                    } else {
                        List<Integer> filterArray = new ArrayList<>();
                        // Because each group adds an id at most once, an id's frequency is the
                        // number of groups containing it. Keeping frequency == filterSize gives
                        // the ids present in every group. For example, Color {1, 2} and Size {2,
                        // 3} give [1, 2, 2, 3] with filterSize 2, so only id 2 is kept.
                        Set<Integer> filteredMatchCount = new HashSet<>(occur);

                        // a product matches only if it is in every selected group
                        for (Integer id : filteredMatchCount) {
                            int frequency = Collections.frequency(occur, id);

                            if (frequency == filterSize) {
                                filterArray.add(id);
                            }
                        }

                        for (ProductModel product : allProducts) {
                            if (product.getProductPrice().getPriceValue() >= minPrice && product.getProductPrice().getPriceValue() <= maxPrice) {
                                if (filterArray.size() > 0) {
                                    for (int filterIndex = 0; filterIndex < filterArray.size(); filterIndex++) {
                                        if (filterArray.get(filterIndex) == product.getId()) {
                                            filteredProductsArray.add((ProductModel) product);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Regroups the matches by id, in order of each id's first appearance, so
                    // products sharing an id end up next to each other.
                    Set<Integer> filterID = new LinkedHashSet<>();
                    for (BaseProductModel filterProduct : new ArrayList<>(filteredProductsArray)) {
                        filterID.add(filterProduct.getId());
                    }

                    List<ProductModel> filteredProductArrayList = new ArrayList<>();
                    for (Integer id : filterID) {
                        ArrayList<ProductModel> productsArray = new ArrayList<>(filteredProductsArray);
                        for (BaseProductModel product : productsArray) {
                            if (id.equals(product.getId())) {
                                filteredProductArrayList.add((ProductModel) product);
                            }
                        }
                    }

                    // Without a sort the matches load directly. Otherwise they become the
                    // adapter's list and are sorted again with the chosen case.
                    if (productAdapter != null) {
                        if(selectedSortOrder == -1) {
                            productAdapter.loadData(filteredProductArrayList);
                        } else {
                            productAdapter.products = filteredProductArrayList;
                            reloadSortedData();
                        }

                        // Storing the matched ids makes later pages show only these products.
                        if (filteredProductsArray.size() > 0) {
                            for (BaseProductModel product : filteredProductsArray) {
                                filteredProductIds.add(Integer.parseInt(String.valueOf(product.getId())));
                            }
                            noRecordFound.setVisibility(View.GONE);
                            listProduct.setVisibility(View.VISIBLE);
                        } else {
                            noRecordFound.setVisibility(View.VISIBLE);
                            listProduct.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // If the filter pass throws, all loaded products are shown instead, as long as
                    // a products page has been shown before.
                    e.printStackTrace();
                    List<ProductModel> filteredProductArrayList = new ArrayList<>();

                    if (currentProducts != null && allProducts.size() > 0) {
                        filteredProductArrayList.addAll(allProducts);

                        productAdapter.loadData(filteredProductArrayList);
                    } else {
                        noRecordFound.setVisibility(View.GONE);
                    }
                }
            } else {
                filterApplied = false;
            }

            // The button colors are updated after every applied result, including a failed filter
            // pass.
            refreshSortFilterColors();
        }
    }

    /**
     * Re-sorts the adapter's list with the chosen case and reloads it. With -1 the list keeps its
     * order.
     */
    public final void reloadSortedData() {
        productAdapter.loadData(getSortedProducts(selectedSortOrder));
    }

    public final void resetSortAndFilterState(){
        // Also assigns app; this is the first place the field gets a value, so it must run before
        // initScreen or the category callbacks.
        app = (MyApplication) getActivity().getApplicationContext();
        // Clears the filter values held on the application object, which live beyond this
        // fragment, and resets the local sort and filter flags.
        app.filterSelection = null;
        app.priceRangeFilter = "0-0";
        app.filterMinValue = 0;
        app.filterMaxValue = 0;
        selectedSortIndex = -1;
        selectedSortOrder = -1;
        filterApplied = false;
    }

    /**
     * ButterKnife routes clicks on the filter, sort and grid-toggle views here.
     */
    @OnClick({R.id.rl_filter, R.id.rl_sortby, R.id.grid_view})
    public void showSortByView(View view) {
        switch (view.getId()) {
        case R.id.rl_filter:
            openFilter();
            break;
        case R.id.rl_sortby:
            // The sort sheet opens only when the adapter shows items; otherwise a no-records toast
            // appears.
            if (productAdapter != null && productAdapter.getItemCount() > 0) {
                showSortBottomSheet();
            } else {
                Toast.makeText(getContext(), getString(R.string.no_records), Toast.LENGTH_SHORT).show();
            }
            break;
        case R.id.grid_view:
            toggleGridView();
            break;
        default:
            break;
        }
    }

    /**
     * The sort highlight follows selectedSortOrder and the filter highlight follows filterApplied.
     */
    public final void refreshSortFilterColors() {
        if (selectedSortOrder == -1) {
            rl_sortby.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        } else {
            rl_sortby.setBackgroundColor(getContext().getResources().getColor(R.color.light_gray));
        }

        if (filterApplied) {
            rl_filter.setBackgroundColor(getContext().getResources().getColor(R.color.light_gray));
        } else {
            rl_filter.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * The first tap switches to a new LinearLayoutManager and shows the grid icon. The next tap
     * switches back to the stored gridLayoutManager and shows the list icon.
     */
    public final void toggleGridView() {
        if (!gridMode) {
            gridView.setImageResource(R.drawable.grid);
            gridMode = true;
            listProduct.setLayoutManager(new LinearLayoutManager(getActivity()));

            if(productAdapter != null) productAdapter.notifyDataSetChanged();
        } else {
            listProduct.setLayoutManager(gridLayoutManager);
            if(productAdapter != null) productAdapter.notifyDataSetChanged();

            gridView.setImageResource(R.drawable.list);
            gridMode = false;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the listener set in onAttach to show the action bar.
        activityListener.setActionBarVisible(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // categoryTitle stays empty until the first products response, so the category name passed
        // at creation is used until then.
        Objects.requireNonNull(getActivity()).setTitle(categoryTitle.isEmpty() ? categoryName : categoryTitle);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Returning to this fragment restarts paging, so a later products fetch not driven by
        // onLoadMore asks for page 1 and rebuilds the adapter.
        pageNumber = 1;
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Ignored until a products response has enabled paging. The adapter's page number becomes
     * pageNumber and is sent with the next fetch.
     */
    @Override
    public void onLoadMore(int currentPage) {
        if (!loadMoreEnabled) return;
        String logBuffer = "currentPage: " + currentPage + " categoryId: " + categoryId;
        pageNumber = currentPage;
        fetchProductsPage(categoryId);
    }

}
