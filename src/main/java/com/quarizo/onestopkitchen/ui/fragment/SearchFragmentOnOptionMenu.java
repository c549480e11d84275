/*
 * Runs a product search screen: typing in the search box starts a one-second debounced request
 * through RetroClient, and the resulting ProductsResponse, received as an EventBus event, fills
 * the product adapter, is kept as the base list for filtering and adds the query to the
 * recent-search list in preferences. Recent or server keywords arrive as a SearchResponseModel and
 * show in a popup under the search box; picking one sets the box text, which starts the same
 * debounced search. Sorting reorders the adapter's own list in place by bottom-sheet position,
 * while filtering opens FilterMainActivityNew with request code 1000 and rebuilds the list locally
 * from the stored response. Shared state (productsResponse, sortOptionIndex, isFilterApplied, the
 * popup and the adapter) ties these paths together, and onViewCreated must create the adapter
 * before initSearchView or any event uses it.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.FilterAttribute;
import unnamed.FilterResult;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import com.google.gson.Gson;
import unnamed.SortOptionHelper;
import unnamed.PreferenceService;
import androidx.fragment.app.FragmentTransaction;
import com.google.gson.reflect.TypeToken;

/**
 * Acts as its own listener for spinners, product-card actions, global layout changes (keyboard
 * detection) and suggestion clicks, so all callbacks share the fields below.
 */
public class SearchFragmentOnOptionMenu extends BaseFragment implements
        AdapterView.OnItemSelectedListener, SearchAdapterNew.ProductActionListener, ViewTreeObserver.OnGlobalLayoutListener, SearchPopUpWindowAdapter.OnItemClick {

    /**
     * Assigned in onViewCreated from getActivity(); used to toggle the toolbar, hide the keyboard
     * and navigate back.
     */
    public MainActivity mainActivity;
    @BindView(R.id.grid_view)
    public ImageView gridView;
    @BindView(R.id.grid_view_border)
    public View gridViewBorder;
    @BindView(R.id.tv_filter)
    public CustomTextView tvFilter;
    @BindView(R.id.rl_filter)
    public RelativeLayout rlFilter;

    @BindView(R.id.imgBtn_viewtype)
    public ImageButton imgBtnViewtype;
    @BindView(R.id.rel_root)
    public RelativeLayout relRoot;
    @BindView(R.id.tv_popularity)
    public CustomTextView tvPopularity;
    @BindView(R.id.rl_sortby)
    public RelativeLayout rlSortby;
    @BindView(R.id.rv_product_list)
    public RecyclerView productListRecyclerView;
    @BindView(R.id.img_back)
    public ImageView imgBack;
    /**
     * Checked row in the sort bottom sheet; -1 means no row is pre-checked. Set together with
     * sortOptionIndex when a sort is chosen.
     */
    public int selectedSortIndex = -1;
    @BindView(R.id.bottomsheet)
    public BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.sub_filter)
    public LinearLayout sortAndFilter;
    @BindView(R.id.img_close)
    public ImageView imgClose;
    @BindView(R.id.tv_category_name)
    public TextView tvCategoryName;
    @BindView(R.id.edt_search_text)
    public EditText edtSearchText;
    /**
     * Replaced with each search response's available sort options; its order defines the
     * bottom-sheet rows, whose positions map to the cases in sortAndGetProducts.
     */
    public List<AvailableSortOption> sortOptions = new ArrayList<>(0);
    /**
     * Height of the screen area not covered by the visible window frame, recomputed on every
     * global layout.
     */
    public int keypadHeight;
    public SearchAdapterNew productAdapter;
    /**
     * Notified in onEvent(AdvanceSearchSpinnerOptionResponse) only when non-null.
     */
    public ArrayAdapter manufacturerAdapter;
    public ArrayAdapter categoryAdapter;
    /**
     * Rebuilt from each spinner-options response with a leading "all" entry whose id is 0.
     */
    public List<AdvanceSearchSpinnerOption> manufacturerOptions;
    public List<AdvanceSearchSpinnerOption> categoryOptions;
    public MyApplication app;
    /**
     * Holds the "q" term of the last accepted search; onLoadMore sends it again with a later page
     * number.
     */
    public HashMap<String, Object> searchParams;
    /**
     * Pending debounce timer; each text change cancels it so only the last pause in typing fires a
     * search.
     */
    public Timer searchTimer = null;
    /**
     * Set when the back button leaves the screen and cleared in onResume; while true the text
     * watcher ignores every change.
     */
    public boolean isExiting;
    /**
     * Cached inflated layout so onCreateView reuses the same view instead of inflating again.
     */
    public View rootView = null;
    /**
     * False means the two-column grid is shown, true means a single-column list.
     */
    public boolean isListView;
    @BindView(R.id.rel_search_view)
    public RelativeLayout relSearchView;
    @BindView(R.id.abbBar)
    public RelativeLayout abbBar;
    @BindView(R.id.rel_search_show)
    public RelativeLayout relSearchShow;
    @BindView(R.id.txt_show_text)
    public TextView txtShowText;
    @BindView(R.id.img_search)
    public ImageView imgSearch;
    @BindView(R.id.lin_root_rv)
    public LinearLayout linRootRv;
    @BindView(R.id.txt_no_record)
    public CustomTextView txtNoRecord;
    /**
     * Two-column manager created once in onViewCreated and put back when switching from list to
     * grid.
     */
    public GridLayoutManager gridLayoutManager;
    public int rootViewHeight;
    @BindView(R.id.txt_hide)
    public TextView txtHide;
    @BindView(R.id.image1)
    public ImageView image1;
    @BindView(R.id.image2)
    public ImageView image2;
    /**
     * Active sort case for sortAndGetProducts; -1 means none, which also keeps the sort button
     * white and lets filtered results load unsorted.
     */
    public int sortOptionIndex=-1;
    /**
     * Rounded bounds of the full price range of the last response, filled in openFilter;
     * applyFilterResult compares the returned range to them to decide whether a price-only filter
     * counts as applied.
     */
    public int priceMin= 0;
    public int priceMax= 0;
    /**
     * Last full search response; filtering always starts from its product list, so narrowing a
     * filter again does not compound earlier filters.
     */
    public ProductsResponse productsResponse;
    /**
     * Query shown in the collapsed header and saved to recent searches when results arrive;
     * cleared in onResume and by the close button.
     */
    public String currentSearchQuery = "test";
    /**
     * When true, showSuggestionPopup builds the popup but does not show it.
     */
    public boolean suppressPopup;
    /**
     * True once a suggestion list has arrived; when the box is emptied, the recent list is
     * reopened only while this is true.
     */
    public boolean hasSuggestions=false;
    public TextWatcher searchTextWatcher;
    public PopupWindow suggestionPopup;
    public SearchPopUpWindowAdapter suggestionAdapter;
    public RecyclerView suggestionRecyclerView;
    /**
     * Observer of relRoot that reports layout changes to onGlobalLayout for keyboard detection.
     */
    public ViewTreeObserver layoutObserver;
    /**
     * Derived in onGlobalLayout; the search icon opens the keyboard only when this is false.
     */
    public boolean isKeyboardVisible;
    public CustomTextView suggestionClearText;
    /**
     * Prevents launching the filter screen twice; cleared when any result for request code 1000
     * returns.
     */
    public boolean isFilterOpen;
    /**
     * Drives the filter button's background in updateFilterSortBackground.
     */
    public boolean isFilterApplied;

    /**
     * Re-sorts whatever list the adapter currently holds with the active sort and reloads it, so a
     * filtered list keeps the chosen order.
     */
    public final void refreshSortedList() {
        productAdapter.loadData(sortAndGetProducts(sortOptionIndex));
    }

    /**
     * Clears the stored keywords to an empty string before requesting them again;
     * onEvent(SearchResponseModel) writes them back when a non-empty suggestion list arrives.
     */
    public final void fetchSearchKeywords() {
        PreferenceService.getInstance().putString(PreferenceService.SEARCH_KEYWORDS, "" );
        RetroClient.getApi().searchKeyWord().enqueue(new CustomCB<>(getView()));
    }




    /**
     * Sorts the adapter's list in place and returns that same list. Positions match the sort sheet
     * rows: 0 original server order, 1 name A–Z, 2 name Z–A, 3 price low to high, 4 price high to
     * low, 5 newest first. Any other value, such as -1, leaves the order unchanged; for example
     * pos 3 runs sortByPrice(true).
     */
    public final List<ProductModel> sortAndGetProducts(int pos) {
        String event = "" + pos;

        switch (pos) {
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

        // The returned list is the adapter's own list, which callers pass straight back into
        // loadData.
        return productAdapter.products;
    }

    /**
     * Opens the filter screen only when the last response has at least one product and no filter
     * screen is already open; the whole response goes along so the filter screen can offer its
     * options.
     */
    public final void openFilter() {
        if(productsResponse!=null) {
            if(productsResponse.getProducts()!=null && productsResponse.getProducts().size()>0 && !isFilterOpen){
                Intent intent = new Intent(getContext(), FilterMainActivityNew.class);
                Bundle b = new Bundle();
                isFilterOpen = true;
                mainActivity.hideKeyboard();
                if (productsResponse.getPriceRange() != null) {
                    // Letters, parentheses and commas are stripped before parsing, so a value
                    // printed as "1,250.6" becomes 1250.6 and rounds to 1251.
                    priceMin= (int) Math.round(Double.parseDouble(String.valueOf(productsResponse.getPriceRange().getFrom()).replaceAll("[a-zA-Z(),]", "")));
                    priceMax= (int) Math.round(Double.parseDouble(String.valueOf(productsResponse.getPriceRange().getTo()).replaceAll("[a-zA-Z(),]", "")));
                }
                // The whole response is passed under the key "categoryId", which the filter screen
                // reads back.
                b.putSerializable("categoryId", productsResponse);
                intent.putExtras(b);
                // Request code 1000 is matched in onActivityResult to clear isFilterOpen.
                startActivityForResult(intent, 1000);
            }
        }

    }


    /**
     * Rebuilds the product list from the filter screen's result. The "price" extra is "min-max",
     * for example "100-500", giving bounds 100.0 and 500.0, inclusive. Selections are grouped by
     * attribute name. With one group a product passes if its id is in that group; with several
     * groups its id must appear in every group; with none only price applies. A null intent just
     * marks the filter as not applied.
     */
    public final void applyFilterResult(Intent data) {
        if (data != null) {
            String price = data.getStringExtra("price");
             boolean resetFilter = data.getExtras().getBoolean("resetData");

             int mMinRent=0, maxRent=0;
            String mRent = price;
            // Assumes the price text has exactly the form "min-max"; the two parts are parsed as
            // doubles and also rounded for the applied-filter check.
            String[] separated = mRent.split("-");
            double mMinMax1 = Double.parseDouble(separated[0]);
            double mMinMax2 = Double.parseDouble(separated[1]);
            mMinRent = (int) Math.round(mMinMax1);
            maxRent = (int) Math.round(mMinMax2);
                FilterResult selectedCategoryList = (FilterResult) data.getSerializableExtra("category");

            Gson jsonHelper = new Gson();
            jsonHelper.toJson(selectedCategoryList);



                List<UserSelectionResponseModel> userSelectionResponseModels = new ArrayList<>(0);
                List<GroupDataItem> groupDataItems;

                // Any attribute selection marks the filter as applied regardless of price.
                if (selectedCategoryList.getSelections() != null && selectedCategoryList.getSelections().size() > 0) {
                    isFilterApplied = true;
                    // Insertion-ordered sets keep the attribute names in first-seen order and drop
                    // repeats, so each attribute becomes one group.
                    LinkedHashSet<String> cateIdd = new LinkedHashSet<>();
                    LinkedHashSet<String> cateName = new LinkedHashSet<>();
                    for (FilterAttribute categories : selectedCategoryList.getSelections()) {
                        cateIdd.add(categories.getAttributeName());
                    }
                    for (FilterAttribute categories : selectedCategoryList.getSelections()) {
                        cateName.add(categories.getOptionName().substring(0,1).toUpperCase() + categories.getOptionName().substring(1));
                    }

                    //  Object Creating according to cete id
                    userSelectionResponseModels = new ArrayList<>();
                    UserSelectionResponseModel userSelectionResponseModel;


                    // Builds one model per attribute with every selection of that attribute; for
                    // example (Color,Red,p5), (Color,Blue,p7), (Size,L,p5) give Color→[p5,p7] and
                    // Size→[p5].
                    for (String cateId : cateIdd) {
                        userSelectionResponseModel = new UserSelectionResponseModel();
                        userSelectionResponseModel.setId(cateId);
                        groupDataItems = new ArrayList<>();
                        for (FilterAttribute categories : selectedCategoryList.getSelections()) {
                            if (cateId.equalsIgnoreCase(categories.getAttributeName())) {
                                GroupDataItem groupDataItem = new GroupDataItem();
                                groupDataItem.setCateName(categories.getAttributeName());
                                groupDataItem.setOptionName(categories.getOptionName());
                                groupDataItem.setFilterId(categories.getFilterId());
                                groupDataItem.setProductId(categories.getProductId());
                                groupDataItems.add(groupDataItem);
                            }
                        }
                        userSelectionResponseModel.setGroupData(groupDataItems);
                        userSelectionResponseModels.add(userSelectionResponseModel);

                    }

                    Gson jsonHelper2 = new Gson();
                String filterStringData= jsonHelper2.toJson(userSelectionResponseModels);

                } else {
                    // With no attribute selections the filter counts as applied only if the
                    // rounded price range moved; returning 10-900 when the full range was 10-900
                    // gives false.
                    userSelectionResponseModels = new ArrayList<>(0);

                    isFilterApplied = priceMax!=maxRent || priceMin!=mMinRent;

                }

                List<ProductModel> filteredProgect = new ArrayList<>(0);
                LinkedHashSet<Integer> filtered = new LinkedHashSet<>();
                List<Integer> specificOptionId = new ArrayList<>();
                List<Integer> alloptionId = new ArrayList<>();
                try {
                    int totalCateId = 0;
                    LinkedHashSet<Integer> optionId ;
                    // A single group works as OR: any product id in the group qualifies.
                    if (userSelectionResponseModels.size() ==1) {
                        for (UserSelectionResponseModel model : userSelectionResponseModels) {
                            for (GroupDataItem groupData : model.getGroupData()) {
                                filtered.add(groupData.getProductId());
                            }
                        }
                    } else {
                        // Each group's ids pass through a set first, so an id counts at most once
                        // per group; totalCateId counts only groups with ids.
                        for (UserSelectionResponseModel model : userSelectionResponseModels) {
                            optionId=new LinkedHashSet<>();
                            for (GroupDataItem groupData : model.getGroupData()) {
                                optionId.add(groupData.getProductId());
                            }
                            if(optionId.size()>0) {
                                totalCateId++;
                                alloptionId.addAll(optionId);
                            }
                        }
                    }





                    // The price bounds are checked before group membership for every case below.
                    if (userSelectionResponseModels.size() ==1) {
                        List<Integer> list = new ArrayList<Integer>(filtered);
                        for (ProductModel model : productsResponse.getProducts()) {
                            double price1 = model.getProductPrice().getPriceValue();
                            if (mMinMax1 <= price1 && mMinMax2 >= price1) {
                                if ((list.size()> 0)) {

                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).intValue() == model.getId()) {
                                            filteredProgect.add(model);
                                        }
                                    }
                                }


                            }
                        }
                    } else if(userSelectionResponseModels.size()==0){
                        for (ProductModel model : productsResponse.getProducts()) {
                            double price2 = model.getProductPrice().getPriceValue();
                            if (mMinMax1 <= price2 && mMinMax2 >= price2) {
                                filteredProgect.add(model);
                            }
                        }
                    }else{
                        // keep only the products that appear in every selected category
                        List<Integer> optionsHasTotalVendorId= new ArrayList<>();
                        // An id kept only when its count equals the number of groups appears in
                        // all of them; in the Color/Size example all ids are [5,7,5], 5 occurs
                        // twice and is kept, 7 occurs once and is dropped.
                        Set<Integer> uniqueWords = new HashSet<Integer>(alloptionId);
                        for (Integer word: uniqueWords) {
                           if(Collections.frequency(alloptionId, word)==totalCateId) {
                               optionsHasTotalVendorId.add(word);
                           }
                            System.out.println(word + ": " + Collections.frequency(alloptionId, word));
                            String count = "" + Collections.frequency(alloptionId, word);
                        }

                        for (ProductModel model : productsResponse.getProducts()) {
                            double price1 = model.getProductPrice().getPriceValue();
                            if (mMinMax1 <= price1 && mMinMax2 >= price1) {
                                if ((optionsHasTotalVendorId.size()> 0)) {

                                    for (int i = 0; i < optionsHasTotalVendorId.size(); i++) {
                                        if (optionsHasTotalVendorId.get(i).intValue() == model.getId()) {
                                            filteredProgect.add(model);
                                        }
                                    }
                                }


                            }
                        }
                    }

                    // With no sort chosen the list loads in response order; otherwise it replaces
                    // the adapter's list and refreshSortedList sorts and reloads it.
                    if(sortOptionIndex==-1) {
                        productAdapter.loadData(filteredProgect);
                    }else{
                        productAdapter.products=filteredProgect;
                        refreshSortedList();
                    }
                    // An empty result shows the no-record text in place of the list.
                    if (filteredProgect.size() > 0) {
                        txtNoRecord.setVisibility(View.GONE);
                        productListRecyclerView.setVisibility(View.VISIBLE);

                    } else {
                        txtNoRecord.setVisibility(View.VISIBLE);
                        productListRecyclerView.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception while filtering falls back to showing the full unfiltered
                    // product list.
                    if(productsResponse!=null && productsResponse.getProducts().size()>0) {
                        productAdapter.loadData(productsResponse.getProducts());
                    }

                }
            } else {

            // A result without data counts as no filter.
            isFilterApplied=false;
        }

        updateFilterSortBackground();
    }


    /**
     * The icon shows the layout the next tap switches to: the grid icon while the list is shown
     * and the list icon while the grid is shown.
     */
    public final void toggleGridView() {

        if (!isListView) {
            gridView.setImageResource(R.drawable.grid);
            isListView = true;
            // Each switch to list mode makes a new linear manager; notifyDataSetChanged rebinds
            // items for the new layout.
            productListRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            productAdapter.notifyDataSetChanged();

        } else {
            productListRecyclerView.setLayoutManager(gridLayoutManager);
            productAdapter.notifyDataSetChanged();
            gridView.setImageResource(R.drawable.list);
            isListView = false;

        }
    }




    /**
     * Dismisses any showing popup, then inflates a fresh popup with a new adapter and clear-text
     * view; callers must load data into suggestionAdapter after this call, because the previous
     * adapter is replaced. The popup sits below txtHide.
     */
    @SuppressLint("InflateParams")
    public final void showSuggestionPopup(List<String> data) {
        PopupWindow popup = suggestionPopup;

        if (popup != null) {
            if (suggestionPopup.isShowing()) {
                suggestionPopup.dismiss();
            }
        }
        LayoutInflater layoutInflater
                = (LayoutInflater) Objects.requireNonNull(getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.search_pop_up, null);
        suggestionRecyclerView = popupView.findViewById(R.id.rv_serach);
        suggestionClearText = popupView.findViewById(R.id.txt_re);
        suggestionAdapter = new SearchPopUpWindowAdapter(getContext(), SearchFragmentOnOptionMenu.this);
        suggestionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        suggestionRecyclerView.setAdapter(suggestionAdapter);


        // create the popup window
        if(data.size()>5) {
             suggestionPopup = new PopupWindow(popupView, relRoot.getRootView().getWidth(), (relRoot.getRootView().getHeight()-100) / 2);

        }else {
            suggestionPopup = new PopupWindow(popupView, relRoot.getRootView().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        suggestionPopup.setContentView(popupView);
        suggestionPopup.setOutsideTouchable(false);
        if(!suppressPopup){
            suggestionPopup.showAsDropDown(txtHide);
        }
    }



    /**
     * Shows stored recent searches, capped at the first 12, by feeding them through
     * onEvent(SearchResponseModel) as if they came from the server; since that handler writes the
     * list back to preferences, a longer stored list is trimmed to 12. With nothing stored it
     * requests keywords from the server instead.
     */
    public final void showRecentSearchesList() {
        String recentData = PreferenceService.getInstance().getString(PreferenceService.SEARCH_KEYWORDS);

        if (!AppUtils.toSafeString(recentData).isEmpty()) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> recentSearches = (List<String>) new Gson().fromJson(recentData, type);
            SearchResponseModel  recentModel = new SearchResponseModel();
            if (recentSearches != null && recentSearches.size()>12) {
                recentModel.setData(recentSearches.subList(0, 12));
            } else {
                recentModel.setData(recentSearches);
            }
            onEvent(recentModel);
        } else {
            fetchSearchKeywords();
        }
    }
    /**
     * Only hides the keyboard; the search itself is started by the debounce timer in
     * initSearchView.
     */
    public void submitSearch() {
        hideKeyboard();
    }
    /**
     * Clears the price range and filter kept on the application object, putting the range back to
     * "0-0".
     */
    public final void resetSearchState() {
        app.priceRange = "0-0";
        app.selectedFilter = null;
        app.minPrice = 0;
        app.maxPrice = 0;
    }

    /**
     * Queries shorter than two characters after trimming are rejected with a toast and an empty
     * list. Otherwise the search box and close button stay disabled until
     * onEvent(ProductsResponse) re-enables them. The request always asks for page "1" with the
     * trimmed term, while currentSearchQuery keeps the untrimmed text for display and history.
     */
    public final void performSearch(String query) {
        productAdapter.extraCount = 2;
        String finalString = AppUtils.toSafeString(query).trim();
        // Both buttons go back to white for a new search.
        rlFilter.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        rlSortby.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        resetSearchState();
        edtSearchText.requestFocus();

        if (finalString.length() > 1) {
            currentSearchQuery = query;
            edtSearchText.setEnabled(false);
            imgClose.setEnabled(false);
            imgClose.setClickable(false);

            searchParams = new HashMap<>(0);
            searchParams.put("q", finalString);
            RetroClient.getApi().productSearch("1", searchParams).enqueue(new CustomCB<>(SearchFragmentOnOptionMenu.this.getView()));
        } else {
            sortAndFilter.setVisibility(View.GONE);
            imgClose.setVisibility(View.GONE);
            txtNoRecord.setVisibility(View.VISIBLE);
            sortAndFilter.setVisibility(View.GONE);
            productAdapter.loadData(new ArrayList<>());


            Toast.makeText(getContext(), R.string.search_limit, Toast.LENGTH_LONG).show();
        }
    }



    /**
     * Moves the query to the front of the stored list, removing one earlier case-insensitive
     * match; for example ["rice","Oil"] with "oil" becomes ["oil","rice"]. Nothing is saved when
     * the stored value is empty.
     */
    public final void saveRecentSearch(String query) {

        String recentData = PreferenceService.getInstance().getString(PreferenceService.SEARCH_KEYWORDS);
        if (!AppUtils.toSafeString(recentData).isEmpty()) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> objModelss = (List<String>) new Gson().fromJson(recentData, type);
            if (objModelss != null) {
                for (String item : objModelss) {
                    if (item.equalsIgnoreCase(query)) {
                        objModelss.remove(item);
                        // Breaking right after the removal ends the for-each loop before its
                        // iterator would see the modified list and throw
                        // ConcurrentModificationException.
                        break;
                    }
                }

                objModelss.add(0, query);
                PreferenceService.getInstance().putString(PreferenceService.SEARCH_KEYWORDS, new Gson().toJson(objModelss));
            }
        }
    }

    /**
     * Throws if the fragment has no view.
     */
    public final void showSnackbar(String message) {
        Snackbar.make(Objects.requireNonNull(this.getView()), message, Snackbar.LENGTH_LONG).show();

    }

    /**
     * Shows the sort options as a single-choice list; the chosen position is stored in both sort
     * fields, used directly as the case in sortAndGetProducts, and the reordered list is reloaded
     * before the sheet closes.
     */
    public final void showSortBottomSheet() {


        if (sortOptions != null) {
            final LinearLayout sheetView = (LinearLayout) getLayoutInflater().inflate(R.layout.list_sort_by, bottomSheetLayout, false);
            ListView listView = sheetView.findViewById(R.id.lv_sortby);
            bottomSheetLayout.showWithSheetView(sheetView);
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setAdapter(new ArrayAdapter<>(Objects.requireNonNull(getContext()), R.layout.simple_list_item_single_choice, SortOptionHelper.toNames(sortOptions)));

            // Pre-checks the previous choice so the sheet reflects the active sort.
            if (selectedSortIndex >= 0) {
                listView.setItemChecked(selectedSortIndex, true);
            }

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    sortOptions.get(i).getValue();

                    selectedSortIndex = i;
                    sortOptionIndex = i;

                    productAdapter.loadData(sortAndGetProducts(i));
                    bottomSheetLayout.dismissSheet();
                    updateFilterSortBackground();
                }
            });
        }
    }

    /**
     * Light gray marks an active sort or filter; white marks none.
     */
    public final void updateFilterSortBackground() {
        if(sortOptionIndex==-1){
            rlSortby.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }else {
            rlSortby.setBackgroundColor(getContext().getResources().getColor(R.color.light_gray));
        }

        if(isFilterApplied){
            rlFilter.setBackgroundColor(getContext().getResources().getColor(R.color.light_gray));

        }else {
            rlFilter.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }
    }


    /**
     * Adds one unit of the product through the cart API, sending the quantity under a key built
     * from the id, for example "addtocart_42.EnteredQuantity" with value "1".
     */
    @Override
    public void onWishAdded(long productId, int shoppingCartTypeId) {

        List<KeyValuePair> values = new ArrayList<>();
        KeyValuePair keyValuePair = new KeyValuePair();
        keyValuePair.setKey("addtocart_" + productId + ".EnteredQuantity");
        keyValuePair.setValue("1");
        values.add(keyValuePair);
        RetroClient.getApi().addProductIntoCart(productId, shoppingCartTypeId, values).enqueue(new CustomCB<>(getView()));

    }

    /**
     * Case-insensitive name comparison; descending order swaps the operands. Any exception during
     * sorting is caught so the screen keeps its current list.
     */
    public final void sortByName(boolean isAsc) {
        try {
            Collections.sort(productAdapter.products, new Comparator<ProductModel>() {
                @Override
                public int compare(ProductModel o1, ProductModel o2) {
                    if (o1 == null)
                        return 0;

                    if (isAsc)
                        return o1.getName().compareToIgnoreCase(o2.getName());
                    else
                        return o2.getName().compareToIgnoreCase(o1.getName());

                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Removes the product from the wish list by its id as text.
     */
    @Override
    public void onWishRemoved(long productId, int shoppingCartTypeId) {

        RetroClient.getApi().removeProductFromWishList(String.valueOf(productId), "2").enqueue(new CustomCB<>(this.getView()));


    }


    /**
     * Sorts newest first by creation time: the 'T' between date and time is replaced by a space to
     * match the "yyyy-MM-dd HH:mm:ss.SSS" pattern, and date2 is compared to date1 to reverse the
     * order. If either value fails to parse the pair counts as equal.
     */
    public final void sortByDate() {
        try {
            Collections.sort(productAdapter.products, new Comparator<ProductModel>() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public int compare(ProductModel o1, ProductModel o2) {

                    if (o1 == null && o1.getProductPrice() == null)
                        return 0;


                    String dateStartModel = o1.getCreatedOn().replace("T", " ");
                    String dateStartIncoming = o2.getCreatedOn().replace("T", " ");

                    Date date1 = null;
                    Date date2 = null;
                    try {
                        date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(dateStartModel);
                        date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(dateStartIncoming);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (date1 == null || date2 == null)
                        return 0;

                    return date2.compareTo(date1);
                }
            });
        } catch (Exception ignored) {
        }

    }


    /**
     * Compares numeric price values; descending order swaps the operands, and any exception is
     * caught.
     */
    public final void sortByPrice(boolean isAsc) {
        try {
            Collections.sort(productAdapter.products, new Comparator<ProductModel>() {
                @Override
                public int compare(ProductModel o1, ProductModel o2) {

                    if (o1 == null && o1.getProductPrice() == null)
                        return 0;

                    if (isAsc)
                        return Double.compare(o1.getProductPrice().getPriceValue(), o2.getProductPrice().getPriceValue());
                    else
                        return Double.compare(o2.getProductPrice().getPriceValue(), o1.getProductPrice().getPriceValue());


                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Restores the server's order, since onEvent(ProductsResponse) sets each product's display
     * order to its position in the response.
     */
    public final void sortByDisplayOrder() {
        try {
            Collections.sort(productAdapter.products, new Comparator<ProductModel>() {
                @Override
                public int compare(ProductModel a, ProductModel b) {
                    if (a == null)
                        return 0;
                    return Integer.compare(a.getDisplayOrder(), b.getDisplayOrder());
                }
            });
        } catch (Exception ignored) {
        }
    }



    /**
     * Asks for a later page with the same query parameters as the last accepted search.
     */
    @Override
    public void onLoadMore(int pageNumber) {
        RetroClient.getApi().productSearch(String.valueOf(pageNumber), searchParams).enqueue(new CustomCB<>(SearchFragmentOnOptionMenu.this.getView()));
    }


    /**
     * Starts keyboard detection, resets the application's filter state, shows the empty state and
     * wires the search box. The keyboard opens after a 500 ms delay once the view is laid out.
     */
    public final void initSearchView() {
        layoutObserver = relRoot.getViewTreeObserver();
        layoutObserver.addOnGlobalLayoutListener(this);

        app = (MyApplication) Objects.requireNonNull(getActivity()).getApplicationContext();
        imgClose.setVisibility(View.GONE);
        resetSearchState();
        txtNoRecord.setVisibility(View.VISIBLE);
        sortAndFilter.setVisibility(View.GONE);
        productListRecyclerView.setVisibility(View.GONE);
        sortAndFilter.setVisibility(View.GONE);
        List<ProductModel> products = new ArrayList<>(0);
        edtSearchText.requestFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        }, 500);

        edtSearchText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Input passes through AppUtils.surrogateFilter before reaching the watcher.
        edtSearchText.setFilters(new InputFilter[]{AppUtils.surrogateFilter});
        edtSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence c, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence query, int i, int i1, int i2) {
                if (isExiting)
                    return;
                // Cancelling the previous timer is what makes the search debounced: only a pause
                // of one second after the last change runs a search.
                if (searchTimer != null) {
                    searchTimer.cancel();
                }
                searchTextWatcher = this;
                // AppUtils.collapseSpaces edits the text in the box while the watcher is handling
                // it.
                AppUtils.collapseSpaces(edtSearchText);

                if (query.length() > 0) {


                    if (suggestionPopup != null) {
                        if (suggestionPopup.isShowing()) {
                            suggestionPopup.dismiss();
                        }
                    }


                    // Text that begins with a space hides the close button.
                    if (query.toString().startsWith(" "))
                        imgClose.setVisibility(View.GONE);
                    else
                        imgClose.setVisibility(View.VISIBLE);


                } else {

                    // Emptying the box brings back the recent-search popup only after suggestions
                    // have been received, and resets the screen to its empty state.
                    if(hasSuggestions) {
                        showRecentSearchesList();
                    }
                    edtSearchText.requestFocus();
                    imgClose.setVisibility(View.GONE);
                    txtNoRecord.setVisibility(View.VISIBLE);
                    productListRecyclerView.setVisibility(View.GONE);
                    sortAndFilter.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (isExiting)
                    return;
                // search only after typing has paused for a second
                searchTimer = new Timer();
                searchTimer.schedule(new TimerTask() {
                    private void runSearch() {
                        // Reads the box's current text rather than the captured Editable.
                        performSearch(edtSearchText.getText().toString());
                    }

                    @Override
                    public void run() {
                        try {
                            if (s.toString().trim().length() > 1) {
                                // If the fragment is detached, getActivity() is null and the
                                // resulting exception is swallowed, so no search runs.
                                Objects.requireNonNull(getActivity()).runOnUiThread(() -> runSearch());
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }, 1000);
            }
        });

        // The Done key only hides the keyboard; the debounce timer still runs the search.
        edtSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    SearchFragmentOnOptionMenu.this.submitSearch();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void registerEventBus() {
        // EventBus throws when an object is registered twice, so registration happens only when
        // not yet registered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // the filter screen reports its selection with result code 1000; any result for request
        // code 1000 lets the filter open again
        if (requestCode == 1000)
            isFilterOpen = false;
        if (resultCode == 1000) {
            applyFilterResult(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }



    /**
     * Clearing hasSuggestions stops the recent list from reopening when the box is emptied;
     * setText triggers the text watcher and therefore a debounced search for the chosen keyword.
     */
    @Override
    public void onClickViewFromAdapter(String text) { hasSuggestions = false; PopupWindow popup = suggestionPopup;
        if (popup != null) {
            if (suggestionPopup.isShowing()) {
                suggestionPopup.dismiss();
            }
        }
        edtSearchText.setText(text);

    }

    /**
     * Reuses the cached layout on later calls; ButterKnife binds the views every time so the
     * fields point at that layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_products_search, container, false);
        }
        ButterKnife.bind(this, this.rootView);
        return this.rootView;
    }

    /**
     * Brings the toolbar back, hides the keyboard and closes any suggestion popup still showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mainActivity.setToolbarHidden(false);

        submitSearch();
        PopupWindow popupWindow = suggestionPopup;
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Hides the suggestion list and closes the popup when the fragment leaves its activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if(suggestionRecyclerView!=null) {
            suggestionRecyclerView.setVisibility(View.GONE);
        }
        PopupWindow popupWindow = suggestionPopup;
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }





    /**
     * hasSuggestions is set even when the fragment is hidden, but the popup only appears while it
     * is added and visible. The list is stored, then the popup is built, then data is loaded;
     * loading before showSuggestionPopup would fill the adapter it is about to replace.
     */
    @Subscribe
    public void onEvent(SearchResponseModel model) {
        hasSuggestions=true;
        if (this.isAdded() && this.isVisible()) {
            if (model != null && model.getData() !=null) {
                if (model.getData() != null && model.getData().size() > 0) {
                    PreferenceService.getInstance().putString(PreferenceService.SEARCH_KEYWORDS, new Gson().toJson(model.getData()));
                    showSuggestionPopup(model.getData());
                    suggestionAdapter.loadData(model.getData());
                    suggestionClearText.setVisibility(View.VISIBLE);
                }

            }
        }

    }

    /**
     * For example a root height of 2000 with a visible frame ending at 1200 gives 800, more than
     * 300, so the keyboard is considered open.
     */
    @Override
    public void onGlobalLayout() {
        try {
            Rect r = new Rect();
            relRoot.getWindowVisibleDisplayFrame(r);
            rootViewHeight = relRoot.getRootView().getHeight();

            keypadHeight =  rootViewHeight - (r.bottom);
            String total = rootViewHeight + " keypadHeight  " + keypadHeight;

            // the keyboard counts as open once it covers more than 15% of the screen
            if (keypadHeight > (rootViewHeight) * .15) {
                isKeyboardVisible = true;
            } else {
                isKeyboardVisible = false;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Re-enables the text watcher and hides the activity toolbar, since this screen draws its own
     * bar.
     */
    @Override
    public void onResume() {
        super.onResume();
        isExiting = false;
        abbBar.setVisibility(View.VISIBLE);
        currentSearchQuery = "";
        mainActivity.setToolbarHidden(true);
        PopupWindow popup = suggestionPopup;
        if (popup != null) {
            if (suggestionPopup.isShowing()) {
                suggestionPopup.dismiss();
            }
        }
    }

    /**
     * Hides the keyboard whenever the screen stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }

    /**
     * Back with text in the box returns to the editing state instead of leaving; close clears the
     * text; the search icon switches from the collapsed header back to the box; filter and sort
     * open their screens.
     */
    @OnClick({R.id.grid_view, R.id.img_back, R.id.img_close, R.id.img_search, R.id.rl_filter, R.id.rl_sortby})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.grid_view:
                toggleGridView();
                break;
            case R.id.img_back:
                if(edtSearchText.getText().toString().length()>0){
                    edtSearchText.setEnabled(true);
                    imgClose.setEnabled(true);
                    imgClose.setClickable(true);
                    // Emptying the box triggers the watcher's empty branch as well.
                    edtSearchText.setText("");
                    txtShowText.setText("");
                    sortAndFilter.setVisibility(View.GONE);
                    txtNoRecord.setVisibility(View.VISIBLE);
                    sortAndFilter.setVisibility(View.GONE);
                    relSearchShow.setVisibility(View.GONE);
                    relSearchView.setVisibility(View.VISIBLE);
                }else {
                    // Set before leaving so text changes during teardown start no searches.
                    isExiting = true;
                    PopupWindow popup = suggestionPopup;
                    if (popup != null) {
                        if (suggestionPopup.isShowing()) {
                            suggestionPopup.dismiss();
                        }
                    }
                    mainActivity.setToolbarHidden(false);
                    mainActivity.onBackPressed();
                }
                break;
            case R.id.img_close:
                if (AppUtils.toSafeString(edtSearchText.getText().toString()).length() > 0) {

                    edtSearchText.setText("");
                    currentSearchQuery ="";
                    edtSearchText.requestFocus();
                    sortAndFilter.setVisibility(View.GONE);
                    productListRecyclerView.setVisibility(View.GONE);
                    if(bottomSheetLayout.isSheetShowing())
                        bottomSheetLayout.dismissSheet();
                }
                break;
            case R.id.img_search:
                suggestionPopup=null;
                relSearchShow.setVisibility(View.GONE);
                relSearchView.setVisibility(View.VISIBLE);
                // Places the cursor after the last query's length in the box.
                edtSearchText.setSelection(currentSearchQuery.length());
                edtSearchText.requestFocus();

                if (!isKeyboardVisible) {
                    showKeyboard();
                }
                break;
            case R.id.rl_filter:
                openFilter();
                break;
            case R.id.rl_sortby:
                hideKeyboard();
                // The sort sheet opens only when the adapter has items; otherwise a toast reports
                // no records.
                if(productAdapter.getItemCount()>0) {
                    showSortBottomSheet();
                }else{
                    Toast.makeText(getContext(), getString(R.string.no_records), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The order matters: the EventBus registration and adapter exist before keywords are fetched
     * and the search box is wired, so any event or keystroke finds the adapter ready.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hasSuggestions=false;
        registerEventBus();
        mainActivity = (MainActivity) getActivity();
        productAdapter = new SearchAdapterNew(this, getContext());
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        productListRecyclerView.setLayoutManager(gridLayoutManager);
        productListRecyclerView.setAdapter(productAdapter);
        fetchSearchKeywords();
        initSearchView();
    }

    /**
     * The chosen product is handed over through ProductDetailFragment's static field; the detail
     * fragment is added on top with a back-stack entry, so going back returns to these results.
     */
    @Override
    public void onProductClick(ProductModel product) {
        if (product != null) {
            submitSearch();
            abbBar.setVisibility(View.GONE);
            mainActivity.setToolbarHidden(false);
            ProductDetailFragment.selectedProduct = product;

            if (getFragmentManager() != null) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.add(R.id.container, new ProductDetailFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
    }

    /**
     * Each list is refilled in place with an "all" entry with id 0 followed by the server's
     * options.
     */
    @Subscribe
    public void onEvent(AdvanceSearchSpinnerOptionResponse response) {
        if (response != null && response.getStatusCode() == 200) {
            if (response.getCategories() != null && response.getCategories().size() > 0) {
                if (categoryOptions == null) {
                    categoryOptions = new ArrayList<>(0);
                } else {
                    categoryOptions.clear();
                }

                categoryOptions.add(new AdvanceSearchSpinnerOption(0, getString(R.string.all)));
                categoryOptions.addAll(response.getCategories());

                if (categoryAdapter != null) {
                    categoryAdapter.notifyDataSetChanged();
                }
            }

            if (response.getManufacturer() != null && response.getManufacturer().size() > 0) {
                if (manufacturerOptions == null) {
                    manufacturerOptions = new ArrayList<>(0);
                } else {
                    manufacturerOptions.clear();
                }

                manufacturerOptions.add(new AdvanceSearchSpinnerOption(0, getString(R.string.all)));
                manufacturerOptions.addAll(response.getManufacturer());

                if (manufacturerAdapter != null) {
                    manufacturerAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Handles search results only while the fragment is added and visible: re-enables input
     * disabled by performSearch, switches to the collapsed header with the query, saves it to
     * recent searches and keeps the response as the filter base.
     */
    @Subscribe
    public void onEvent(ProductsResponse response) {
        if (this.isAdded() && this.isVisible()) {
            if(response!=null){
                edtSearchText.setEnabled(true);
                hideKeyboard();
                imgClose.setEnabled(true);
                imgClose.setClickable(true);
                relSearchView.setVisibility(View.GONE);
                relSearchShow.setVisibility(View.VISIBLE);
                txtShowText.setText(currentSearchQuery);
                saveRecentSearch(currentSearchQuery);
                sortAndFilter.setVisibility(View.VISIBLE);

                productsResponse= response;

                sortOptions.clear();
                // Sort options come from each new response, replacing the previous ones.
                sortOptions.addAll(response.getAvailableSortOptions());

                List<ProductModel> data = response.getProducts();



                if (data != null && data.size() > 0) {
                    // Each product's display order becomes its response position, which sort case
                    // 0 uses to restore server order.
                    for(int i=0; i<response.getProducts().size(); i++){
                        response.getProducts().get(i).setDisplayOrder(i);
                    }
                    productAdapter.loadData(data);
                    txtNoRecord.setVisibility(View.GONE);
                    productListRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    // No products hides the list and the sort/filter bar.
                    productListRecyclerView.setVisibility(View.GONE);
                    txtNoRecord.setVisibility(View.VISIBLE);
                    sortAndFilter.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Joins every error into one numbered message, for example ["A","B"] gives "  1: A \n  2: B
     * \n".
     */
    @Subscribe
    public void onEvent(BaseResponse response) {
        if (response.getErrorList() != null && response.getErrorList().length > 0) {
            String error = "";
            for (int i = 0; i < response.getErrorList().length; i++) {
                error = error + "  " + (i + 1) + ": " + response.getErrorList()[i] + " \n";
            }

            showSnackbar(error);
        }
    }

    /**
     * Formats cart errors the same way as onEvent(BaseResponse).
     */
    @Subscribe
    public void onEvent(AddtoCartResponse response) {
        if (response.getErrorList() != null && response.getErrorList().length > 0) {
            String error = "";
            for (int i = 0; i < response.getErrorList().length; i++) {
                error = error + "  " + (i + 1) + ": " + response.getErrorList()[i] + " \n";
            }

            showSnackbar(error);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
