/*
 * A filter screen for a product list: a 0–100 range slider mapped onto the products' price range,
 * specification groups built from the unfiltered items, and a searchable option list for the
 * chosen group. Picks accumulate in selectedOptions and are mirrored into the application object
 * (filterOptions, filterMinProgress/filterMaxProgress, filterPrice, filterResult) so they survive
 * reopening. initViews runs from onViewCreated, after ButterKnife binding, and reads products from
 * the FilterMainActivityNew host. Apply turns the selected options into a FilterResult, returns it
 * with the price string through result code 1000, and finishes the activity.
 */
package com.quarizo.onestopkitchen.mvp.ui.filterupdatedui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.quarizo.onestopkitchen.application.MyApplication;
import com.quarizo.onestopkitchen.model.featureproduct.FilterItemsItem;
import com.quarizo.onestopkitchen.mvp.ui.filterupdatedui.FilterMainActivityNew;
import com.quarizo.onestopkitchen.mvp.ui.filterupdatedui.adapter.CategoriesAdapter;
import com.quarizo.onestopkitchen.mvp.ui.filterupdatedui.adapter.CategoriesListAdapter;
import com.quarizo.onestopkitchen.networking.response.ProductsResponse;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AppUtils;
import unnamed.FilterAttribute;
import unnamed.FilterFragmentListener;
import unnamed.FilterGroup;
import unnamed.FilterOption;
import unnamed.FilterResult;

/**
 * Views are bound by ButterKnife in onCreateView and released in onDestroyView, so bound fields
 * are only usable between those two callbacks.
 */
public class FilterFragmentUpdate extends Fragment implements CategoriesAdapter.CategorySelectListener, CategoriesListAdapter.ItemSelectListener {


    Context context;
    Unbinder unbinder;
    @BindView(R.id.btn_reset)
    Button btnReset;

    @BindView(R.id.rel_root)
    RelativeLayout relRoot;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    @BindView(R.id.range_seek_bar)
    RangeSeekBar rangeSeekBar;
    @BindView(R.id.rv_cate_list)
    RecyclerView rvCateList;
    @BindView(R.id.rv_cate)
    RecyclerView rvCate;
    @BindView(R.id.txt_min_price)
    TextView txtMinPrice;
    @BindView(R.id.txt_max_price)
    TextView txtMaxPrice;
    @BindView(R.id.edt_cate_search)
    EditText edtCateSearch;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.txt_cate)
    TextView txtCate;
    @BindView(R.id.img_arrow)
    ImageView imgArrow;

    @BindView(R.id.img_close)
    ImageView imgClose;

    @BindView(R.id.txt_no_record)
    CustomTextView noRecordFound;

    @BindView(R.id.lin_seek_bar)
    LinearLayout linSeekBar;

    @BindView(R.id.lin_price)
    LinearLayout linPrice;

    @BindView(R.id.lin_price_data)
    LinearLayout linPriceData;

    @BindView(R.id.imgh_view)
    ImageView imghView;


    /**
     * Options of the group currently open; buildOptionList rebuilds this same list in place.
     */
    ArrayList<FilterOption> currentOptions = new ArrayList<>(0);
    /**
     * Points at currentOptions after a category is chosen; it stays null until then.
     */
    List<FilterOption> categoryItems;

    /**
     * categoryChanged turns true on the first option toggle and decides which FilterResult
     * applyFilters sends back; resetData is sent as an extra and turns false again once the slider
     * or an option changes.
     */
    boolean categoryChanged = false, resetData;

    /**
     * Bounds of the product price range that the 0–100 slider is scaled onto; both stay 0 when the
     * response has no range.
     */
    Double minPriceValue = 0.0, maxPriceValue = 0.0;


    MyApplication app;

    CategoriesAdapter categoriesAdapter;
    CategoriesListAdapter categoriesListAdapter;
    /**
     * Starts as a copy-on-write list, but applyFilters may swap it for the application's own
     * filterOptions list.
     */
    List<FilterOption> selectedOptions = new CopyOnWriteArrayList<>();
    ProductsResponse productsResponse;
    /**
     * minProgress and maxProgress hold the rounded slider positions (0–100) that are saved on
     * apply.
     */
    int minProgress = 0, maxProgress = 0, categorySelectCount = 0;
    FilterFragmentListener listener;
    FilterMainActivityNew mainActivity;


    private void showNoRecord(boolean status) {
        if (status) {
            noRecordFound.setVisibility(View.VISIBLE);
            rvCateList.setVisibility(View.GONE);
        } else {
            noRecordFound.setVisibility(View.GONE);
            rvCateList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collapses the option list and search bar back to the group view and clears the group
     * highlight. The price row returns only when both price bounds are non-zero.
     */
    private void resetSearch() {

        edtCateSearch.setText("");
        imgArrow.setVisibility(View.VISIBLE);
        relSearch.setVisibility(View.GONE);
        categoriesAdapter.selectedPosition = -1;
        categoriesAdapter.notifyDataSetChanged();
        if (minPriceValue != 0 && maxPriceValue != 0) {
            linPriceData.setVisibility(View.VISIBLE);
        }
        txtCate.setTextColor(getResources().getColor(R.color.accent));
        rvCateList.setVisibility(View.GONE);

        // Focus is cleared and the keyboard hidden after a 100 ms delay, not at once.
        final Handler handler2 = new Handler();
        handler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                edtCateSearch.clearFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtCateSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 100);
    }

    /**
     * Drops from the app-wide list every entry whose name matches, ignoring case, a name in the
     * given list.
     */
    private void removeFromAppSelection(List<FilterOption> selectedOptions) {
        if (app.filterOptions != null) {
            for (FilterOption o : selectedOptions) {
                for (int i = 0; i < app.filterOptions.size(); i++) {
                    if (o.getOptionName().equalsIgnoreCase(app.filterOptions.get(i).getOptionName()))
                        app.filterOptions.remove(i);
                }
            }
        }
    }

    /**
     * Returns the slider to its full 0–100 span and rebuilds the group list from the unfiltered
     * items. When saved options exist they are cleared with filterResult set to null; otherwise an
     * empty FilterResult is stored.
     */
    private void resetFilters() {
        rangeSeekBar.setRange(0, 100);
        rangeSeekBar.setProgress(0, 100);
        resetSearch();
        // Set after resetSearch, so the reset flag travels in the next applyFilters intent.
        resetData = true;
        if (app.filterOptions != null) {
            app.filterOptions.clear();
            selectedOptions.clear();
            currentOptions.clear();
            app.filterResult = null;
            categoriesListAdapter.selectedIndex = -1;
            categoriesAdapter.setCategories(buildCategoryGroups(productsResponse.getNotFilteredItems()));
        } else {
            app.filterResult = new FilterResult();
            categoriesAdapter.setCategories(buildCategoryGroups(mainActivity.getProducts().getNotFilteredItems()));
            selectedOptions.clear();
        }

    }

    private void clearSearch() {
        edtCateSearch.setText("");
    }

    /**
     * Takes (max, min) in that order and snaps each slider position down to a tenth of the price
     * range before showing it as a formatted amount.
     */
    private void updatePriceLabels(float location, float location1) {
        try {
            // location1 is the lower handle, location the upper one, since every caller passes max
            // first.
            minProgress = Math.round(location1);
            maxProgress = Math.round(location);
            Double seekValueHigh = Double.parseDouble(String.valueOf(location1));
            Double seekValueMax = 100d / Double.valueOf(Double.parseDouble(String.valueOf(location)));
            int count = 10;

            Double maxValue = maxPriceValue;
            // Example: a range of 1000–6000 gives a step of 500; slider positions 37 and 84 divide
            // to 3 and 8, so the labels read 2500 and 5000.
            Double stepSize = (maxPriceValue - minPriceValue) / (count);
            // Integer division by 10 makes the label change only every ten slider units, and
            // position 100 gives exactly maxPriceValue.
            Double j = (minPriceValue + stepSize * (double) (minProgress / 10));
            Double k = (minPriceValue + stepSize * (double) (maxProgress / 10));

            txtMinPrice.setText(
                    formatPrice(AppUtils.formatAmountSpannable(txtMinPrice.getTextSize(), String.valueOf(j.intValue()), 0)
                    ));
            txtMaxPrice.setText(formatPrice(
                    AppUtils.formatAmountSpannable(txtMaxPrice.getTextSize(), String.valueOf(k.intValue()), 0)
            ));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the price range and products from the host, builds the adapters, then restores the
     * slider and wires the slider and search listeners.
     */
    private void setupFilters() {

        imgClose.setVisibility(View.GONE);
        productsResponse = mainActivity.getProducts();

        // Without a price range both bounds become 0 and the price section is hidden.
        if (productsResponse != null && productsResponse.getPriceRange() != null) {
            minPriceValue = productsResponse.getPriceRange().getFrom();
            maxPriceValue = productsResponse.getPriceRange().getTo();
        } else {
            minPriceValue = maxPriceValue = 0.0;
            linPrice.setVisibility(View.GONE);
        }

        setupAdapters();
        resetSearch();

        // Saved progress of 0/0 is treated as "never applied", so the slider starts fully open at
        // 0–100.
        if (app.filterMinProgress == 0 && app.filterMaxProgress == 0) {
            updatePriceLabels(100, 0);
            rangeSeekBar.setProgress(0, 100);
        } else {
            rangeSeekBar.setProgress(app.filterMinProgress, app.filterMaxProgress);
            updatePriceLabels(app.filterMaxProgress, app.filterMinProgress);
        }
        rangeSeekBar.setRange(0, 100);
        rangeSeekBar.setIndicatorTextDecimalFormat("0");

        // Each slider move rewrites both price labels and clears the reset flag.
        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                updatePriceLabels(max, min);
                resetData = false;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
        // The watcher is attached after resetSearch, so the initial text clear does not run it.
        edtCateSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Case-insensitive substring match over the open group's options; no match shows
                // the "no record" view instead of the list.
                if (editable.toString().length() > 0) {
                    imgClose.setVisibility(View.VISIBLE);
                    ArrayList<FilterOption> filterOptionList = new ArrayList<>(0);
                    for (FilterOption d : categoryItems) {
                        if (d.getOptionName().toLowerCase().contains(editable.toString().toLowerCase())) {
                            filterOptionList.add(d);
                        }
                    }

                    if (filterOptionList.size() > 0) {
                        showNoRecord(false);
                        categoriesListAdapter.refreshItems(filterOptionList, "");
                    } else {

                        showNoRecord(true);
                    }
                } else {
                    // Empty text restores the full option list of the open group.
                    imgClose.setVisibility(View.GONE);
                    showNoRecord(false);
                    categoriesListAdapter.refreshItems(categoryItems, "");
                }
            }
        });
    }

    /**
     * The host must implement FilterFragmentListener, otherwise attaching fails with a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FilterFragmentListener) {
            listener = (FilterFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement FilterFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public
    View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filters_update, container, false);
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
        listener = null;
    }

    /**
     * The listener is set in onAttach and cleared in onDetach, so the title is set while attached.
     */
    @Override
    public void onResume() {
        super.onResume();
        listener.setTitle(getString(R.string.filter));
    }

    /**
     * The price row also acts as a "back to groups" control by closing the option search.
     */
    @OnClick({R.id.btn_apply, R.id.btn_reset, R.id.img_close, R.id.lin_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_price:
                resetSearch();
                break;
            case R.id.btn_apply:
                applyFilters(true);
                break;
            case R.id.btn_reset:
                resetFilters();
                break;
            case R.id.img_close:
                clearSearch();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Merges this session's picks with the saved ones, dedupes them, and builds the result. When
     * applyBtnClicked is false the app-wide state is left untouched except for the merge steps,
     * but the intent is still returned and the activity finished.
     */
    public void applyFilters(boolean applyBtnClicked) {
        try {
            String selectedPrice;
            Intent intent = new Intent();

            // With local picks, saved entries sharing their names are dropped unless an option was
            // toggled, then all saved entries are appended so earlier choices are kept.
            if (selectedOptions.size() > 0) {
                if (app.filterOptions == null) {
                    app.filterOptions = new ArrayList<>();
                } else {
                    if (!categoryChanged)
                        removeFromAppSelection(selectedOptions);
                    selectedOptions.addAll(app.filterOptions);
                    if (applyBtnClicked)
                        app.filterOptions.clear();
                }
            } else {
                if (app.filterOptions == null)
                    app.filterOptions = new ArrayList<>();
                // With no local picks the saved list itself is used; on apply the app gets a fresh
                // list, so the loop below rebuilds it from the old one.
                selectedOptions = app.filterOptions;
                if (applyBtnClicked)
                    app.filterOptions = new ArrayList<>(0);
            }

            //filter duplicates from the list before adding
            List<FilterOption> finalOption = distinctOptions(selectedOptions);

            // Only selected options are written back to the app, and only on apply.
            for (FilterOption f : finalOption) {
                if (f.isSelected() && applyBtnClicked) {
                    app.filterOptions.add(f);
                }
            }

            // Slider positions are saved so setupFilters can restore them next time.
            if (applyBtnClicked) {
                app.filterMaxProgress = maxProgress;
                app.filterMinProgress = minProgress;
            }

            try {
                // The price is parsed back from the label text by removing the " MMK" suffix and
                // commas, e.g. "2,500 MMK" and "5,000 MMK" give "2500.0-5000.0".
                Double min = Double.parseDouble(txtMinPrice.getText().toString().replace(" MMK", "").replace(",", ""));
                Double max = Double.parseDouble(txtMaxPrice.getText().toString().replace(" MMK", "").replace(",", ""));
                selectedPrice = min + "-" + max;
                if (applyBtnClicked) {
                    app.filterPrice = selectedPrice;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any parse failure, for example an unexpected label format, falls back to "0-0".
                selectedPrice = "0-0";
                if (applyBtnClicked) {
                    app.filterPrice = "0-0";
                }

            }

            FilterResult result = new FilterResult();

            List<FilterAttribute> attributeList = new ArrayList<>();
            // Each selected option matches every unfiltered item with the same option name,
            // ignoring case, so one option can add one attribute per matching product.
            if (finalOption.size() > 0) {
                for (FilterOption f : finalOption) {
                    for (FilterItemsItem item : productsResponse.getNotFilteredItems()) {

                        //compare the items to check which are selected
                        if (f.getOptionName().equalsIgnoreCase(item.getSpecificationAttributeOptionName())
                                && f.isSelected()) {
                            //add the selected ones to results
                            FilterAttribute filterAttribute = new FilterAttribute();
                            filterAttribute.setAttributeName(item.getSpecificationAttributeName());
                            filterAttribute.setOptionName(item.getSpecificationAttributeOptionName());
                            filterAttribute.setSelected(true);
                            filterAttribute.setProductId(item.getProductId());
                            filterAttribute.setFilterId(item.getFilterId());
                            attributeList.add(filterAttribute);
                        }
                    }
                }
            }

            result.setSelections(attributeList);
            // Stored as the app-wide result only when an option was toggled and the apply button
            // was pressed.
            if (categoryChanged && applyBtnClicked) {
                app.filterResult = result;
            }

            intent.putExtra("price", selectedPrice);
            intent.putExtra("applyBtnClicked", applyBtnClicked);
            intent.putExtra("resetData", resetData);
            // Without toggles the freshly built result is sent; after toggles the stored
            // app.filterResult is sent, which is this result only on apply.
            if (!categoryChanged) {
                intent.putExtra("category", result);
            } else {
                intent.putExtra("category", app.filterResult);
            }

            // Result code 1000 with price, flags and category extras goes to the host before it is
            // finished.
            mainActivity.setResult(1000, intent);
            Objects.requireNonNull(getActivity()).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private String formatPrice(Object amount) {
        return AppUtils.toSafeString(amount);
    }

    /**
     * Groups items by specification attribute name, in order of first appearance. Example: items
     * (Color, Red), (Size, L), (Color, Blue) give Color[Red, Blue] and Size[L].
     */
    private List<FilterGroup> buildCategoryGroups(List<FilterItemsItem> items) {
        List<FilterGroup> groups = new ArrayList<>();
        // LinkedHashSet keeps first-seen order while dropping repeated names; this check is
        // case-sensitive.
        Set<String> set = new LinkedHashSet<>();
        // Add the names in order, avoiding duplicate entries
        for (FilterItemsItem item : items) {
            set.add(item.getSpecificationAttributeName());
        }
        List<String> uniqueNamesList = new ArrayList<>(set);

        for (int i = 0; i < uniqueNamesList.size(); i++) {
            List<FilterOption> options = new ArrayList<>();
            FilterGroup group = new FilterGroup();
            group.setName(uniqueNamesList.get(i));
            // Members are collected with a case-insensitive match, and every match becomes a new
            // FilterOption carrying the item's ids.
            for (FilterItemsItem item : items) {
                if (uniqueNamesList.get(i).equalsIgnoreCase(item.getSpecificationAttributeName())) {
                    FilterOption option = new FilterOption();
                    option.setFilterId(item.getFilterId());
                    option.setProductId(item.getProductId());
                    option.setAttributeName(uniqueNamesList.get(i));
                    option.setOptionName(item.getSpecificationAttributeOptionName());
                    options.add(option);
                    group.setOptions(options);
                }
            }
            groups.add(group);
        }
        return groups;
    }

    /**
     * Rewrites the given list in place to one new option per distinct name and returns that same
     * list. Each new option takes its selected flag from the list that collectSelectedOptions
     * returns, and the last name match wins.
     */
    private List<FilterOption> buildOptionList(ArrayList<FilterOption> filterOption, boolean applyBtnClicked) {
        Set<String> set = new LinkedHashSet<>();
        // Unique option names in order, with the first letter capitalised
        for (FilterOption item : filterOption) {
            // Names are capitalised before deduping, so "red" and "Red" collapse to one "Red"
            // entry.
            set.add(item.getOptionName().substring(0, 1).toUpperCase() + item.getOptionName().substring(1));
        }
        // Cleared only after the names are gathered, since the loop above reads from this same
        // list.
        filterOption.clear();
        List<String> uniqueOptionList = new ArrayList<>(set);

        for (int i = 0; i < uniqueOptionList.size(); i++) {
            FilterOption option = new FilterOption();
            option.setOptionName(uniqueOptionList.get(i));

            // collectSelectedOptions is called once for each distinct name, so on a true flag its
            // side effect repeats for every name.
            for (FilterOption o : collectSelectedOptions(uniqueOptionList, i, applyBtnClicked))
                if (uniqueOptionList.get(i).equalsIgnoreCase(o.getOptionName())) {
                    option.setSelected(o.isSelected());
                }
            filterOption.add(option);
        }

        return filterOption;

    }

    /**
     * On true, copies saved entries that share the i-th name into selectedOptions and returns the
     * saved list. On false, returns selectedOptions unchanged.
     */
    private List<FilterOption> collectSelectedOptions(List<String> uniqueOptionList, int i, boolean applyBtnClicked) {
        if (app.filterOptions != null) {
            for (FilterOption o : app.filterOptions) {
                if (uniqueOptionList.get(i).equalsIgnoreCase(o.getOptionName())) {
                    if (applyBtnClicked) {
                        selectedOptions.add(o);
                    }
                }
            }
        }

        // The flag only picks the source list here; it does not mean the apply button was pressed.
        if (!applyBtnClicked) {
            return selectedOptions;
        } else {
            return app.filterOptions != null ? app.filterOptions : new ArrayList<>();
        }
    }

    /**
     * Opens a group: hides the price row, shows the search bar and option list, and loads the
     * group's options.
     */
    @Override
    public void onCategorySelected(FilterGroup category) {
        categorySelectCount++;
        linPriceData.setVisibility(View.GONE);
        txtCate.setTextColor(getResources().getColor(R.color.black));
        imgArrow.setVisibility(View.GONE);
        rvCateList.setVisibility(View.VISIBLE);
        relSearch.setVisibility(View.VISIBLE);

        currentOptions.clear();
        categoriesListAdapter.selectedIndex = -1;
        edtCateSearch.setText("");
        currentOptions.addAll(category.getOptions());

        // The first pass seeds selectedOptions from the saved app options and marks options
        // selected as saved.
        buildOptionList(currentOptions, true);
        // categoryItems shares the currentOptions list, so the second rebuild below also updates
        // it.
        categoryItems = currentOptions;

        // The second pass marks options from the session's picks, which now include the seeded
        // saved ones.
        categoriesListAdapter.updateItems(buildOptionList(currentOptions, false), category.getName());
    }


    /**
     * Dedupes by FilterOption equality and keeps the first occurrence order.
     */
    private List<FilterOption> distinctOptions(List<FilterOption> options) {
        Set<FilterOption> set = new LinkedHashSet<>(options);
        return new ArrayList<>(set);
    }

    /**
     * The group adapter needs productsResponse, so this must run after setupFilters has read it
     * from the host.
     */
    private void setupAdapters() {

        //Categories List
        categoriesListAdapter = new CategoriesListAdapter(getContext(),
                this);
        rvCateList.setLayoutManager(new LinearLayoutManager(context));
        rvCateList.setAdapter(categoriesListAdapter);

        //Category
        categoriesAdapter = new CategoriesAdapter(getContext(), this,
                buildCategoryGroups(productsResponse.getNotFilteredItems()));
        rvCate.setLayoutManager(new LinearLayoutManager(context));
        rvCate.setAdapter(categoriesAdapter);

    }

    /**
     * Does nothing when no view in the activity holds focus.
     */
    public void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Toggles an option's selected flag, keeps selectedOptions in step, and writes the option back
     * into the open group's list.
     */
    @Override
    public void onItemSelected(FilterOption model, String name, int type) {
        // Any toggle makes applyFilters send the stored app result and merge saved picks
        // differently.
        categoryChanged = true;
        resetData = false;
        if (edtCateSearch.getText().toString().length() > 0 && categoriesListAdapter.items.size() > 0) {
            int position = 0;
            // Finds the last index whose name matches, ignoring case; it stays 0 when nothing
            // matches.
            for (int i = 0; i < categoryItems.size(); i++) {
                if (categoryItems.get(i).getOptionName().equalsIgnoreCase(model.getOptionName()))
                    position = i;
            }

            // Saved entries with names already in the session's picks are dropped before toggling,
            // so the session's copy takes precedence.
            removeFromAppSelection(selectedOptions);
            // Deselecting removes every pick with the same name; selecting appends the model
            // itself.
            if (model.isSelected()) {
                model.setSelected(false);
                for (int j = 0; j < selectedOptions.size(); j++) {
                    if (selectedOptions.get(j).getOptionName().equalsIgnoreCase(model.getOptionName())) {
                        selectedOptions.get(j).setSelected(false);
                        selectedOptions.remove(j);
                    }
                }
            } else {
                model.setSelected(true);
                selectedOptions.add(model);
            }

            // While a search is active, only a redraw is requested so the filtered list stays on
            // screen.
            categoryItems.set(position, model);
            categoriesListAdapter.notifyDataSetChanged();

        } else {
            int position = 0;
            for (int i = 0; i < categoryItems.size(); i++) {
                if (categoryItems.get(i).getOptionName().equalsIgnoreCase(model.getOptionName()))
                    position = i;
            }
            removeFromAppSelection(selectedOptions);

            if (model.isSelected()) {
                model.setSelected(false);
                for (int j = 0; j < selectedOptions.size(); j++) {
                    if (selectedOptions.get(j).getOptionName().equalsIgnoreCase(model.getOptionName())) {
                        selectedOptions.get(j).setSelected(false);
                        selectedOptions.remove(j);
                    }
                }
            } else {
                model.setSelected(true);
                selectedOptions.add(model);
            }
            // With no search text the adapter is reloaded with the full group list.
            categoryItems.set(position, model);
            categoriesListAdapter.refreshItems(categoryItems, "");
        }
    }

    /**
     * The host is cast to FilterMainActivityNew and the application to MyApplication, so both
     * casts must hold before setupFilters reads products and saved state.
     */
    private void initViews() {
        mainActivity = (FilterMainActivityNew) getActivity();
        app = (MyApplication) getContext().getApplicationContext();
        setupFilters();
        hideKeyboard();
    }

}
