/*
 * Shows the recently viewed products passed in through the fragment arguments as a two-column
 * grid, and lets the user add each one to or remove it from the wishlist. onCreate reads the list,
 * onCreateView binds the views, and onViewCreated builds the adapter. The adapter calls back into
 * callAddWishListApi, removeWishlist and productClick. The two wishlist calls store the product id
 * in selectedProductId and queue a request. The EventBus handlers, active between onStart and
 * onStop, then use that same id in updateWishlistFlag to flip the flag both in the stored wishlist
 * and in the shown list.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.snackbar.Snackbar;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.KeyValuePair;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.networking.Api;
import com.quarizo.onestopkitchen.networking.BaseResponse;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.response.AddtoCartResponse;
import com.quarizo.onestopkitchen.ui.adapter.ProductAdapterRecent;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import com.google.gson.Gson;
import unnamed.PreferenceService;
import unnamed.AppUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.google.gson.reflect.TypeToken;

public class RecentViewAllFragment extends Fragment implements ProductAdapterRecent.RecentProductClick {

    @BindView(R.id.rv_view_all)
    public RecyclerView rvViewAll;

    @BindView(R.id.rel)
    public RelativeLayout rel;

    @BindView(R.id.grid_view)
    public ImageView gridView;

    @BindView(R.id.image1)
    public ImageView image1;

    @BindView(R.id.image2)
    public ImageView image2;

    @BindView(R.id.grid_view_border)
    public View gridViewBorder;

    @BindView(R.id.tv_filter)
    public CustomTextView tvFilter;

    @BindView(R.id.tv_popularity)
    public CustomTextView tvPopularity;

    @BindView(R.id.imgBtn_viewtype)
    public ImageButton imgBtnViewtype;

    @BindView(R.id.tv_category_name)
    public CustomTextView tvCategoryName;

    @BindView(R.id.rl_filter)
    public RelativeLayout rlFilter;

    @BindView(R.id.rl_sortby)
    public RelativeLayout rlSortby;

    @BindView(R.id.txt_total)
    public TextView txtTotal;

    @BindView(R.id.txt_norecord)
    public TextView txtNorecord;


    public List<ProductModel> productList;

    @BindView(R.id.bottomsheet)
    public BottomSheetLayout bottomsheet;

    public ProductAdapterRecent adapter;
    /**
     * -1 means no product has been chosen yet. Each wishlist call overwrites this value. The reply
     * handlers read it later, so a second call made before the first reply arrives redirects the
     * update.
     */
    public long selectedProductId = -1;


    public RecentViewAllFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the "data" argument is absent, productList stays null. refreshProductGrid then
            // takes its non-empty branch.
            productList = (List<ProductModel>) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_recent_view_all, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times in the fragment's life, and EventBus refuses to register the
        // same subscriber twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistering in onStop, the mirror of onStart, stops replies from updating this
        // fragment while it is not visible.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(AddtoCartResponse response) {
        if (response!=null&&response.isSuccess()) {
            updateWishlistFlag(true);
        } else if (response.getErrorList() != null && response.getErrorList().length > 0) {
            String errorMsg = "";
            for (int i = 0; i < response.getErrorList().length; i++) {
                errorMsg = errorMsg + "  " + (i + 1) + ": " + response.getErrorList()[i] + " \n";
            }
            showSnackbar(errorMsg);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((FragmentActivity) getActivity()).setTitle(getString(R.string.recently_view));
        refreshProductGrid();
    }

    public final void refreshProductGrid() {
        // A new adapter is built on every call and gets the current root view.
        adapter = new ProductAdapterRecent(getContext(), this,getView());
        rvViewAll.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvViewAll.setAdapter(adapter);
        adapter.loadData(productList);
        // Only an empty, non-null list shows the no-record text. A null list shows the grid and
        // the total.
        if (productList != null && productList.size() == 0) {
            txtNorecord.setVisibility(View.VISIBLE);
            txtTotal.setVisibility(View.GONE);
            rvViewAll.setVisibility(View.GONE);
        } else {
            txtNorecord.setVisibility(View.GONE);
            txtTotal.setVisibility(View.VISIBLE);
            rvViewAll.setVisibility(View.VISIBLE);
        }
    }

    public void showSnackbar(String msg) {
        // Objects.requireNonNull throws a NullPointerException if this is called while the
        // fragment has no view.
        Snackbar.make(Objects.requireNonNull(getView()), msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void callAddWishListApi(long productId) {
        selectedProductId = productId;

        List<KeyValuePair> keyValuePairs = new ArrayList<>();
        KeyValuePair keyValuePair = new KeyValuePair();
        // For product 42 the key is "addtocart_42.EnteredQuantity" and the value is "1", so one
        // unit is requested.
        keyValuePair.setKey("addtocart_" + selectedProductId + ".EnteredQuantity");
        keyValuePair.setValue("1");
        keyValuePairs.add(keyValuePair);

        RetroClient.getApi().addProductIntoCart(selectedProductId, Api.shoppingCartTypeWishlist, keyValuePairs).enqueue(new CustomCB<>(getView()));
    }

    @Override
    public void removeWishlist(long productId) {
        selectedProductId = productId;
        // The id is sent as a string, unlike the add request, which takes the long directly.
        RetroClient.getApi().removeProductFromWishList(String.valueOf(selectedProductId), "2").enqueue(new CustomCB<>(getView()));

    }

    @Override
    public void productClick(ProductModel productModel) {
        // The product is handed over through a static field. It must be set before the
        // transaction, so the new detail fragment finds it when it starts.
        ProductDetailFragment.selectedProduct = productModel;
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.container, new ProductDetailFragment());
        // Adding the transaction to the back stack means the back button returns to this grid.
        ft.addToBackStack(null);
        ft.commit();
    }

    @Subscribe
    public void onEvent(BaseResponse response) {
        // The replies of other calls are BaseResponse subclasses and reach this handler too; only
        // the removal's own reply counts.
        if (response.getClass() != BaseResponse.class) return;
        // Only status 200 counts as a successful removal. Any other status with errors shows them
        // in the same numbered format as the add reply.
        if (response.getStatusCode()==200) {
            updateWishlistFlag(false);
        } else if (response.getErrorList() != null && response.getErrorList().length > 0) {
            String errorMsg = "";
            for (int i = 0; i < response.getErrorList().length; i++) {
                errorMsg = errorMsg + "  " + (i + 1) + ": " + response.getErrorList()[i] + " \n";
            }
            showSnackbar(errorMsg);
        }
    }

    // Sets the wishlist flag of the selected product in the stored list and the recently viewed list, then reloads the adapter
    public final void updateWishlistFlag(boolean isFlag) {
        String wishlistDataStr = PreferenceService.getInstance().getString(PreferenceService.WISHLIST_KEY);
        // A missing or empty stored list skips the stored update.
        if (!AppUtils.toSafeString(wishlistDataStr).isEmpty()) {
            Type type = new TypeToken<List<ProductModel>>() {
            }.getType();
            // The parsed list is a local that hides the field of the same name. Only this copy,
            // with the flag changed, is written back to preferences.
            List<ProductModel> productList = new Gson().fromJson(wishlistDataStr, type);
            List<ProductModel> wishListDataUP = new ArrayList<>();
            for (ProductModel prdt : productList) {
                if (prdt.getId() == selectedProductId) {
                    prdt.setWishList(isFlag);
                }
                wishListDataUP.add(prdt);
            }
            // Every stored product is re-serialized, not just the changed one, so the whole list
            // replaces the old string.
            PreferenceService.getInstance().putString(PreferenceService.WISHLIST_KEY, new Gson().toJson(wishListDataUP));
        }
        // The objects in the shown list are separate from those parsed from preferences, so the
        // flag must be set here as well.
        if (productList != null) {
            for (ProductModel prdt : productList) {
                if (prdt.getId() == selectedProductId) {
                    prdt.setWishList(isFlag);
                }
            }
        }
        // Outside the block above, productList is the field again, so the adapter reloads the
        // shown list with its updated flag.
        adapter.loadData(productList);
    }
}
