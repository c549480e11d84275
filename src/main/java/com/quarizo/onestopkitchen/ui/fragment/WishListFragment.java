/*
 * Loads the wish list from the server and shows it, or an empty-state layout when nothing is left.
 * loadWishList and addAllItemsToCart only enqueue requests with a CustomCB built on this
 * fragment's view. Their answers come back as CartProductListResponse events to onEvent, not as
 * return values. onEvent hides the loading shimmer, updates the app-wide cart count, replaces
 * wishList and builds a new adapter. wishList is the state these paths share: "add all" always
 * sends whatever the last response held.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.CartProduct;
import com.quarizo.onestopkitchen.model.KeyValuePair;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.response.CartProductListResponse;
import com.quarizo.onestopkitchen.ui.adapter.WishListAdapter;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.BaseFragment;

/**
 * The wish list: its products, each with remove and move to the cart, and "add all to cart".
 * Every change answers with the wish list that is left and the cart's item count.
 */
public class WishListFragment extends BaseFragment implements WishListAdapter.OnProductSelect {

    @BindView(R.id.btn_add_all_items_to_cart)
    public Button addAllItemsToCartBtn;
    @BindView(R.id.rclv_wish_list)
    public RecyclerView wishRecyclerList;
    @BindView(R.id.ll_noWishListItemLayout)
    public LinearLayout noItemLayoput;
    @BindView(R.id.btn_continue_shopping)
    public Button continueShopping;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerFrameLayout;

    /**
     * Replaced as a whole by each response in onEvent, never edited in place. It starts empty, so
     * "add all" before the first answer sends an empty list.
     */
    public List<CartProduct> wishList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wish_list, container, false);
        // The binding made here is released in onDestroyView, which sets the bound views back to
        // null; onEvent relies on that null to notice that the view is gone.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getString(R.string.my_wish_list));
        wishRecyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        addAllItemsToCartBtn.setOnClickListener(v -> addAllItemsToCart());
        continueShopping.setOnClickListener(v -> goBack());
        // The load starts only after the layout manager and click listeners are set, so the first
        // answer always finds a configured list.
        loadWishList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public final void loadWishList() {
        // The shimmer stays visible until onEvent stops it and hides it.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        // Nothing is shown from this call itself; the wish list appears when the answer reaches
        // onEvent.
        RetroClient.getApi().getWishList().enqueue(new CustomCB<>(getView()));
    }

    /**
     * One addtocart pair per wish-list line.
     */
    public final void addAllItemsToCart() {
        // Example: a wish list holding products 12 and 40 becomes [addtocart=12, addtocart=40],
        // the same key repeated with one product id per pair.
        List<KeyValuePair> lines = new ArrayList<>();
        for (CartProduct product : wishList) {
            KeyValuePair line = new KeyValuePair();
            line.setKey("addtocart");
            line.setValue(String.valueOf(product.getId()));
            lines.add(line);
        }
        // The list is not cleared locally; the server's answer carries the wish list that is left,
        // and onEvent shows it.
        RetroClient.getApi().addAllItemsToCartFromWishList(lines).enqueue(new CustomCB<>(getView()));
    }

    /**
     * The wish list as the server has it now, after a load, a removal or a move to the cart.
     */
    @Subscribe
    public void onEvent(CartProductListResponse response) {
        // An answer that arrives after onDestroyView finds the bound views null and is dropped
        // whole, so wishList and the cart count stay as they were.
        if (shimmerFrameLayout == null) {
            return;
        }
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(View.GONE);
        // The cart count is taken from every answer, including ones that carry errors.
        AppContext.setCartCount(response.getCount());
        // Only the first error text is shown, and the items below are still applied.
        if (response.getErrorList() != null && response.getErrorList().length > 0) {
            showToast(response.getErrorList()[0]);
        }
        // A missing items list counts as empty, so the empty-state layout is shown instead of a
        // list.
        wishList = response.getItems() != null ? response.getItems() : new ArrayList<>();
        boolean empty = wishList.isEmpty();
        // Exactly one of the empty layout and the list is visible, and the add-all button follows
        // the list.
        noItemLayoput.setVisibility(empty ? View.VISIBLE : View.GONE);
        wishRecyclerList.setVisibility(empty ? View.GONE : View.VISIBLE);
        addAllItemsToCartBtn.setVisibility(empty ? View.GONE : View.VISIBLE);
        // A new adapter is built on every answer, so the rows always show the current wishList
        // object.
        wishRecyclerList.setAdapter(new WishListAdapter(getActivity(), wishList, this, preferences, this));
    }

    @Override
    public void onItemSelect(int productId, String name) {
        // Only the id and the name are known here. ProductDetailFragment reads the product from a
        // static field, so that field must be set before the fragment is opened.
        ProductModel product = new ProductModel();
        product.setId(productId);
        product.setName(name);
        ProductDetailFragment.selectedProduct = product;
        openFragment(new ProductDetailFragment());
    }
}
