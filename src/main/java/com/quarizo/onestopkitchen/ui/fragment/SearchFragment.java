/*
 * Runs the product search screen. Typing in the search field starts a 2-second timer, and each new
 * keystroke cancels the old timer and starts a new one, so the search runs only once typing stops.
 * performSearchQuery then asks ApiRepository for page 1, and later pages come through onLoadMore.
 * Every page lands in onEvent(ProductsResponse), which adds it to allProducts and filteredProducts
 * and hands the combined list to SearchAdapterNew. The sort sheet sorts the adapter's list in
 * place. The filter screen's result is applied locally by price range and attribute selections.
 * Recent searches are kept as JSON in PreferenceService and shown as suggestions in recyclerView.
 * onViewCreated must register EventBus and call setupSearchView before any search runs, because
 * setupSearchView sets app, which resetFilterState needs.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.snackbar.Snackbar;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.application.MyApplication;
import com.quarizo.onestopkitchen.model.AdvanceSearchSpinnerOption;
import com.quarizo.onestopkitchen.model.AvailableSortOption;
import com.quarizo.onestopkitchen.model.KeyValuePair;
import com.quarizo.onestopkitchen.model.PriceRange;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.model.filterslection.GroupDataItem;
import com.quarizo.onestopkitchen.model.filterslection.UserSelectionResponseModel;
import com.quarizo.onestopkitchen.model.searchkey.SearchResponseModel;
import com.quarizo.onestopkitchen.mvp.ui.filterupdatedui.FilterMainActivityNew;
import com.quarizo.onestopkitchen.networking.BaseResponse;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.response.AddtoCartResponse;
import com.quarizo.onestopkitchen.networking.response.AdvanceSearchSpinnerOptionResponse;
import com.quarizo.onestopkitchen.networking.response.ProductsResponse;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.adapter.SearchPopUpWindowAdapter;
import com.quarizo.onestopkitchen.ui.searchadapter.SearchAdapterNew;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.lang.reflect.Type;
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
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppContext;
import unnamed.ApiRepository;
import unnamed.AppUtils;
import unnamed.BaseFragment;
import org.greenrobot.eventbus.EventBus;
import unnamed.FilterAttribute;
import unnamed.FilterResult;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import unnamed.SortOptionHelper;
import unnamed.PreferenceService;
import unnamed.SchedulerProvider;
import org.greenrobot.eventbus.Subscribe;
import com.google.gson.reflect.TypeToken;

public class SearchFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, SearchAdapterNew.ProductActionListener, ViewTreeObserver.OnGlobalLayoutListener, SearchPopUpWindowAdapter.OnItemClick {
    /**
     * The largest keyboard height seen so far by onGlobalLayout, taken as the root height minus
     * the visible frame's height. It only grows.
     */
    public int maxKeypadHeight;
    @BindView(R.id.abbBar)
    RelativeLayout abbBar;
    @BindView(R.id.bottomsheet)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.edt_search_text)
    EditText edtSearchText;
    /**
     * The one adapter behind every result path. Its products list is the one the sort helpers
     * reorder in place.
     */
    public SearchAdapterNew productAdapter;
    ArrayAdapter categoryAdapter;
    @BindView(R.id.grid_view)
    ImageView gridView;
    @BindView(R.id.grid_view_border)
    View gridViewBorder;
    /**
     * Rebuilt by onEvent(AdvanceSearchSpinnerOptionResponse), with an "all" entry of id 0 always
     * at index 0.
     */
    List<AdvanceSearchSpinnerOption> categories;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.imgBtn_viewtype)
    ImageButton imgBtnViewtype;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    ArrayAdapter manufacturerAdapter;
    List<AdvanceSearchSpinnerOption> manufacturers;
    MainActivity mainActivity;
    @BindView(R.id.lin_root_rv)
    LinearLayout linRootRv;
    SearchPopUpWindowAdapter suggestionAdapter;
    /**
     * The latest page's response. openFilter needs it to hold products, and passes it whole to the
     * filter screen.
     */
    ProductsResponse productsResponse;
    /**
     * Built anew for each query with the key "q". onLoadMore reuses it, so later pages keep asking
     * for the same query.
     */
    public HashMap<String, Object> searchParams;
    /**
     * Starts false, while the two-column grid is shown. toggleGridView sets it true when it
     * switches to the single-column list.
     */
    boolean gridMode;
    GridLayoutManager gridLayoutManager;
    @BindView(R.id.rv_product_list)
    RecyclerView productListRecyclerView;
    @BindView(R.id.lin_add_view)
    RecyclerView recyclerView;
    @BindView(R.id.rel_root)
    RelativeLayout relRoot;
    @BindView(R.id.rel_search_show)
    RelativeLayout relSearchShow;
    @BindView(R.id.rel_search_view)
    RelativeLayout relSearchView;
    @BindView(R.id.rl_filter)
    RelativeLayout rlFilter;
    @BindView(R.id.rl_sortby)
    RelativeLayout rlSortby;
    @BindView(R.id.searchView)
    LinearLayout searchView;
    @BindView(R.id.sub_filter)
    LinearLayout sortAndFilter;
    /**
     * Decides whether the filter button is highlighted. applyFilterResult sets it, and every text
     * change clears it.
     */
    boolean filterActive;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.tv_filter)
    CustomTextView tvFilter;
    @BindView(R.id.tv_popularity)
    CustomTextView tvPopularity;
    @BindView(R.id.txt_hide)
    TextView txtHide;
    @BindView(R.id.txt_no_record)
    CustomTextView txtNoRecord;
    @BindView(R.id.txt_show_text)
    TextView txtShowText;
    /**
     * Set when the sort button is tapped. While it is true, setSheetOpen(false) hides the keyboard
     * instead of showing it again.
     */
    boolean sortRequested;
    /**
     * Updated on every layout pass by onGlobalLayout, using the 15% height rule there.
     */
    boolean keyboardVisible;
    /**
     * Keeps openFilter from starting a second filter screen while one is open. onActivityResult
     * clears it for any result.
     */
    boolean filterLaunching;
    private MyApplication app;

    /**
     * Replaced by each page's available sort options. A row's position in the sort sheet is the
     * index that sortProducts switches on.
     */
    private final List<AvailableSortOption> sortOptions = new ArrayList<>(0);

    /**
     * Every product from every loaded page of the current query, in arrival order. A filter reset
     * shows this list again.
     */
    private List<ProductModel> allProducts;
    /**
     * Filled in step with allProducts. applyFilterResult filters this list, and its catch block
     * falls back to it.
     */
    private List<ProductModel> filteredProducts;

    /**
     * One entry per page that had products. A new query clears it.
     */
    private final List<ProductsResponse> responses = new ArrayList<>();
    /**
     * minPrice and maxPrice hold the widest price range across the pages loaded so far, so later
     * pages can widen the range sent to the filter screen.
     */
    private double minPrice;
    private double maxPrice;
    /**
     * The row checked in the sort sheet, or -1 when none is checked.
     */
    private int sortCheckedIndex = -1;
    /**
     * The pending search timer. onTextChanged cancels it before afterTextChanged schedules a new
     * one.
     */
    Timer searchTimer = null;
    boolean sheetOpen;
    /**
     * Inflated once and reused, so a recreated view keeps the same widget tree.
     */
    private View rootView = null;
    /**
     * The sort applied to what is shown, or -1 for none. After a filter, a value other than -1
     * makes the filtered list get sorted again.
     */
    private int activeSortIndex = -1;
    /**
     * The response's price range at the moment the filter screen was opened, rounded to whole
     * numbers. A filter result with no selections counts as active only if its range differs from
     * this one.
     */
    int priceFrom = 0, priceTo = 0;
    /**
     * The query shown in txtShowText once results arrive, and the text saved to recent searches.
     */
    private String lastQuery = "test";
    /**
     * While true, clearing the field shows the recent search list again.
     */
    boolean showingSuggestions = false;
    /**
     * openFilter clears it. The first apply from that launch sets it, and any later delivery is
     * dropped until the filter opens again.
     */
    private boolean applyInProgress = false;

    private boolean resultHandled;

    /**
     * Receives a suggestion list, from the server or rebuilt from stored recent searches. The list
     * is shown only while the fragment is added and visible. Otherwise only the flag and the app
     * bar change.
     */
    @Subscribe
    public void onEvent(final SearchResponseModel _data) {
        showingSuggestions = true;
        abbBar.setVisibility(View.VISIBLE);

        if (isAdded() && isVisible()) {
            if (_data != null && _data.getData() != null && _data.getData().size() > 0) {
                // The whole list, before trimming, overwrites the stored recent searches, so the
                // server's suggestions become the recent list.
                PreferenceService.getInstance().putString(PreferenceService.RECENT_SEARCHES_KEY, new Gson().toJson(_data.getData()));
                // showSuggestions creates a new suggestionAdapter, so it has to run before
                // loadData below.
                this.showSuggestions(_data.getData());
                if (_data != null) {
                    // A list of 15 entries shows its first 10, while a list of 11 is shown whole.
                    if (_data.getData().size() > 11) {
                        this.suggestionAdapter.loadData(_data.getData().subList(0, 10));
                    } else {
                        this.suggestionAdapter.loadData(_data.getData());
                    }
                }
                searchView.setVisibility(View.VISIBLE);
                bottomSheetLayout.setVisibility(View.GONE);

            } else {
                // With null or empty data, the suggestion panel is hidden and the results sheet is
                // shown instead.
                searchView.setVisibility(View.GONE);
                bottomSheetLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows stored recent searches when there are any, sent through onEvent(SearchResponseModel)
     * after the same trim to 10. With nothing stored, it asks the server through loadSuggestions.
     */
    private void showRecentSearchList() {
        String recentSearch = PreferenceService.getInstance().getString(PreferenceService.RECENT_SEARCHES_KEY);
        if (!AppUtils.toSafeString(recentSearch).isEmpty()) {
            Type searchArrayList = new TypeToken<List<String>>() {
            }.getType();
            List<String> data = new Gson().fromJson(recentSearch, searchArrayList);

            SearchResponseModel model = new SearchResponseModel();
            // A JSON value that decodes to null passes null data, which onEvent treats like an
            // empty list.
            model.setData(data != null ? data.size() > 11 ? data.subList(0,10): data : null);
            onEvent(model);
        } else {
            loadSuggestions();
            AppUtils.toSafeString(recentSearch);
        }

    }

    /**
     * Adds one unit of the product to the cart type it is given. For id 42 the attribute key is
     * "addtocart_42.EnteredQuantity" and its value is "1". CustomCB handles the reply against this
     * view.
     */
    @Override
    public void onWishAdded(long id, int shoppingCartTypeId) {
        List<KeyValuePair> customProductAttributes = new ArrayList<>();
        KeyValuePair keyValuePair = new KeyValuePair();
        keyValuePair.setKey("addtocart_" + id + ".EnteredQuantity");
        keyValuePair.setValue("1");
        customProductAttributes.add(keyValuePair);

        RetroClient.getApi().addProductIntoCart(id, shoppingCartTypeId, customProductAttributes
        ).enqueue(new CustomCB<>(getView()));
    }

    @Override
    public void onWishRemoved(long id, int shoppingCartTypeId) {

        // Sends the id as a string, with the cart type always the fixed string "2".
        RetroClient.getApi().removeProductFromWishList(String.valueOf(id), "2").enqueue(new CustomCB<BaseResponse>(getView()));
    }

    /**
     * Called by the adapter to get the next page. It reuses searchParams from the last
     * performSearchQuery, and the reply goes through the same onEvent(ProductsResponse) as page 1,
     * which appends it to the lists.
     */
    @Override
    public void onLoadMore(final int page) {
        ApiRepository.Companion.getInstance().searchProducts(String.valueOf(page), searchParams)
                .compose(SchedulerProvider.Companion.applySchedulers())
                .subscribe(this::handleCategoryProducts, this::handleCategoryError);
    }

    /**
     * Hides the loader. A non-null page goes on to onEvent, and a null one shows the server-issue
     * toast.
     */
    private void handleCategoryProducts(ProductsResponse response) throws Exception {
        AppUtils.showLoading(getView(), false);
        if (response != null) {
            onEvent(response);
        } else {

            Toast.makeText(AppContext.getContext(), AppContext.getContext().getResources().getString(R.string.server_side_issue), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the loader and shows the network error. The lists and the adapter stay as they were.
     */
    private void handleCategoryError(Throwable throwable) throws Exception {
        AppUtils.showLoading(getView(), false);
        AppUtils.showNetworkError(getContext());
    }


    /**
     * Only result code 1000 applies a filter. filterLaunching is cleared first for any result, so
     * the filter button works again even after a cancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        filterLaunching = false;
        if (resultCode == 1000) {

            mainActivity.setToolbarHidden(true);
            applyFilterResult(data);

            // resultHandled goes back to false three seconds after a filter result is applied.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resultHandled = false;
                }
            }, 3000);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens the filter screen only when the current response holds at least one product and no
     * filter launch is pending.
     */
    private void openFilter() {
        if (productsResponse != null && productsResponse.getProducts() != null && productsResponse.getProducts().size() > 0 && !filterLaunching) {
            Intent intent = new Intent(getContext(), FilterMainActivityNew.class);
            Bundle bundle = new Bundle();
            filterLaunching = true;
            mainActivity.hideKeyboard();
            if (productsResponse.getPriceRange() != null) {
                // Letters, parentheses and commas are stripped from the text form of the bound
                // before parsing and rounding, so a bound of 12.6 becomes 13.
                priceFrom = (int) Math.round(Double.parseDouble((String.valueOf(productsResponse.getPriceRange().getFrom()).replaceAll("[a-zA-Z(),]", ""))));
                priceTo = (int) Math.round(Double.parseDouble((String.valueOf(productsResponse.getPriceRange().getTo()).replaceAll("[a-zA-Z(),]", ""))));
            }
            // Cleared so that the first apply coming back from this launch is handled.
            applyInProgress = false;
            // The whole response goes to the filter screen as a Serializable under the key
            // "categoryId".
            bundle.putSerializable("categoryId", productsResponse);
            intent.putExtras(bundle);
            // Launched from the host activity with request code 1000.
            getActivity().startActivityForResult(intent, 1000);
        }
    }

    /**
     * Filters the loaded products by the returned price range and attribute selections, then shows
     * the result with any active sort applied. Nothing happens unless the "applyBtnClicked" extra
     * is true.
     */
    private void applyFilterResult(Intent returnedFilterData) {

        if (returnedFilterData != null && returnedFilterData.getBooleanExtra("applyBtnClicked", false)) {
            if (returnedFilterData != null) {

                // Paging is turned off while a filtered list is shown. A reset turns it back on
                // below.
                productAdapter.setHasMore(false);
                String availabilty = returnedFilterData.getStringExtra("price");
                boolean resetData = returnedFilterData.getBooleanExtra("resetData", false);

                // A second delivery of the same apply stops here until openFilter clears the flag.
                if (applyInProgress) {
                    return;
                }

                applyInProgress = true;
                // On a reset, filter and sort state are cleared and the full list is shown again.
                // Filtering then still runs with the returned range, and activeSortIndex is now
                // -1, so no sort follows.
                if (resetData) {
                    resetFilterState();

                    rlSortby.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                    rlFilter.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                    productAdapter.loadData(allProducts);
                    productAdapter.setHasMore(true);
                }

                // The "price" extra must hold two numbers joined by a dash. "100-500" gives the
                // bounds 100 and 500, which are also rounded into from and to.
                String[] parts = availabilty.split("-");
                double value1 = Double.parseDouble(parts[0]);
                double value2 = Double.parseDouble(parts[1]);

                int from = (int) Math.round(value1);
                int to = (int) Math.round(value2);


                FilterResult filterCategoryResponse = (FilterResult) returnedFilterData.getSerializableExtra("category");
                String jsonModel = new Gson().toJson(filterCategoryResponse);
                List<UserSelectionResponseModel> filterItems = null;
                // Any attribute selection makes the filter count as active.
                if (filterCategoryResponse.getSelections() != null && filterCategoryResponse.getSelections().size() > 0) {
                    filterActive = true;
                    LinkedHashSet<String> filterGps = new LinkedHashSet<>();
                    LinkedHashSet<String> optionName = new LinkedHashSet<>();
                    for (FilterAttribute filterCategoryItem : filterCategoryResponse.getSelections()) {
                        // The LinkedHashSet keeps attribute names in the order first seen, with
                        // repeats dropped.
                        filterGps.add(filterCategoryItem.getAttributeName());
                    }
                    for (FilterAttribute filterCategoryItem : filterCategoryResponse.getSelections()) {
                        optionName.add(filterCategoryItem.getOptionName().substring(0, 1).toUpperCase() + filterCategoryItem.getOptionName().substring(1));
                    }
                    filterItems = new ArrayList<>();
                    // Builds one group per distinct attribute name, matched without regard to
                    // case. The selections Color/Red for p1, Color/Blue for p2 and Size/L for p1
                    // give the groups Color [p1, p2] and Size [p1].
                    for (String cateName : filterGps) {
                        UserSelectionResponseModel userSelectionResponseModel = new UserSelectionResponseModel();
                        userSelectionResponseModel.setId(cateName);
                        List<GroupDataItem> groupDataItems = new ArrayList<>();
                        for (FilterAttribute filterCategoryItem : filterCategoryResponse.getSelections()) {
                            if (cateName.equalsIgnoreCase(filterCategoryItem.getAttributeName())) {

                                GroupDataItem groupDataItem = new GroupDataItem();
                                groupDataItem.setCateName(filterCategoryItem.getAttributeName());
                                groupDataItem.setOptionName(filterCategoryItem.getOptionName());
                                groupDataItem.setFilterId(filterCategoryItem.getFilterId());
                                groupDataItem.setProductId(filterCategoryItem.getProductId());
                                groupDataItems.add(groupDataItem);
                            }
                        }
                        userSelectionResponseModel.setGroupData(groupDataItems);
                        filterItems.add(userSelectionResponseModel);
                    }
                    String json = new Gson().toJson(filterItems);


                } else {
                    filterItems = new ArrayList<>(0);
                    // With no selections, only a price range that differs from the one captured in
                    // openFilter makes the filter active. Opening with 10-90 and getting 10-90
                    // back leaves it false.
                    filterActive = priceTo != to || priceFrom != from;
                }
                LinkedHashSet<ProductModel> filteredProductModelList = new LinkedHashSet<>(0);
                LinkedHashSet<Integer> productIds = new LinkedHashSet<>(0);
                ProductModel CP = null;
                List<Integer> matchedItemIds = new ArrayList<>();
                try {

                    int filterCount = 0;

                    // With one group, the allowed ids are simply all product ids in it.
                    if (filterItems.size() == 1) {
                        for (UserSelectionResponseModel userSelectionResponseModel : filterItems) {
                            List<GroupDataItem> groupDataItems = userSelectionResponseModel.getGroupData();
                            for (GroupDataItem groupDataItem : groupDataItems) {
                                productIds.add(groupDataItem.getProductId());
                            }
                        }
                    } else {
                        // With several groups, each group's distinct ids are added once to
                        // matchedItemIds, and filterCount counts the groups that have ids. No id
                        // can therefore appear more than once per group.
                        for (UserSelectionResponseModel userSelectionResponseModel : filterItems) {
                            List<GroupDataItem> groupDataItem = userSelectionResponseModel.getGroupData();
                            LinkedHashSet<Integer> productIdsTemp = new LinkedHashSet<>();
                            for (GroupDataItem items : groupDataItem) {
                                productIdsTemp.add(items.getProductId());
                            }
                            if (productIdsTemp.size() > 0) {
                                filterCount = filterCount + 1;
                                matchedItemIds.addAll(productIdsTemp);
                            }
                        }
                    }

                    if (filterItems.size() == 1) {
                        ArrayList<Integer> matchedItemIds1 = new ArrayList<Integer>(productIds);
                        for (int i = 0; i < filteredProducts.size(); i++) {
                            CP = filteredProducts.get(i);
                            // Both price bounds are inclusive, and this check runs before the id
                            // match.
                            double productPrice = CP.getProductPrice().getPriceValue();
                            if (value1 <= productPrice && value2 >= productPrice) {
                                if (matchedItemIds1.size() > 0) {
                                    for (int j = 0; j < matchedItemIds1.size(); j++) {
                                        if (matchedItemIds1.get(j) == CP.getId()) {
                                            filteredProductModelList.add(CP);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (filterItems.size() == 0) {
                        // With no selections, products are filtered by price alone.
                        for (int i = 0; i < filteredProducts.size(); i++) {
                            CP = filteredProducts.get(i);
                            double productPrice = CP.getProductPrice().getPriceValue();
                            if (value1 <= productPrice && value2 >= productPrice) {
                                filteredProductModelList.add(CP);
                            }
                        }
                    } else {
                        ArrayList<Integer> matchedItemIds1 = new ArrayList<Integer>();

                        // keep only the products that match every selected filter group
                        for (int s : new HashSet<Integer>(matchedItemIds)) {
                            if (Collections.frequency(matchedItemIds, s)
                                    == filterCount) {
                                matchedItemIds1.add(s);
                            }

                            System.out.println(s + ": " + Collections.frequency(matchedItemIds, s));
                            String item = "" + Collections.frequency(matchedItemIds, s);
                        }

                        // Keeps the products that fall in the price range and whose id survived
                        // the check against every group.
                        for (int i = 0; i < filteredProducts.size(); i++) {
                            CP = filteredProducts.get(i);
                            double productPrice = CP.getProductPrice().getPriceValue();
                            if (value1 <= productPrice && value2 >= productPrice) {
                                if (matchedItemIds1.size() > 0) {
                                    for (int j = 0; j < matchedItemIds1.size(); j++) {
                                        if (matchedItemIds1.get(j) == CP.getId()) {
                                            filteredProductModelList.add(CP);
                                        }
                                    }
                                }
                            }
                        }
                    }


                    // Rebuilds the matches as a list ordered by the first appearance of each id,
                    // with products that share an id placed together.
                    LinkedHashSet<Integer> matchedProductIds = new LinkedHashSet<>();
                    List<ProductModel> filter = new ArrayList<ProductModel>(filteredProductModelList);
                    for (ProductModel productModel : filter) {
                        matchedProductIds.add(productModel.getId());
                    }


                    List<ProductModel> resultList = new ArrayList<>();
                    for (Integer itemId : matchedProductIds) {
                        for (ProductModel contactItem : new ArrayList<ProductModel>(filteredProductModelList)) {
                            if (itemId.equals(contactItem.getId())) {
                                resultList.add(contactItem);
                            }
                        }
                    }

                    // With no sort, the filtered list is shown as it is. Otherwise it becomes the
                    // adapter's list and is sorted in place before reloading.
                    if (activeSortIndex == -1) {
                        productAdapter.loadData(resultList);
                    } else {
                        productAdapter.products = resultList;
                        reloadSortedProducts();
                    }

                    // An empty result hides the list and shows the no-record text.
                    if (filteredProductModelList.size() > 0) {
                        txtNoRecord.setVisibility(View.GONE);
                        productListRecyclerView.setVisibility(View.VISIBLE);


                    } else {
                        txtNoRecord.setVisibility(View.VISIBLE);
                        productListRecyclerView.setVisibility(View.GONE);

                    }


                } catch (Exception e) {
                    // If anything above throws, the unfiltered filteredProducts are shown,
                    // provided the current response has products.
                    e.printStackTrace();

                    if (productsResponse != null) {
                        if (productsResponse.getProducts().size() > 0) {

                            productAdapter.loadData(filteredProducts);

                        }
                    }
                }
            } else {
                filterActive = false;
            }

            // Sets the button colours from activeSortIndex and filterActive as they stand after
            // this apply.
            updateHighlightColorsForState();


        }


    }

    /**
     * Sorts the adapter's current list in place by activeSortIndex and reloads it. It is only
     * called when that index is not -1.
     */
    private void reloadSortedProducts() {
        List<ProductModel> resultList = sortProducts(activeSortIndex);
        productAdapter.loadData(resultList);
    }

    /**
     * Sets the typeface for the stored language, then fetches suggestions from the server. The
     * reply goes through onEvent(SearchResponseModel), which stores it again.
     */
    private void loadSuggestions() {
        if (PreferenceService.getInstance().getString(PreferenceService.LANGUAGE).equalsIgnoreCase("mm")) {
            edtSearchText.setTypeface(AppUtils.getLanguageTypeface(getContext(), "mm"));
            txtShowText.setTypeface(AppUtils.getLanguageTypeface(getContext(), "mm"));
        } else {
            edtSearchText.setTypeface(AppUtils.getLanguageTypeface(getContext(), "my"));
            txtShowText.setTypeface(AppUtils.getLanguageTypeface(getContext(), "my"));
        }

        // The stored recent searches are emptied first, so showRecentSearchList keeps asking the
        // server until a reply is stored.
        PreferenceService.getInstance().putString(PreferenceService.RECENT_SEARCHES_KEY, "");
        ApiRepository.Companion.getInstance().searchKeyWords().compose(SchedulerProvider.Companion.applySchedulers())
                .subscribe(this::handleSuggestionsResponse, this::handleSuggestionsError);
    }

    /**
     * A non-null reply goes on to onEvent. A null one only shows the server-issue toast.
     */
    private void handleSuggestionsResponse(SearchResponseModel searchResponseModel) throws Exception {
        AppUtils.showLoading(getView(), false);
        if (searchResponseModel != null) {
            onEvent(searchResponseModel);
        } else {
            Toast.makeText(AppContext.getContext(), AppContext.getContext().getResources().getString(R.string.server_side_issue), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On failure the suggestion list is left as it is and a network error is shown.
     */
    private void handleSuggestionsError(Throwable throwable) throws Exception {
        AppUtils.showLoading(getView(), false);
        AppUtils.showNetworkError(getContext());

    }

    /**
     * recyclerView here is the suggestion list, not the product list.
     */
    private void hideRecyclerView() {
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Sorts productAdapter.products in place and returns that same list. The positions follow the
     * order noted on each case, and any other position leaves the order unchanged.
     */
    private List<ProductModel> sortProducts(int position) {
        switch (position + "") {

            case "0": //Display Order
                sortByDisplayOrder();
                break;
            case "1": //Name A-Z
                sortByName(true);
                break;

            case "2":  //Name Z-A
                sortByName(false);
                break;
            case "3": //Price Low To High
                sortByPrice(true);
                break;

            case "4": //Price High To Low
                sortByPrice(false);
                break;

            case "5" : //Newest first
                sortByDate();
                break;
        }
        return productAdapter.products;
    }

    /**
     * In grid mode, a tap switches to a single-column list and shows the grid icon. In list mode,
     * a tap goes back to the two-column grid and shows the list icon.
     */
    private void toggleGridView() {

        if (!gridMode) {
            gridView.setImageResource(R.drawable.grid);
            gridMode = true;
            productListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            productAdapter.notifyDataSetChanged();

        } else {
            productListRecyclerView.setLayoutManager(gridLayoutManager);
            productAdapter.notifyDataSetChanged();

            gridView.setImageResource(R.drawable.list);
            gridMode = false;

        }

    }

    /**
     * Builds a new suggestion adapter only while this fragment is the one in the container. It
     * shows the list unless a sheet is open. If another fragment is on top, it just hides the
     * keyboard.
     */
    @SuppressLint("InflateParams")
    private void showSuggestions(List<String> data) {
        if (getActivity().getSupportFragmentManager().findFragmentById(R.id.container) instanceof SearchFragment) {
            hideRecyclerView();

            suggestionAdapter = new SearchPopUpWindowAdapter(getContext(), this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(suggestionAdapter);
            if (!sheetOpen) {
                showRecyclerView();
            }
        } else {
            hideKeyboard();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Puts the picked suggestion in the field with the cursor at the end. Setting the text fires
     * the watcher, which searches after the delay. The suggestion list is hidden first because
     * performSearchQuery returns early while that list is visible.
     */
    @Override
    public void onClickViewFromAdapter(String item) {
        hideRecyclerView();
        showingSuggestions = false;
        bottomSheetLayout.setVisibility(View.VISIBLE);
        edtSearchText.setText(item);
        edtSearchText.setSelection(edtSearchText.getText().toString().length());
    }

    /**
     * The layout is inflated only the first time. ButterKnife binds each time, so the fields point
     * at the reused views again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_products_search, container, false);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private int rootHeight;
    private int keypadHeight;

    /**
     * Gives the activity its toolbar back when this fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        dismissKeyboard();

        if (mainActivity != null) {
            mainActivity.setToolbarHidden(false);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        // Hides the suggestion list when the fragment detaches from its activity.
        super.onDetach();
        if (recyclerView != null)
            recyclerView.setVisibility(View.GONE);


    }

    /**
     * Registers only once, because EventBus throws when the same subscriber is registered twice.
     */
    @Override
    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
    }

    /**
     * Guesses whether the keyboard is open by how much of the root view's height lies below the
     * visible frame. With a root of 2000 and r.bottom at 1300, keypadHeight is 700, which is more
     * than 300, so the keyboard counts as visible.
     */
    @Override
    public void onGlobalLayout() {
        try {
            Rect r = new Rect();
            relRoot.getWindowVisibleDisplayFrame(r);

            rootHeight = relRoot.getRootView().getHeight();
            keypadHeight = rootHeight - r.bottom;
            keyboardVisible = keypadHeight > rootHeight * 0.15; // 0.15 ratio is perhaps enough to determine keypad height.


            // Uses the visible frame's full height, so any gap above the frame adds to this value.
            int currentKeypadHeight = rootHeight - (r.bottom - r.top);
            if (currentKeypadHeight > maxKeypadHeight) {
                maxKeypadHeight = rootHeight - (r.bottom - r.top);
            }
            String msg = rootHeight + " keypadHeight  " + maxKeypadHeight;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * While true, the text watcher skips everything after clearing the sort and filter flags. The
     * back button sets it before leaving, and onViewCreated clears it.
     */
    boolean ignoreTextChanges;

    /**
     * Clears the shared price and category filter and all local sort and filter state. Until
     * setupSearchView sets app, it does nothing, and that includes the sort indices.
     */
    private void resetFilterState() {

        if (app != null) {
            app.priceRange = "0-0";
            app.categoryFilter = null;

            app.priceFrom = 0;
            app.priceTo = 0;

            sortCheckedIndex = -1;
            activeSortIndex = -1;
            filterActive = false;
        }
    }

    /**
     * Routes taps from the bound buttons by their view id.
     */
    @OnClick({R.id.grid_view, R.id.img_close, R.id.img_search, R.id.img_back, R.id.rl_sortby, R.id.rl_filter, R.id.txt_show_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sortby:

                sortRequested = true;
                hideKeyboard();
                // The sort sheet opens only when the adapter has at least one item. Otherwise a
                // no-records toast is shown.
                if (productAdapter.getItemCount() > 0) {
                    showSortDialog();
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_filter:
                openFilter();
                break;
            case R.id.txt_show_text:
            case R.id.img_search:
                // Tapping the shown query switches back to edit mode. The suggestion list is
                // hidden, the cursor goes to the end, and the keyboard opens if it is not already
                // up.
                recyclerView.setVisibility(View.GONE);
                relSearchShow.setVisibility(View.GONE);
                relSearchView.setVisibility(View.VISIBLE);
                edtSearchText.setSelection(edtSearchText.getText().toString().length());
                edtSearchText.requestFocus();
                if (!keyboardVisible) {
                    showKeyboard();
                }
                showingSuggestions = true;

                break;
            case R.id.img_close:

                // Clears the field only when it holds text. Clearing fires the watcher's
                // empty-text branch, and the results and sort bar are hidden.
                if (AppUtils.toSafeString(edtSearchText.getText().toString()).length() > 0) {
                    edtSearchText.setText("");
                    lastQuery = "";
                    edtSearchText.requestFocus();
                    sortAndFilter.setVisibility(View.GONE);
                    productListRecyclerView.setVisibility(View.GONE);
                    if (bottomSheetLayout.isSheetShowing()) {
                        bottomSheetLayout.dismissSheet();
                    }
                }

                break;
            case R.id.img_back:
                // With text in the field, going back clears the search and returns to editing.
                // With an empty field, ignoreTextChanges is set so the watcher stays quiet while
                // the toolbar is restored and the activity goes back.
                if (bottomSheetLayout != null && bottomSheetLayout.isSheetShowing()) {
                    bottomSheetLayout.dismissSheet();
                }
                if (edtSearchText.getText().toString().length() > 0) {
                    edtSearchText.setEnabled(true);
                    imgClose.setEnabled(true);
                    imgClose.setClickable(true);
                    showingSuggestions = true;
                    edtSearchText.setText("");
                    txtShowText.setText("");
                    sortAndFilter.setVisibility(View.GONE);
                    txtNoRecord.setVisibility(View.VISIBLE);
                    sortAndFilter.setVisibility(View.GONE);
                    relSearchShow.setVisibility(View.GONE);
                    relSearchView.setVisibility(View.VISIBLE);

                } else {
                    ignoreTextChanges = true;
                    hideRecyclerView();
                    mainActivity.setToolbarHidden(false);
                    mainActivity.onBackPressed();
                }
                break;
            case R.id.grid_view:
                toggleGridView();
                break;

        }
    }

    /**
     * When the suggestion list is already visible, the recent searches are reloaded. Otherwise the
     * search bar is shown, and recent searches load only if the field is empty.
     */
    public void onSearchTapped() {
        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
            showRecentSearchList();
        } else {
            abbBar.setVisibility(View.VISIBLE);
            mainActivity.setToolbarHidden(true);
            if (edtSearchText.getText().toString().isEmpty()) {

                showRecentSearchList();
            }
        }


    }

    private void showRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Registers EventBus before any request, so replies posted on the bus reach this fragment.
     * Then it sets up the keyboard listener and the adapter on a two-column grid, fetches
     * suggestions, and prepares the field.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        registerEventBus();
        mainActivity = (MainActivity) getActivity();
        layoutObserver = relRoot.getViewTreeObserver();
        layoutObserver.addOnGlobalLayoutListener(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        productAdapter = new SearchAdapterNew(this, getContext());

        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        productListRecyclerView.setLayoutManager(gridLayoutManager);
        productListRecyclerView.setAdapter(productAdapter);
        // loadSuggestions empties the stored recent searches and asks the server again each time
        // the view is created.
        loadSuggestions();
        setupSearchView();
        // Clearing the field runs the watcher while ignoreTextChanges still has its old value. The
        // flag is cleared only afterwards.
        edtSearchText.setText("");
        txtShowText.setText("");
        ignoreTextChanges = false;
        abbBar.setVisibility(View.VISIBLE);
        lastQuery = "";
        mainActivity.setToolbarHidden(true);
        edtSearchText.setText("");
    }

    /**
     * Opening a sheet removes the layout listener, so keyboardVisible keeps its last value until
     * onViewCreated adds the listener again. It also dismisses the results sheet and hides the
     * keyboard and suggestions. Closing a sheet hides the keyboard after a sort tap or when it was
     * down. Otherwise it shows the keyboard again, and the suggestions too when the field is
     * empty.
     */
    public void setSheetOpen(boolean sheetOpen) {
        this.sheetOpen = sheetOpen;

        if (sheetOpen) {
            layoutObserver.removeGlobalOnLayoutListener(this);
            bottomSheetLayout.dismissSheet();

            hideKeyboard();

            if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                hideRecyclerView();
            }
        } else {
            if (sortRequested || !keyboardVisible) {
                hideKeyboard();
            } else {

                if (edtSearchText.getText().toString().isEmpty()) {
                    if (recyclerView != null && recyclerView.getVisibility() == View.GONE) {
                        showRecyclerView();
                    }
                }

                showKeyboard();
            }
        }

    }

    public void dismissKeyboard() {
        hideKeyboard();
    }

    ViewTreeObserver layoutObserver;

    /**
     * Clears the shared detail flag that onProductClick sets, once app has been set by
     * setupSearchView.
     */
    public void clearDetailOpen() {
        if (app != null) {
            app.detailOpen = false;
        }
    }

    /**
     * The toolbar is hidden half a second after resume.
     */
    @Override
    public void onResume() {
        super.onResume();


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mainActivity.setToolbarHidden(true);
            }
        }, 500);


    }

    /**
     * Moves the query to the front of the stored recent searches, dropping the first entry that
     * matches it without regard to case. Stored ["tea", "Rice"] plus the query "rice" gives
     * ["rice", "tea"]. Nothing is saved while the stored list is empty.
     */
    private void saveRecentSearch(String query) {
        String recentSearch = PreferenceService.getInstance().getString(PreferenceService.RECENT_SEARCHES_KEY);
        if (!AppUtils.toSafeString(recentSearch).isEmpty()) {
            Type searchArrayList = new TypeToken<List<String>>() {
            }.getType();
            List<String> data = new Gson().fromJson(recentSearch, searchArrayList);
            if (data != null) {
                for (String text : data) {
                    if (text.equalsIgnoreCase(query)) {
                        // Removing inside the loop is followed at once by break, so the iteration
                        // never goes on after the change.
                        data.remove(text);
                        break;
                    }

                }

                data.add(0, query);
                PreferenceService.getInstance().putString(PreferenceService.RECENT_SEARCHES_KEY, new Gson().toJson(data));
            }

        }

    }

    /**
     * Hides the keyboard whenever the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }


    /**
     * getView() must be non-null here, since requireNonNull throws otherwise.
     */
    private void showSnackbar(String text) {
        Snackbar.make(Objects.requireNonNull(getView()), text, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Shows the sort options as single-choice rows and restores the last checked row. Picking a
     * row sorts the adapter's current list, closes the sheet and updates the button colours.
     */
    private void showSortDialog() {
        if (sortOptions != null) {
            LinearLayout sheetView = (LinearLayout) getLayoutInflater().inflate(R.layout.list_sort_by, bottomSheetLayout, false);
            ListView listView = sheetView.findViewById(R.id.lv_sortby);
            bottomSheetLayout.showWithSheetView(sheetView);

            listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
            listView.setAdapter(new ArrayAdapter<>(Objects.requireNonNull(getContext()), R.layout.simple_list_item_single_choice, SortOptionHelper.toNames(sortOptions)));
            if (sortCheckedIndex >= 0) {
                listView.setItemChecked(sortCheckedIndex, true);
            }

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {

                    String sortByText = sortOptions.get(position).getValue();
                    sortCheckedIndex = position;
                    activeSortIndex = position;
                    productAdapter.loadData(sortProducts(position));
                    bottomSheetLayout.dismissSheet();
                    updateHighlightColorsForState();
                }

            });
        }


    }


    /**
     * A button is light gray while its sort or filter is in effect, and white otherwise.
     */
    private void updateHighlightColorsForState() {
        if (activeSortIndex == -1) {
            rlSortby.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        } else {
            rlSortby.setBackgroundColor(getContext().getResources().getColor(R.color.light_gray));
        }

        if (filterActive) {
            rlFilter.setBackgroundColor(getContext().getResources().getColor(R.color.light_gray));
        } else {
            rlFilter.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
    }

    /**
     * Compares names without regard to case. Descending swaps the two arguments. An exception
     * during the sort is caught, and the list keeps whatever order it has.
     */
    private void sortByName(boolean ascending) {
        try {
            Collections.sort(productAdapter.products, new Comparator<ProductModel>() {
                @Override
                public int compare(ProductModel obj1, ProductModel obj2) {
                    if (obj1 == null) {
                        return 0;
                    }
                    if (ascending) {
                        return obj1.getName().compareToIgnoreCase(obj2.getName());
                    } else {
                        return obj2.getName().compareToIgnoreCase(obj1.getName());
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Hands the product to ProductDetailFragment through its static field and adds that fragment
     * on top of this one with a back stack entry. This fragment stays underneath, and the toolbar
     * is shown again.
     */
    @Override
    public void onProductClick(ProductModel model) {
        if (model != null) {
            MyApplication.getInstance().detailOpen = true;
            dismissKeyboard();
            abbBar.setVisibility(View.GONE);
            mainActivity.setToolbarHidden(false);
            ProductDetailFragment.selectedProduct = model;
            if (getFragmentManager() != null) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.container, new ProductDetailFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
    }

    /**
     * Newest first. Each createdOn value has its "T" replaced with a space and is parsed with
     * millisecond precision. A pair where either value fails to parse compares as equal.
     */
    private void sortByDate() {
        try {
            Collections.sort(productAdapter.products, new Comparator<ProductModel>() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public int compare(ProductModel obj1, ProductModel obj2) {
                    if (obj1 == null && obj1.getProductPrice() == null) {
                        return 0;
                    }
                    final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                    String date1 = obj1.getCreatedOn();
                    final String date2 = date1.replace("T", " ");
                    final String date3 = obj2.getCreatedOn().replace("T", " ");
                    Date d1 = null;
                    Date d2 = null;
                    try {
                        d1 = format.parse(date2);
                        d2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(date3);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (d1 != null && d2 != null) {
                        return d2.compareTo(d1);
                    } else {
                        return 0;
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Uses Double.compare on price values. Descending swaps the two arguments.
     */
    private void sortByPrice(boolean ascending) {
        try {
            Collections.sort(productAdapter.products, new Comparator<ProductModel>() {
                @Override
                public int compare(ProductModel obj1, ProductModel obj2) {
                    if (obj1 == null && obj1.getProductPrice() == null) {
                        return 0;
                    }
                    if (ascending) {
                        return Double.compare(obj1.getProductPrice().getPriceValue(), obj2.getProductPrice().getPriceValue());
                    } else {
                        return Double.compare(obj2.getProductPrice().getPriceValue(), obj1.getProductPrice().getPriceValue());
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Display order is each product's index within its own page, set in onEvent. After two pages
     * of ten, this sort puts the two products with order 0 first, then the two with order 1, and
     * so on.
     */
    private void sortByDisplayOrder() {
        try {
            Collections.sort(productAdapter.products, new Comparator<ProductModel>() {
                @Override
                public int compare(ProductModel obj1, ProductModel obj2) {
                    if (obj1 == null) {
                        return 0;
                    }
                    return Integer.compare(obj1.getDisplayOrder(), obj2.getDisplayOrder());
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Holds the watcher once it has first handled a text change.
     */
    TextWatcher searchTextWatcher;

    /**
     * app is taken first so that resetFilterState has something to reset. Then it shows the
     * empty-result state, opens the keyboard after half a second, and wires the text watcher and
     * the Done key.
     */
    private void setupSearchView() {

        app = (MyApplication) ((FragmentActivity) Objects.requireNonNull(getActivity())).getApplicationContext();

        resetFilterState();
        txtNoRecord.setVisibility(View.VISIBLE);
        sortAndFilter.setVisibility(View.GONE);
        productListRecyclerView.setVisibility(View.GONE);


        sortAndFilter.setVisibility(View.GONE);
        final List<ProductModel> tempProductModelList = new ArrayList<>(0);
        edtSearchText.requestFocus();
        imgClose.setVisibility(View.GONE);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                showKeyboard();
            }
        }, 500L);
        edtSearchText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edtSearchText.setFilters(new InputFilter[]{AppUtils.surrogateFilter});
        edtSearchText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(final Editable s) {
                if (ignoreTextChanges)
                    return;
                // Android calls onTextChanged before this method, and onTextChanged has already
                // cancelled the previous timer. Only the timer from the last keystroke survives,
                // so typing "ric" quickly gives one search, two seconds after the "c".
                searchTimer = new Timer();
                // search only after the user has stopped typing for a moment
                searchTimer.schedule(new TimerTask() {
                    private void runSearch() {
                        String query = edtSearchText.getText().toString();
                        performSearchQuery(query);
                    }

                    @Override
                    public void run() {
                        try {
                            // The timer runs on its own thread. The trimmed text must be longer
                            // than one character, and the search itself is posted to the UI
                            // thread, where it reads the field as it is then.
                            if (s.toString().trim().length() > 1) {
                                getActivity().runOnUiThread(() -> runSearch());

                            }

                        } catch (Exception e) {
                        }
                    }
                }, 2000);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after
            ) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int
                    count) {
                String query = s.toString() + "   " + edtSearchText.getText().toString();


                // Sort and filter state are cleared on every change, even when ignoreTextChanges
                // is set, because this comes before that check.
                filterActive = false;
                activeSortIndex = -1;

                if (ignoreTextChanges)
                    return;
                if (searchTimer != null)
                    searchTimer.cancel();
                searchTextWatcher = this;
                AppUtils.collapseSpaces(edtSearchText);
                // Non-empty text hides the suggestions. The close icon stays hidden while the text
                // starts with a space.
                if (s.length() > 0) {

                    searchView.setVisibility(View.GONE);
                    if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
                        hideRecyclerView();
                    }


                    if (s.toString().startsWith(" ")) {
                        imgClose.setVisibility(View.GONE);
                    } else {
                        imgClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Empty text brings back the recent list, if suggestions are wanted, and
                    // resets the results area to its empty state.
                    bottomSheetLayout.setVisibility(View.VISIBLE);

                    if (showingSuggestions) {
                        showRecentSearchList();

                    }

                    edtSearchText.requestFocus();
                    imgClose.setVisibility(View.GONE);
                    txtNoRecord.setVisibility(View.VISIBLE);
                    productListRecyclerView.setVisibility(View.GONE);
                    sortAndFilter.setVisibility(View.GONE);
                }
            }

        });
        edtSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done only closes the keyboard. The search still waits for the timer.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    dismissKeyboard();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Rebuilds the category and manufacturer lists from a status 200 response. Each list gets an
     * "all" entry with id 0 at its head, and an empty part of the response leaves its list
     * unchanged.
     */
    @Subscribe
    public void onEvent(final AdvanceSearchSpinnerOptionResponse _data) {
        if (_data != null && _data.getStatusCode() == 200) {
            //handle categories

            if (_data.getCategories() != null && _data.getCategories().size() > 0) {
                if (categories == null) {
                    categories = new ArrayList<>(0);
                } else {
                    categories.clear();
                }
                categories.add(new AdvanceSearchSpinnerOption(0, getString(R.string.all)));
                categories.addAll(_data.getCategories());
                if (categoryAdapter != null) {
                    categoryAdapter.notifyDataSetChanged();
                }
            }

            //handle manufacturers

            if (_data.getManufacturer()!= null && _data.getManufacturer().size() > 0) {
                if (manufacturers == null) {
                    manufacturers = new ArrayList<>(0);
                } else {
                    manufacturers.clear();
                }
                manufacturers.add(new AdvanceSearchSpinnerOption(0, getString(R.string.all)));
                manufacturers.addAll(_data.getManufacturer());
                if (manufacturerAdapter != null) {
                    manufacturerAdapter.notifyDataSetChanged();
                }
            }

        }

    }


    /**
     * Starts a new search from page 1 and resets paging, filters, sort and the stored pages.
     * Nothing happens while the suggestion list is visible. A trimmed query shorter than two
     * characters empties the list and shows a length toast instead.
     */
    private void performSearchQuery(String query) {

        if (recyclerView != null && recyclerView.getVisibility() == View.VISIBLE) {
            return;
        }
        AppUtils.showLoading(getView(), true);
        productAdapter.setHasMore(true);
        productAdapter.extraCount = 2;
        String _query = AppUtils.toSafeString(query).trim();
        rlFilter.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        rlSortby.setBackgroundColor(getContext().getResources().getColor(R.color.white));

        resetFilterState();
        productAdapter.resetPaging();
        if (responses != null && responses.size() > 0)
            responses.clear();
        edtSearchText.requestFocus();
        sortCheckedIndex = -1;

        if (_query.length() > 1) {

            lastQuery = query;

            // Input stays disabled until the search answers: a ProductsResponse reaching onEvent
            // while the fragment is visible, a null answer or an error.
            edtSearchText.setEnabled(false);
            imgClose.setEnabled(false);
            imgClose.setClickable(false);
            // New parameters and emptied product lists mean the first page replaces all earlier
            // results instead of adding to them.
            searchParams = new HashMap<>(0);
            searchParams.put("q", _query);
            if (filteredProducts == null) {
                filteredProducts = new ArrayList<>();
            } else {
                filteredProducts.clear();
            }
            if (allProducts == null) {
                allProducts = new ArrayList<>();
            } else {
                allProducts.clear();
            }
            ApiRepository.Companion.getInstance().searchProducts("1", searchParams)
                    .compose(SchedulerProvider.Companion.applySchedulers())
                    .subscribe(this::handleSearchResults, this::handleSearchError);
        } else {
            sortAndFilter.setVisibility(View.GONE);
            imgClose.setVisibility(View.GONE);
            txtNoRecord.setVisibility(View.VISIBLE);
            sortAndFilter.setVisibility(View.GONE);
            productAdapter.loadData(new ArrayList<>());
            Toast toast = Toast.makeText(getContext(), R.string.search_limit, Toast.LENGTH_LONG);
            toast.show();
        }

    }

    /**
     * A null reply gives the field back at once. A non-null one goes to onEvent, which gives it
     * back only when the fragment is visible.
     */
    private void handleSearchResults(ProductsResponse response) throws Exception {
        AppUtils.showLoading(getView(), false);
        if (response != null) {
            onEvent(response);
        } else {
            edtSearchText.setEnabled(true);
            imgClose.setEnabled(true);
            imgClose.setClickable(true);
            Toast.makeText(AppContext.getContext(), AppContext.getContext().getResources().getString(R.string.server_side_issue), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed request gives input back and shows a network error, and the old results stay.
     */
    private void handleSearchError(Throwable throwable) throws Exception {
        AppUtils.showLoading(getView(), false);
        edtSearchText.setEnabled(true);
        imgClose.setEnabled(true);
        imgClose.setClickable(true);
        AppUtils.showNetworkError(getContext());
    }

    // Event Response
    @Subscribe
    public void onEvent(BaseResponse response) {
        if (response.getErrorList() != null && response.getErrorList().length > 0) {
            String message = "";
            for (int i = 0; i < response.getErrorList().length; i++) {
                message += "  " + (i + 1) + ": " + response.getErrorList()[i] + " \n";
            }
            showSnackbar(message);

        }

    }

    @Subscribe
    public void onEvent(AddtoCartResponse response)
    {

        if (response.getErrorList() != null && response.getErrorList().length > 0) {
            String message = "";
            for (int i = 0; i < response.getErrorList().length; i++) {
                message += "  " + (i + 1) + ": " + response.getErrorList()[i] + " \n";
            }
            showSnackbar(message);

        }

    }


    @Subscribe
    public void onEvent(final ProductsResponse _data) {

        if (!isAdded() || !isVisible())
            return;
        {

            // Switches to result mode, stores the response and takes its sort options.
            bottomSheetLayout.setVisibility(View.VISIBLE);
            if (null != _data) {
                edtSearchText.setEnabled(true);
                hideKeyboard();
                imgClose.setEnabled(true);
                imgClose.setClickable(true);
                relSearchView.setVisibility(View.GONE);
                relSearchShow.setVisibility(View.VISIBLE);
                txtShowText.setText(lastQuery);
                sortAndFilter.setVisibility(View.VISIBLE);
                this.productsResponse = _data;
                sortOptions.clear();
                sortOptions.addAll(_data.getAvailableSortOptions());
                if (_data.getPriceRange() != null) {

                    // On later pages, the price range sent to the filter screen widens with the
                    // stored extremes. A first page of 10-50 and a second of 20-80 make the second
                    // page's range 10-80.
                    if (productAdapter.page > 1) {
                        PriceRange priceRange = new PriceRange();
                        if (minPrice < _data.getPriceRange().getFrom()) {
                            priceRange.setFrom(minPrice);
                        } else {
                            priceRange.setFrom(_data.getPriceRange().getFrom());
                            minPrice = _data.getPriceRange().getFrom();
                        }

                        if (maxPrice > _data.getPriceRange().getTo()) {
                            priceRange.setTo(maxPrice);
                        } else {
                            priceRange.setTo(_data.getPriceRange().getTo());
                            maxPrice = _data.getPriceRange().getTo();
                        }
                        _data.setPriceRange(priceRange);
                    } else {
                        maxPrice = _data.getPriceRange().getTo();
                        minPrice = _data.getPriceRange().getFrom();
                    }
                }


                // A page with products saves the query as a recent search and numbers its products
                // by their index within the page. It then adds them to both lists, and the adapter
                // gets the whole combined list together with the total page count.
                if (_data.getProducts() != null && _data.getProducts().size() > 0) {
                    saveRecentSearch(lastQuery);
                    for (int i = 0; i < _data.getProducts().size(); i++) {
                        _data.getProducts().get(i).setDisplayOrder(i);
                    }
                    filteredProducts.addAll(_data.getProducts());
                    responses.add(_data);

                    allProducts.addAll(_data.getProducts());
                    productAdapter.setProductPage(allProducts, _data.getTotalPages());
                    txtNoRecord.setVisibility(View.GONE);
                    productListRecyclerView.setVisibility(View.VISIBLE);

                } else {
                    // A page with no products hides the list and the sort and filter bar and shows
                    // the no-record text. The lists already built are not changed.
                    productListRecyclerView.setVisibility(View.GONE);
                    txtNoRecord.setVisibility(View.VISIBLE);
                    sortAndFilter.setVisibility(View.GONE);
                }
            }
        }
    }

}
