/*
 * Lists either products or manufacturer entries in a two-column grid, chosen by which response
 * arrives in the "data" argument. Products can be toggled to a single-column list, sorted from a
 * bottom sheet, and filtered by price and attribute options in FilterMainActivityNew, whose result
 * comes back through onActivityResult into applyFilterResult. Filtering draws from the "filter"
 * argument's product data, not the list on screen, builds a new list, and hands it to the product
 * adapter. The sort methods reorder the adapter's productList in place, so a chosen sort is
 * applied again whenever a filter result replaces that list. The adapters' callbacks add or remove
 * wishlist entries and open detail or product-list fragments in R.id.container.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.AvailableSortOption;
import com.quarizo.onestopkitchen.model.BaseProductModel;
import com.quarizo.onestopkitchen.model.Category;
import com.quarizo.onestopkitchen.model.DefaultPictureModel;
import com.quarizo.onestopkitchen.model.KeyValuePair;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.model.ProductPrice;
import com.quarizo.onestopkitchen.model.featureproduct.DataItem;
import com.quarizo.onestopkitchen.model.featureproduct.FeatureProductResponseModel;
import com.quarizo.onestopkitchen.model.filterslection.GroupDataItem;
import com.quarizo.onestopkitchen.model.filterslection.UserSelectionResponseModel;
import com.quarizo.onestopkitchen.mvp.ui.filterupdatedui.FilterMainActivityNew;
import com.quarizo.onestopkitchen.networking.Api;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.response.HomePageManufacturerResponse;
import com.quarizo.onestopkitchen.networking.response.HomePageProductResponse;
import com.quarizo.onestopkitchen.networking.response.ProductsResponse;
import com.quarizo.onestopkitchen.products.view.ProductListFragment;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;

import java.io.Serializable;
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

import unnamed.FilterAttribute;
import unnamed.FilterResult;
import unnamed.SortOptionHelper;
import com.google.gson.Gson;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;

public class FeatureViewAllFragment extends Fragment implements ViewAllAdapter.ViewAllAdapterListener, ViewAllAdapterFeature.ViewAllAdapterFeatureListener {

    public Unbinder binding;
    @BindView(R.id.rv_view_all)
    public RecyclerView rvViewAll;
    @BindView(R.id.grid_view)
    public ImageView gridView;
    @BindView(R.id.grid_view_border)
    public View gridViewBorder;
    @BindView(R.id.rel)
    public RelativeLayout rel;
    @BindView(R.id.txt_norecord)
    public TextView txt_norecord;

    @BindView(R.id.rl_filter)
    public RelativeLayout rl_filter;
    @BindView(R.id.rl_sortby)
    public RelativeLayout rl_sortby;
    @BindView(R.id.bottomsheet)
    public BottomSheetLayout bottomSheetLayout;

    /**
     * Set in onCreate when "data" holds product data; its list seeds the product adapter and is
     * the fallback list when filtering fails.
     */
    public HomePageProductResponse homePageProducts;
    /**
     * Set in onCreate for any other "data" value, including null; used only when homePageProducts
     * is absent.
     */
    public HomePageManufacturerResponse manufacturerResponse ;
    /**
     * Created in setupRecyclerView only in product mode; the sort methods reorder its productList
     * directly.
     */
    public ViewAllAdapter productAdapter;
    public ViewAllAdapterFeature featureAdapter;
    /**
     * False while the grid is shown, which is how setupRecyclerView starts; true while the
     * single-column list is shown.
     */
    public boolean gridMode;
    /**
     * Kept so toggleGridLayout can return to the same two-column manager instead of making a new
     * one.
     */
    public GridLayoutManager gridLayoutManager;
    /**
     * Read by the last loop of applyFilterResult: null stops that loop at the first product in the
     * price range, empty adds every product in range, non-empty adds only matching ids.
     */
    public ArrayList<Integer> selectedProductIds;
    /**
     * Drives the filter bar highlight in updateHighlightColors; set and cleared only by
     * applyFilterResult.
     */
    public boolean filterApplied=false;
    /**
     * Blocks a second launch of the filter screen. Any result for request code 1000 clears it,
     * whatever its result code.
     */
    public boolean filterOpen=false;
    /**
     * One entry per attribute name picked in the filter screen, each holding the picked options
     * with their product ids; rebuilt on every filter result.
     */
    public ArrayList<UserSelectionResponseModel> userSelections;

    @Override
    public void onFavoriteAdded(long productId) {
        List<KeyValuePair> pairs = new ArrayList<>();

        KeyValuePair pair = new KeyValuePair();

        pair.setKey("addtocart_" + String.valueOf(productId) + ".EnteredQuantity");
        pair.setValue("1");
        pairs.add(pair);

        RetroClient.getApi().addProductIntoCart(productId, Api.shoppingCartTypeWishlist, pairs).enqueue(new CustomCB<>(rel));

    }

    @Override
    public void onFeatureClicked(Category product) {
        // The id passes through String.valueOf and Integer.parseInt, so an id beyond the int range
        // throws NumberFormatException here. The source tag sent along is the text
        // "HomePageFragmentfeature". Replacing the container and adding to the back stack lets
        // Back return to this list.
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in_dialog, R.anim.fade_out_dialog, R.anim.fade_in_dialog, R.anim.fade_out_dialog);
        transaction.replace(R.id.container,
                ProductListFragment.newInstanceWithSource(Integer.parseInt(String.valueOf(product.getId())), HomePageFragment.class.getSimpleName() + "feature", product.getName()));
        transaction.addToBackStack(null);
        transaction.commit();
    }


    @Override
    public void onFavoriteRemoved(long productId) {
        RetroClient.getApi().removeProductFromWishList(String.valueOf(productId), "2")
                .enqueue(new CustomCB<>(rel));
    }

    @Override
    public void onActivityResult(  int requestCode,   int resultCode, @Nullable Intent data) {
        // Only result code 1000 is treated as a filter result.
        if (requestCode == 1000)
            filterOpen=false;
        if (resultCode == 1000) {
            applyFilterResult(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Read from the "filter" argument; its product data is the pool that applyFilterResult filters
     * from.
     */
    public FeatureProductResponseModel featureProducts ;
    /**
     * Built from featureProducts in onCreate; supplies the sort options for the bottom sheet and
     * is what openFilter hands to the filter screen.
     */
    public ProductsResponse productsResponse;
    /**
     * Filter price bounds captured in openFilter and compared with the returned bounds; both stay
     * 0 until a price range has been read.
     */
    public int minPrice=0,maxPrice=0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // featureProducts is read whenever arguments exist, but only product mode derives
        // productsResponse from it.
        if (getArguments() != null) {
            final Serializable data = getArguments().getSerializable("data");
            featureProducts=(FeatureProductResponseModel) getArguments().getSerializable("filter");
            if (data instanceof HomePageProductResponse) {
                this.homePageProducts = (HomePageProductResponse) data;
                // Serializing featureProducts to JSON and parsing it back as ProductsResponse
                // copies every value whose JSON field name matches in both classes.
                String  json=new Gson().toJson(featureProducts);
                productsResponse =new Gson().fromJson(json,ProductsResponse.class);
                // Numbers the products by their position, so the first gets display order 0, the
                // second 1, and so on.
                for (int i = 0; i <   productsResponse .getProducts().size() ; i++) {
                    productsResponse .getProducts().get(i).setDisplayOrder(i);
                }
            } else {
                // Any other Serializable fails this cast with ClassCastException; a missing "data"
                // value leaves the field null.
                this.manufacturerResponse = (HomePageManufacturerResponse) data;
            }
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feature_view_all, container, false);

        this.binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here drops the view references so the bound fields are not used after the view
        // is gone.
        this.binding.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set custom title
        ((FragmentActivity) Objects.requireNonNull(getActivity())).setTitle(getString(R.string.feature_product));

        setupRecyclerView();
    }

    @Override
    public void onProductClicked(BaseProductModel product) {
        if (product != null) {
            openProductDetail(product);
        }
    }
    /**
     * Refilled from productsResponse each time the sort sheet opens; a row's position in the sheet
     * indexes this list.
     */
    public List<AvailableSortOption> sortOptions=new ArrayList<>();
    public ArrayAdapter<String> sortAdapter;
    /**
     * Row to pre-check when the sheet reopens; -1 checks nothing.
     */
    public int sortPosition=-1;
    /**
     * Same value as sortPosition once a row is picked; -1 means no sort has been chosen, which
     * keeps the sort bar white and makes applyFilterResult skip sorting.
     */
    public int selectedSortOption=- 1;
    /**
     * One click handler for the grid toggle, the sort bar and the filter bar. The sort bar is
     * hidden in manufacturer mode, so productAdapter exists whenever a sort click arrives.
     */
    @OnClick({R.id.grid_view,R.id.rl_sortby,R.id.rl_filter})
    public void showSortByView(final View v) {
        switch (v.getId()) {
            case R.id.grid_view:
                toggleGridLayout();
                break;
            case R.id.rl_sortby:
                if (productAdapter.getItemCount()>0)
                 showSortByDialog();
                else
                    Toast.makeText(getContext(), getString(R.string.no_orders_found), Toast.LENGTH_SHORT).show();
                break;
            case R.id.rl_filter:
                openFilter();
                break;
        }
    }

    /**
     * Shows the sort options as a single-choice list in the bottom sheet; the row position, not
     * the option value, is what sortProducts uses to choose the ordering.
     */
    public final void showSortByDialog() {
        sortOptions.clear();
        sortOptions.addAll(productsResponse.getAvailableSortOptions());
        if (sortOptions!=null){
            LinearLayout contentView = (LinearLayout) getLayoutInflater().inflate(R.layout.list_sort_by, bottomSheetLayout, false);
            ListView listView=(ListView) contentView.findViewById(R.id.lv_sortby);
            bottomSheetLayout.showWithSheetView(contentView);
             listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listView.setAdapter(sortAdapter = new ArrayAdapter<>(getContext(),
                    R.layout.simple_list_item_single_choice, SortOptionHelper.toNames(sortOptions)));
            // Restores the previous pick so the sheet shows the current sort as checked.
            if (sortPosition>=0) {
                listView.setItemChecked(sortPosition,true);
            }

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
                    String option=sortOptions.get(position).getValue();
                    sortPosition=position;
                    selectedSortOption=position;
                    //sort by position: 0-default, 1-a-z, 2-z-a, 3-low to high, 4-high to low and 5-newest first
                    productAdapter.loadData(sortProducts(position));
                    bottomSheetLayout.dismissSheet();
                    // Called after both positions are stored, so the sort bar turns gray on the
                    // first pick.
                    updateHighlightColors();

                }
            });
        }

    }
    public final void updateHighlightColors() {
        // Gray marks an active sort or filter and white an inactive one; each bar is set on every
        // call, so this can run after any state change.
        if (selectedSortOption==-1)
        rl_sortby.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        else
            rl_sortby.setBackgroundColor(getContext().getResources().getColor(R.color.light_gray));
        if (filterApplied)
            rl_filter.setBackgroundColor(getContext().getResources().getColor(R.color.light_gray));
        else
            rl_filter.setBackgroundColor(getContext().getResources().getColor(R.color.white));
    }

    /**
     * Re-sorts the adapter's current list with the stored sort and hands it back to the adapter;
     * applyFilterResult calls it after replacing productList.
     */
    public final void reloadSortedProducts() {
        productAdapter.loadData(sortProducts(selectedSortOption));
    }

    /**
     * Sorts productAdapter.productList in place and returns that same list. A position outside 0
     * to 5, such as -1, leaves the order as it is.
     */
    public final List<ProductModel> sortProducts(int posi) {
        String sort=""+posi;
        switch (posi) {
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
            default:

                break;
        }
        return productAdapter.productList;
    }
    /**
     * Opens only with at least one product and no filter screen already open; filterOpen is set
     * before the launch so a quick second tap is ignored.
     */
    public final void openFilter() {
        if (productsResponse!=null&&productsResponse.getProducts()!=null&&productsResponse.getProducts().size()>0&&!filterOpen) {
            Intent intent = new Intent(getContext(), FilterMainActivityNew.class);

            Bundle bundle = new Bundle();
            ((MainActivity)getActivity()).hideKeyboard();
            bundle.putSerializable("categoryId", productsResponse);
            // Letters, parentheses and commas are removed before parsing, so "Rs(1,250.60)"
            // becomes "1250.60" and rounds to 1251. Any other character left in the text, such as
            // a currency sign, makes parseDouble throw. Without a price range the previous bounds
            // stay.
            if (productsResponse.getPriceRange() != null) {
                minPrice= (int) Math.round(Double.parseDouble(String.valueOf(productsResponse.getPriceRange().getFrom()).replaceAll("[a-zA-Z(),]","")));
                maxPrice= (int) Math.round(Double.parseDouble(String.valueOf(productsResponse.getPriceRange().getTo()).replaceAll("[a-zA-Z(),]","")));
            }
            intent.putExtras(bundle);
            filterOpen=true;
            startActivityForResult(intent, 1000);
        }
    }
    /**
     * Rebuilds the product list from featureProducts using the returned price bounds and attribute
     * options, loads it into the adapter with the current sort, and updates the bar highlights.
     * Null data means nothing was applied and only clears filterApplied.
     */
    public final void applyFilterResult(Intent data) {
        if (data!=null){
            HashMap<String, String> pricerange = new HashMap<>(0);
            pricerange.put("pagenumber","1");
            // "price" must be present and hold two numbers joined by a single hyphen, so
            // "100-5000" gives chosenMin = 100 and chosenMax = 5000. A missing extra or a value without the
            // hyphen throws here, outside the try below.
            String s[] = data.getStringExtra("price").split("-");

            double chosenMin = Double.parseDouble(s[0]);
            double chosenMax = Double.parseDouble(s[1]);
            int roundedMin= (int) Math.round(chosenMin);
            int roundedMax= (int) Math.round(chosenMax);
            // Selections are grouped by attribute name. Names are kept once each in first-seen
            // order, and every selection whose name matches ignoring case joins the group.
            FilterResult category =(FilterResult)data.getSerializableExtra("category");
            // Any selected filter option marks the filter as applied. Without one, only a price
            // change counts. With bounds 100 to 5000 captured in openFilter, a returned "100-4000"
            // rounds to roundedMax = 4000 and marks it applied, while "100-5000" clears it.
            if ( category!=null && category.getSelections()!=null&& category.getSelections().size() > 0){
                filterApplied=true;
                LinkedHashSet<String> distincts = new LinkedHashSet<>();
                LinkedHashSet<String> nameLists = new LinkedHashSet<>();
                for (FilterAttribute filterItem : category.getSelections()) {
                    distincts.add(filterItem.getAttributeName());
                }
                for (FilterAttribute filterItem : category.getSelections()) {
                    nameLists.add(filterItem.getOptionName().substring(0,1).toUpperCase()+filterItem.getOptionName().substring(1));
                }


                userSelections = new ArrayList<>();
                for (String string : distincts) {
                    UserSelectionResponseModel model = new UserSelectionResponseModel();
                    model.setId(string);
                    List<GroupDataItem> dataItems = new ArrayList<>();

                    for (FilterAttribute fItem : category.getSelections()) {
                        if (string.equalsIgnoreCase(fItem.getAttributeName())) {
                            GroupDataItem groupDataItem = new GroupDataItem();
                            groupDataItem.setCateName(fItem.getAttributeName());
                            groupDataItem.setOptionName(fItem.getOptionName());
                            groupDataItem.setFilterId(fItem.getFilterId());
                            groupDataItem.setProductId(fItem.getProductId());
                            dataItems.add(groupDataItem);
                        }
                    }
                    model.setGroupData(dataItems);

                    userSelections.add(model);
                }
                String respons=new Gson().toJson(userSelections);

            }
            else {
                //filter happened, but filter options was not available or not selected
                if (maxPrice!=roundedMax||minPrice!=roundedMin)
                    filterApplied=true;
                else
                    filterApplied=false;
                // No option groups: the userSelections.size()==0 block below lists every product
                // within the price range, and earlier groups are dropped.
                userSelections = new ArrayList<>();
            }
            List<ProductModel> foundProductList = new ArrayList<>(0);
            LinkedHashSet<Integer> productIdsSet =  new LinkedHashSet<>();
            ArrayList<Integer> productIdsList = new ArrayList<>();
            List<Integer> tempList = new ArrayList<>();
            try{
                int sizeOfGroups = 0;
                // One group: the result is every product id picked in it. More groups: each
                // group's distinct ids go into tempList and sizeOfGroups counts the groups that
                // had any ids.
                if (userSelections.size() == 1) {
                    for (UserSelectionResponseModel selectionModel : userSelections) {
                        for (GroupDataItem groupDataItems : selectionModel.getGroupData()) {
                            productIdsSet.add(groupDataItems.getProductId());
                        }
                    }
                }
                else {
                    for (UserSelectionResponseModel selectionModel : userSelections) {
                        LinkedHashSet<Integer> pids = new LinkedHashSet<>();
                        for (GroupDataItem groupDataItems : selectionModel.getGroupData()) {
                            pids.add(groupDataItems.getProductId());
                        }
                        if (pids.size() > 0) {
                            ++sizeOfGroups;
                            tempList.addAll(pids);
                        }
                    }
                }
                if (userSelections.size() == 1) {
                    productIdsList = new ArrayList<>(productIdsSet);
                    // checking the product list retrieved from server;
                    for (DataItem serverProducts : featureProducts.getData()) {
                        double productPrice = serverProducts.getProductPrice().getPriceValue();
                        // The price test is inclusive at both ends and uses the unrounded chosenMin
                        // and chosenMax, not roundedMin and roundedMax.
                        if ((chosenMin <= productPrice && chosenMax >= productPrice) && productIdsList.size()>0) {
                            for (int i = 0; i < productIdsList.size(); i++) {
                                if (productIdsList.get(i) == serverProducts.getId()) {
                                    // Only id, name, image URL, short description, price and
                                    // created-on fields are copied into the new model. Display
                                    // order is not set here, and sortByDisplayOrder reads it.
                                    ProductModel productModel = new ProductModel();
                                    productModel.setId(serverProducts.getId());
                                    productModel.setName(serverProducts.getName());
                                    productModel.setCreatedOn(serverProducts.getCreatedOn());
                                    DefaultPictureModel model = new DefaultPictureModel();
                                    model.setImageUrl(serverProducts.getDefaultPictureModel().getImageUrl());
                                    productModel.setDefaultPictureModel(model);
                                    productModel.setShortDescription(serverProducts.getShortDescription());
                                    ProductPrice price = new ProductPrice();
                                    price.setDiscountPercentage(serverProducts.getProductPrice().getDiscountPercentage());
                                    price.setPrice(serverProducts.getProductPrice().getPrice());
                                    price.setPriceValue(serverProducts.getProductPrice().getPriceValue());
                                    price.setProductId(serverProducts.getId());
                                    productModel.setProductPrice(price);
                                    foundProductList.add(productModel);
                                }
                            }
                        }
                    }
                }
                else if(userSelections.size()==0){
                    for (DataItem serverProducts : featureProducts.getData()) {
                        double productPrice = serverProducts.getProductPrice().getPriceValue();
                        if ((chosenMin <= productPrice && chosenMax >= productPrice) ) {
                            ProductModel productModel = new ProductModel();
                            productModel.setId(serverProducts.getId());
                            productModel.setName(serverProducts.getName());
                            productModel.setCreatedOn(serverProducts.getCreatedOn());
                            DefaultPictureModel model = new DefaultPictureModel();
                            model.setImageUrl(serverProducts.getDefaultPictureModel().getImageUrl());
                            productModel.setDefaultPictureModel(model);
                            productModel.setShortDescription(serverProducts.getShortDescription());
                            ProductPrice price = new ProductPrice();
                            price.setDiscountPercentage(serverProducts.getProductPrice().getDiscountPercentage());
                            price.setPrice(serverProducts.getProductPrice().getPrice());
                            price.setPriceValue(serverProducts.getProductPrice().getPriceValue());
                            price.setProductId(serverProducts.getId());
                            productModel.setProductPrice(price);
                            foundProductList.add(productModel);

                        }
                    }
                }
                else {
                    // keep only the ids selected in every group
                    ArrayList<Integer> idDatas = new ArrayList<>();
                    // An id lands in idDatas only if it appears once in each non-empty group. With
                    // color ids {1,2,3} and size ids {2,3,4}, tempList is [1,2,3,2,3,4] and
                    // sizeOfGroups is 2, so ids 2 and 3 are kept.
                    HashSet<Integer> hSet = new HashSet<>(tempList);
                    for (Integer i : hSet) {
                        if (Collections.frequency(tempList, i) == sizeOfGroups) {
                            idDatas.add(i);
                        }
                    }
                    // checking the product list retrieved from server;
                    for (DataItem serverProducts : featureProducts.getData()) {
                        double productPrice = serverProducts.getProductPrice().getPriceValue();
                        if ((chosenMin <= productPrice && chosenMax >= productPrice) && idDatas.size()>0) {
                            for (int i = 0; i < idDatas.size(); i++) {
                                if (idDatas.get(i) == serverProducts.getId()) {
                                    ProductModel productModel = new ProductModel();
                                    productModel.setId(serverProducts.getId());
                                    productModel.setName(serverProducts.getName());
                                    productModel.setCreatedOn(serverProducts.getCreatedOn());
                                    DefaultPictureModel model = new DefaultPictureModel();
                                    model.setImageUrl(serverProducts.getDefaultPictureModel().getImageUrl());
                                    productModel.setDefaultPictureModel(model);
                                    productModel.setShortDescription(serverProducts.getShortDescription());
                                    ProductPrice price = new ProductPrice();
                                    price.setDiscountPercentage(serverProducts.getProductPrice().getDiscountPercentage());
                                    price.setPrice(serverProducts.getProductPrice().getPrice());
                                    price.setPriceValue(serverProducts.getProductPrice().getPriceValue());
                                    price.setProductId(serverProducts.getId());
                                    productModel.setProductPrice(price);
                                    foundProductList.add(productModel);
                                }
                            }
                        }
                    }
                }

                //adding products in the price range, limited to the selected ids if there are any
                for (DataItem serverProducts : featureProducts.getData()) {
                    double productPrice = serverProducts.getProductPrice().getPriceValue();
                    if ((chosenMin <= productPrice && chosenMax >= productPrice)) {
                        if (selectedProductIds == null) {
                            break; //no price only filter applied
                        }
                        else {
                            if (selectedProductIds.size() > 0) {
                                for (int i = 0; i < selectedProductIds.size(); i++) {
                                    if (selectedProductIds.get(i) == serverProducts.getId()) {
                                        ProductModel productModel = new ProductModel();
                                        productModel.setId(serverProducts.getId());
                                        productModel.setName(serverProducts.getName());
                                        productModel.setCreatedOn(serverProducts.getCreatedOn());
                                        DefaultPictureModel model = new DefaultPictureModel();
                                        model.setImageUrl(serverProducts.getDefaultPictureModel().getImageUrl());
                                        productModel.setDefaultPictureModel(model);
                                        productModel.setShortDescription(serverProducts.getShortDescription());
                                        ProductPrice price = new ProductPrice();
                                        price.setDiscountPercentage(serverProducts.getProductPrice().getDiscountPercentage());
                                        price.setPrice(serverProducts.getProductPrice().getPrice());
                                        price.setPriceValue(serverProducts.getProductPrice().getPriceValue());
                                        price.setProductId(serverProducts.getId());
                                        productModel.setProductPrice(price);
                                        foundProductList.add(productModel);
                                    }
                                }
                            }
                            else {
                                ProductModel productModel = new ProductModel();
                                productModel.setId(serverProducts.getId());
                                productModel.setName(serverProducts.getName());
                                productModel.setCreatedOn(serverProducts.getCreatedOn());
                                DefaultPictureModel model = new DefaultPictureModel();
                                model.setImageUrl(serverProducts.getDefaultPictureModel().getImageUrl());
                                productModel.setDefaultPictureModel(model);
                                productModel.setShortDescription(serverProducts.getShortDescription());
                                ProductPrice price = new ProductPrice();
                                price.setDiscountPercentage(serverProducts.getProductPrice().getDiscountPercentage());
                                price.setPrice(serverProducts.getProductPrice().getPrice());
                                price.setPriceValue(serverProducts.getProductPrice().getPriceValue());
                                price.setProductId(serverProducts.getId());
                                productModel.setProductPrice(price);
                                foundProductList.add(productModel);
                            }
                        }
                    }
                }
                // With no sort chosen the list is loaded as built; otherwise it becomes
                // productList first so the stored sort can reorder it before it is loaded.
                if (selectedSortOption==-1)
                    productAdapter.loadData(foundProductList);
                else{
                    productAdapter.productList=foundProductList;
                    reloadSortedProducts();
                }
            }
            catch (Exception e){
                // Any exception while building the list, such as a product without a price, shows
                // the full product list from the arguments instead. Parsing the price extra
                // happens before the try and is not caught here.
                e.printStackTrace();
                if (homePageProducts!=null&&homePageProducts.getData()!=null&&homePageProducts.getData().size()>0)
                    productAdapter.loadData(homePageProducts.getData());
            }

        }
        else {
            filterApplied=false;
        }
        // Runs for both null and non-null data, so the filter bar always matches filterApplied.
        updateHighlightColors();
    }

    public final void openProductDetail(BaseProductModel product) {
        // The product is passed through a static field before the fragment is added; a product
        // that is not a ProductModel throws ClassCastException here.
        ProductDetailFragment.selectedProduct = (ProductModel) product;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Uses add, not replace, so this fragment's view stays underneath the detail view, and
        // Back removes the detail fragment.
        transaction.add(R.id.container, new ProductDetailFragment());
        transaction.addToBackStack(null);
        transaction.commit();

    }

    public final void toggleGridLayout() {
        // The icon shows the layout the next tap will switch to: the grid icon while the list is
        // shown, the list icon while the grid is shown.
        if (!gridMode) {
            gridView.setImageResource(R.drawable.grid);
            gridMode = true;
            rvViewAll.setLayoutManager(new LinearLayoutManager(getActivity()));
            productAdapter.notifyDataSetChanged();
        } else {
            rvViewAll.setLayoutManager(gridLayoutManager);
            productAdapter.notifyDataSetChanged();
            gridView.setImageResource(R.drawable.list);
            gridMode = false;
        }
    }






    /**
     * Product data takes priority over manufacturer data. Only product mode gets productAdapter
     * and the stored gridLayoutManager that sorting, filtering and the layout toggle rely on.
     */
    public final void setupRecyclerView() {
        if (homePageProducts != null && homePageProducts.getData() != null && homePageProducts.getData().size() > 0) {
            this.productAdapter = new ViewAllAdapter(this,getContext(), homePageProducts.getData());
            this.gridLayoutManager = new GridLayoutManager(getContext(), 2);
            rvViewAll.setLayoutManager(gridLayoutManager);
            rvViewAll.setAdapter(productAdapter);
            // Nested scrolling is turned off so the list does not pass its scrolling on to a
            // scrolling parent.
            rvViewAll.setNestedScrollingEnabled(false);
        } else {
            if(manufacturerResponse!=null && manufacturerResponse.getData()!=null) {
                this.featureAdapter = new ViewAllAdapterFeature(this, getContext(), manufacturerResponse.getData());
                rvViewAll.setLayoutManager(new GridLayoutManager(getContext(), 2));
                rvViewAll.setAdapter(featureAdapter);
                rvViewAll.setNestedScrollingEnabled(false);
            }
            // Manufacturers have nothing to sort or filter: the sort / filter / grid bar is hidden.
            ((View) rl_sortby.getParent()).setVisibility(View.GONE);
        }
    }




    /**
     * Restores ascending displayOrder. Exceptions thrown while sorting are swallowed, so the list
     * keeps whatever order it reached.
     */
    public final void sortByDisplayOrder() {
        try {
            Collections.sort(productAdapter.productList, new Comparator<ProductModel>() {
                @Override
                public int compare(ProductModel s1, ProductModel s2) {
                    if (s1 == null) {
                        return 0;
                    }
                    return Integer.compare(s1.getDisplayOrder(),s2.getDisplayOrder());
                }
            });
        }catch (Exception e){

        }
    }

    /**
     * Newest first: createdOn has its "T" replaced by a space and is parsed with a pattern that
     * needs milliseconds; date2 is compared to date1 to reverse the order. Any value the pattern
     * rejects compares as equal to everything.
     */
    public final void sortByDate() {
        try {
            Collections.sort(productAdapter.productList, new Comparator<ProductModel>() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public int compare(ProductModel s1, ProductModel s2) {
                    if (s1 == null && s1.getProductPrice()==null) {
                        return 0;
                    }
                    String dateStart = s1.getCreatedOn();
                    String dateStop = s2.getCreatedOn();
                    dateStart = dateStart.replace("T"," ");
                    dateStop = dateStop.replace("T"," ");
                    Date date1 = null;
                    Date date2 = null;
                    try {
                        date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(dateStart);
                        date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(dateStop);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    return date2!=null&&date1!=null?date2.compareTo(date1):0;
                }
            });
        }catch (Exception e){

        }
    }

    /**
     * Orders by the numeric priceValue, not the display price text; for a descending sort the
     * arguments of Double.compare are swapped.
     */
    public final void sortByPrice(boolean lowToHigh) {
        try {
            Collections.sort(productAdapter.productList, new Comparator<ProductModel>() {
                @Override
                public int compare(ProductModel s1, ProductModel s2) {
                    if (s1 == null && s1.getProductPrice() == null)
                        return 0;
                    else {
                        if (lowToHigh)
                            return Double.compare(s1.getProductPrice().getPriceValue(), s2.getProductPrice().getPriceValue());
                        else
                            return Double.compare(s2.getProductPrice().getPriceValue(), s1.getProductPrice().getPriceValue());
                    }
                }
            });
        }catch (Exception e){

        }
    }

    /**
     * Case-insensitive name order; for Z to A the two names are swapped in the comparison. A null
     * name throws, and the catch leaves the list partly sorted.
     */
    public final void sortByName(boolean aToz) {
        try {
            Collections.sort(productAdapter.productList,new Comparator<ProductModel>() {
                @Override
                public int compare(ProductModel s1, ProductModel s2) {
                    if (s1 == null) {
                        return 0;
                    }
                    if (aToz)
                        return (s1.getName().compareToIgnoreCase(s2.getName()));
                    else
                        return (s2.getName().compareToIgnoreCase(s1.getName()));
                }
            });
        }catch (Exception e){

        }
    }



}
