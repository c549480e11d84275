/*
 * Shows a category's products in a two-column grid that grows page by page, with a sort bottom
 * sheet, a filter drawer, a filter screen and a sub-category popup on the title. Requests are
 * queued through RetroClient with CustomCB, and their results arrive at the two @Subscribe onEvent
 * methods, chosen by response type. queryParams is the shared request state: reloadProducts goes
 * back to page 1, loadPage asks for a later page, and sort and filter choices add "orderBy" and
 * "price" entries that stay for every later request. The first non-empty ProductsResponse builds
 * the adapter, and later ones are added to it, with isFirstPage telling a reload apart from a next
 * page.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.AvailableSortOption;
import com.quarizo.onestopkitchen.model.Category;
import com.quarizo.onestopkitchen.model.CategoryFeaturedProductAndSubcategoryResponse;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.model.ProductService;

import com.quarizo.onestopkitchen.mvp.ui.filterupdatedui.FilterMainActivityNew;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.response.ProductsResponse;
import com.quarizo.onestopkitchen.ui.adapter.ProductListAdapter;
import com.quarizo.onestopkitchen.ui.adapter.SubCategoryAdapter;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.DrawerHelper;
import unnamed.FilterResult;
import androidx.fragment.app.FragmentTransaction;
import unnamed.SortOptionHelper;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the products of a category, with sorting, filtering and sub-category navigation.
 */
public class ProductListFragmentFor3_8 extends BaseFragment {

    /**
     * Sent with every product-list request; it holds "pagenumber" and, once chosen, "orderBy" and
     * "price", which nothing here removes.
     */
    public Map<String, String> queryParams = new HashMap<>();
    /**
     * pageNumber is the page last requested; categoryId stays 0 when the arguments carry no id.
     */
    public int pageNumber = 1, categoryId = 0;
    /**
     * True after reloadProducts and false after loadPage; onEvent uses it to decide whether an
     * incoming page refills the reset list or goes after the loader row.
     */
    public boolean isFirstPage = true;
    /**
     * Set only from a response that arrives with sort options before the adapter exists; it stays
     * null until then and is what openFilterScreen hands to the filter screen.
     */
    public ProductsResponse productsResponse;
    public GridLayoutManager layoutManager;
    public ProductListAdapter productAdapter;
    public String categoryName;
    public FilterFragmentFor3_8 filterFragment;

    @BindView(R.id.bottomsheet)
    public BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.list_product)
    public RecyclerView listProduct;
    @BindView(R.id.rl_rootLayout)
    public RelativeLayout rootViewRelativeLayout;
    @BindView(R.id.tv_category_name)
    public CustomTextView categoryNameTextView;
    @BindView(R.id.drawerLayout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.rl_sortby)
    public RelativeLayout rl_sortby;
    @BindView(R.id.rl_filter)
    public RelativeLayout rl_filter;


    /**
     * Kept across view recreation so that returning from the back stack reuses the same hierarchy
     * and list.
     */
    public View rootView;

    public ProductListFragmentFor3_8() {

    }

    /**
     * The name and id are stored as arguments so onViewCreated can read them back when the
     * fragment is recreated.
     */
    public static ProductListFragmentFor3_8 newInstance(String categoryName, int categoryId) {
        ProductListFragmentFor3_8 fragment = new ProductListFragmentFor3_8();
        Bundle args = new Bundle();
        args.putString("categoryName", categoryName);
        args.putInt("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A reused view may still be attached to its old container, and a View can have only one
        // parent, so it is detached before being returned for the new container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_product_list_custom, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();

            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        // Binding runs on both paths so the bound view fields and click handlers point at
        // whichever rootView is returned.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Handles the first load, reloads after sort or filter changes, and later pages; a null or
     * non-200 response only ends the loading state of an existing list.
     */
    @Subscribe
    public void onEvent(ProductsResponse response) {
        if (response != null && response.getStatusCode() == 200) {
            categoryNameTextView.setText(response.getName());
            // Sort options are taken only before the adapter exists, so later pages do not replace
            // the list that selectedSortIndex points into.
            if (response.getAvailableSortOptions() != null && productAdapter == null) {
                productsResponse = response;
                sortOptions.clear();
                sortOptions.addAll(response.getAvailableSortOptions());
            }
            List<ProductModel> productList = response.getProducts();

            if (productList != null && productList.size() > 0) {

                if (productAdapter == null) {
                    response.getPriceRange();
                    layoutManager = new GridLayoutManager(getContext(), 2);
                    listProduct.setLayoutManager(layoutManager);
                    productAdapter = new ProductListAdapter(getContext(), productList,
                            listProduct, response.getTotalPages());
                    listProduct.setAdapter(productAdapter);

                    // On load-more the next page is requested and a loader row is shown; the
                    // insert notice is posted so it runs on a later turn of the message loop,
                    // outside the scroll callback that asked for more.
                    productAdapter.setOnLoadMoreListener(new ProductListAdapter.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(int currentPage) {
                            loadPage(currentPage);
                            productAdapter.showLoader();
                            listProduct.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The loader row is the last item, so its index is the count
                                    // minus one.
                                    productAdapter.notifyItemInserted(productAdapter.getItemCount() - 1);
                                }
                            });
                        }
                    });

                    productAdapter.setOnProductClickListener(new ProductListAdapter
                            .OnProductClickListener() {
                        @Override
                        public void onProductClick(View view, ProductModel product) {

                            // The product is handed over through a static field, and the detail
                            // fragment is added on top of the container rather than replacing it,
                            // so this list stays underneath and back returns to it.
                            ProductDetailFragment.selectedProduct = product;
                            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                            fragmentTransaction.
                                    add(R.id.container, new ProductDetailFragment());
                            fragmentTransaction.addToBackStack(null);
                            fragmentTransaction.commit();
                        }
                    });
                } else {

                    // Ends the load-more state so that scrolling can ask for the next page again.
                    productAdapter.setLoaded();
                    // After reloadProducts the adapter was emptied, so this page fills it, and the
                    // total page count is refreshed because a new sort or price filter can change
                    // it.
                    if (isFirstPage) {
                        isFirstPage = false;
                        productAdapter.setTotalPage(response.getTotalPages());
                        productAdapter.addMoreProducts(productList);
                        productAdapter.notifyDataSetChanged();
                    } else {
                        productAdapter.hideLoader();
                        // start is the count after the loader row is hidden; for example 20 shown
                        // items and 10 new ones give start 20 and end 10, covering rows 20 to 29.
                        int start = productAdapter.getItemCount();
                        int end = productList.size();

                        productAdapter.addMoreProducts(productList);
                        productAdapter.notifyItemRangeChanged(start, end);
                    }
                }
            } else if (productList != null && productList.size() == 0) {

                // An empty page only clears the loader, and only when the list already shows
                // items.
                if (productAdapter != null && productAdapter.getItemCount() > 0) {
                    productAdapter.setLoaded();
                    productAdapter.hideLoader();
                }
            }

            // The filter items are cleared and refilled on every successful response;
            // filterFragment is set by setupFilterDrawer in onViewCreated before the first request
            // is sent.
            filterFragment.resetFilters();
            if (response.getFilterItems() != null && response.getFilterItems().size() > 0) {
                filterFragment.setFilterItems(response.getFilterItems());
            }

        } else {

            if (productAdapter != null && productAdapter.getItemCount() > 0) {
                productAdapter.setLoaded();
                productAdapter.hideLoader();
            }
        }
    }

    /**
     * The filter item toggles the drawer at the end edge, and the sort item opens the sort sheet.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_filter) {

            if (drawerLayout.isDrawerOpen(Gravity.END))
                drawerLayout.closeDrawers();
            else {
                drawerLayout.openDrawer(Gravity.END);

            }
            return true;
        } else {
            if (item.getItemId() == R.id.menu_item_sort) {
                showSortOptions();
                return true;
            } else
                return super.onOptionsItemSelected(item);
        }


    }

    /**
     * Loading and drawer setup run only while no adapter exists, so a view restored from the back
     * stack keeps its list; sub-categories are requested each time.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBaseView();
        Bundle args = getArguments();

        if (args != null) {
            categoryId = args.getInt("categoryId", categoryId);
            categoryName = args.getString("categoryName", "");
            categoryNameTextView.setText(categoryName);
        }

        if (productAdapter == null) {
            reloadProducts();
            setupFilterDrawer();
        }
        loadCategoryFeatured();
    }

    /**
     * The result is delivered to onEvent(CategoryFeaturedProductAndSubcategoryResponse).
     */
    public final void loadCategoryFeatured() {
        RetroClient.getApi().getCategoryFeaturedProductAndSubcategory(categoryId)
                .enqueue(new CustomCB<>());
    }

    public List<AvailableSortOption> sortOptions = new ArrayList<>();
    /**
     * An index into sortOptions; -1 means no sort has been chosen, so nothing is checked in the
     * sheet.
     */
    public int selectedSortIndex = -1;

    /**
     * Empties the shown list and requests page 1 with the current sort and filter; unlike
     * loadPage, the root layout is handed to CustomCB.
     */
    public void reloadProducts() {


        if (productAdapter != null) {
            productAdapter.resetList();
        }
        isFirstPage = true;
        pageNumber = 1;

        updatePageParam();

        RetroClient.getApi().getProductList(categoryId, queryParams)
                .enqueue(new CustomCB<>(rootViewRelativeLayout));
    }

    /**
     * Clearing isFirstPage makes onEvent add the returned page after the current items.
     */
    public void loadPage(int pageNo) {
        this.pageNumber = pageNo;
        isFirstPage = false;

        updatePageParam();
        RetroClient.getApi().getProductList(categoryId, queryParams)
                .enqueue(new CustomCB<>());

    }

    /**
     * The filter fragment goes into the drawer through the child fragment manager, so it belongs
     * to this fragment.
     */
    public final void setupFilterDrawer() {
        DrawerHelper drawerHelper = new DrawerHelper(drawerLayout);

        drawerHelper.attach(this);
        // add drawer content
        filterFragment = new FilterFragmentFor3_8();

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.drawer_filter,
                filterFragment);
        fragmentTransaction.commit();
    }

    /**
     * Used both to start the filter screen and to match its result in onActivityResult.
     */
    static Integer REQUEST_CODE = 1000;
    /**
     * Passes productsResponse under the key "categoryId"; it is null if no response with sort
     * options has arrived yet.
     */
    public final void openFilterScreen() {


        Intent intent = new Intent(getContext(), FilterMainActivityNew.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("categoryId", productsResponse);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Adds "price" to queryParams and reloads from page 1, so later pages keep the price. No
     * request is made when the price string is "0".
     */
    public final void applyFilterResult(Intent data) {
        if (data != null) {
            String priceStr = data.getStringExtra("price");
            FilterResult filterModel = (FilterResult) data.getSerializableExtra("category");
            if (!AppUtils.toSafeString(priceStr).equals("0")) {
                queryParams.put("price", AppUtils.toSafeString(priceStr));
                reloadProducts();
            }
        }
    }

    /**
     * Overwrites the previous page number; for example, pageNumber 3 sets "pagenumber" to "3".
     */
    public void updatePageParam() {
        queryParams.put("pagenumber", "" + this.pageNumber);
    }

    /**
     * One handler serves both rows and dispatches on the clicked view's id.
     */
    @OnClick({R.id.rl_sortby, R.id.rl_filter})
    public void showSortByView(View view) {

        switch (view.getId()) {
            case R.id.rl_sortby:
                showSortOptions();
                break;
            case R.id.rl_filter:
                openFilterScreen();
                break;
        }
    }

    /**
     * Replaces this list with a new instance for the sub-category; the back stack entry lets back
     * return to the reused view and adapter.
     */
    public final void showCategory(Category category) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.
                replace(R.id.container, newInstance(category.getName(),
                        category.getId()));
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    public ArrayAdapter<String> sortAdapter;

    /**
     * The sheet is rebuilt on each call; the names from SortOptionHelper.toNames are expected in
     * the same order as sortOptions, so a clicked position maps back to its option.
     */
    public final void showSortOptions() {

        if (sortOptions != null) {
            final LinearLayout rootView = (LinearLayout) getLayoutInflater().
                    inflate(R.layout.list_sort_by, bottomSheetLayout, false);
            ListView sortListView = rootView.findViewById(R.id.lv_sortby);
            bottomSheetLayout.showWithSheetView(rootView);
            sortListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            sortAdapter = new ArrayAdapter<>(getActivity(),
                    R.layout.simple_list_item_single_choice,
                    SortOptionHelper.toNames(sortOptions));
            sortListView.setAdapter(sortAdapter);
            if (selectedSortIndex >= 0)
                sortListView.setItemChecked(selectedSortIndex, true);
            sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int
                        position, long id) {
                    // The chosen value is stored in queryParams and the list reloads from page 1,
                    // so every later page uses the same order.
                    String value = sortOptions.get(position).getValue();
                    selectedSortIndex = position;
                    queryParams.put("orderBy", value);
                    reloadProducts();
                    bottomSheetLayout.dismissSheet();
                }
            });
        }
    }


    /**
     * A matching code passes the returned data to applyFilterResult before the superclass handles
     * it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == REQUEST_CODE)
            applyFilterResult(data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does something only when sub-categories exist: the title becomes a toggle for a modal popup
     * anchored under it.
     */
    @Subscribe
    public void onEvent(CategoryFeaturedProductAndSubcategoryResponse response) {

        if (response != null && response.getStatusCode() == 200
                && response.getSubCategories() != null && response.getSubCategories().size() > 0) {

            categoryNameTextView.setVisibility(View.VISIBLE);

            final ListPopupWindow a = new ListPopupWindow(getContext());
            a.setAdapter(new SubCategoryAdapter(getActivity(), response.getSubCategories()));
            a.setAnchorView(categoryNameTextView);
            a.setModal(true);
            a.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            categoryNameTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (a.isShowing()) {
                        a.dismiss();
                    } else {
                        a.show();
                    }
                }
            });
            a.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // The chosen sub-category's id is stored in ProductService.productId before
                    // navigating to it, and then the title's down chevron is set again.
                    ProductService.productId = response.getSubCategories().get(position).getId();

                    showCategory(response.getSubCategories().get(position));
                    a.dismiss();
                    categoryNameTextView
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0,
                                    R.drawable.ic_chevron_down_light, 0);
                }
            });
        }

    }
}
