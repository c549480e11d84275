/*
 * Shows product cards in a RecyclerView with a name, an image, a main price, a struck-through old
 * price, a discount badge, a "new" mark and a wish list toggle. Item clicks and toggle changes are
 * passed to a ProductActionListener only when the device connectivity check passes. Paging works
 * only with a GridLayoutManager: a scroll listener asks the LoadMoreListener for the next page
 * when the last visible row nears the end. The isLoading flag blocks further requests until
 * hideLoading is called. loadData replaces the whole list and appendData adds a fetched page to
 * it.
 */
package com.quarizo.onestopkitchen.products.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.loginuser.DeviceInformation;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ProductsFromSubcategoryAdapter extends RecyclerView.Adapter<ProductsFromSubcategoryAdapter.ShowCategoryProductsHolder> {

    public Context context;
    public List<ProductModel> products;
    public ProductActionListener listener;

    /**
     * totalPages must be known at construction time, since it caps paging. With any other layout
     * manager no scroll listener is added, so load-more never fires.
     */
    public ProductsFromSubcategoryAdapter(Context context, ProductActionListener listener,
                                          RecyclerView recyclerView, int totalPages) {
        this.context = context;
        products = new ArrayList<ProductModel>(0);
        new LinkedHashSet<>(0);
        this.listener = listener;
        this.totalPages = totalPages;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView
                    .getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = layoutManager.getItemCount();
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    // With threshold 3, 20 items and last visible position 17, the check 20 <= 20
                    // requests a page. At position 16 it gives 20 <= 19, so nothing happens.
                    if (!isLoading
                            && totalItemCount <= (lastVisiblePosition + visibleThreshold)) {
                        //Reach last item
                        if (currentPage < ProductsFromSubcategoryAdapter.this.totalPages) {
                            currentPage++;
                            if (loadMoreListener != null) {
                                loadMoreListener.onLoadMore(currentPage);
                            }
                            // The flag is set even when no LoadMoreListener is registered. It
                            // stays true until hideLoading, so the caller must call hideLoading
                            // after each page arrives, or no further page is requested.
                            isLoading = true;
                        }
                    }
                }
            });
        }
    }

    //Paging
    public int lastVisiblePosition;
    public int totalItemCount;
    public LoadMoreListener loadMoreListener;
    public int visibleThreshold = 3;
    public boolean isLoading = false;
    /**
     * Starts at 1 because the first page is assumed to be loaded already, so the first onLoadMore
     * call receives 2.
     */
    public int currentPage = 1;
    public int totalPages = 1;

    /**
     * Returns paging to its initial values without notifying the view. A following loadData shows
     * the new list.
     */
    public void reset() {
        visibleThreshold = 3;
        lastVisiblePosition = 0;
        totalItemCount = 0;
        isLoading = false;
        currentPage = 1;
        totalPages = 1;
        products = new ArrayList<ProductModel>(0);
        new LinkedHashSet<>(0);
    }

    /**
     * setEmptyState(true) is sent for a null or empty result, and setEmptyState(false) otherwise.
     */
    public void loadData(List<ProductModel> result) {
        if (result == null || result.size() == 0)
            listener.setEmptyState(true);
        else
            listener.setEmptyState(false);

        // The caller's list is stored as the backing list, not copied, so later appendData calls
        // add to that same list. A null result becomes an empty list, so getItemCount never
        // dereferences null.
        products = result != null ? result : new ArrayList<ProductModel>(0);
        notifyDataSetChanged();
    }

    /**
     * Expects a non-null list. It refreshes every row rather than only the inserted range.
     */
    public void appendData(List<ProductModel> result) {
        products.addAll(result);
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ShowCategoryProductsHolder viewHolder, @SuppressLint("RecyclerView") final int i) {

        viewHolder.pName.setText(products.get(i).getName());

        // The main price is chosen in one of three cases. A non-empty discounted price is shown as
        // the main price with the regular price struck out. Otherwise, if an old price exists, the
        // regular price is shown with the old price struck out. Otherwise the old-price view is
        // hidden.
        if (products.get(i).getProductPrice().getPriceWithDiscount() != null &&
                !products.get(i).getProductPrice().getPriceWithDiscount().isEmpty()) {
            viewHolder.productOldPrice.setVisibility(View.VISIBLE);
            viewHolder.productPrice.setText(AppUtils.formatAmountSpannable(viewHolder.productPrice.getTextSize(), products.get(i).getProductPrice().getPriceWithDiscount(), 0));
            viewHolder.productOldPrice.setText(products.get(i).getProductPrice().getPrice());
        } else if (products.get(i).getProductPrice().getOldPrice() != null) {
            viewHolder.productOldPrice.setVisibility(View.VISIBLE);
            viewHolder.productPrice.setText(AppUtils.formatAmountSpannable(viewHolder.productPrice.getTextSize(), products.get(i).getProductPrice().getPrice(), 0));
            viewHolder.productOldPrice.setText(products.get(i).getProductPrice().getOldPrice());
        } else {
            viewHolder.productPrice.setText(AppUtils.formatAmountSpannable(viewHolder.productPrice.getTextSize(), products.get(i).getProductPrice().getPrice(), 0));
            // The text is reset even on the hidden path, so a recycled row does not keep the
            // previous product's old price.
            viewHolder.productOldPrice.setText(products.get(i).getProductPrice().getOldPrice());
            viewHolder.productOldPrice.setVisibility(View.GONE);
        }

        // OR-ing in the flag leaves it unchanged when it is already set, so repeated binds are
        // harmless.
        viewHolder.productOldPrice.setPaintFlags(viewHolder.productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        Glide.with(context)
                .load(products.get(i).getDefaultPictureModel().getImageUrl())
                .apply(new RequestOptions())
                .into(viewHolder.pImage);

        if(viewHolder.gif_mark_new != null){
            // Visibility is set in both branches because holders are reused for different
            // products.
            if (products.get(i).getMarkAsNew()) {
                viewHolder.gif_mark_new.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(R.drawable.new_3)
                        .apply(new RequestOptions())
                        .into(viewHolder.gif_mark_new);
            } else {
                viewHolder.gif_mark_new.setVisibility(View.GONE);
            }
        }

        // The lambda captures the position at bind time. Every data change calls
        // notifyDataSetChanged, which rebinds the rows and keeps these positions current.
        viewHolder.itemView.setOnClickListener(v -> onProductClick(i, v));

        // A value of 0 hides the badge, and 15 is shown as "15 %".
        if (products.get(i).getProductPrice().getDiscountPercentage() != 0) {
            viewHolder.tvDiscountPercentage.setVisibility(View.VISIBLE);
            viewHolder.tvDiscountPercentage.setText(products.get(i).getProductPrice().getDiscountPercentage() + " %");
        } else {
            viewHolder.tvDiscountPercentage.setVisibility(View.GONE);
        }

        // The toggle is restored from the model so that a recycled row does not show the previous
        // product's state.
        viewHolder.wishList.setChecked(products.get(i).getWishList());

        viewHolder.wishList.setOnClickListener(v -> onWishListClick(viewHolder, i, v));
    }


    @Override
    public ShowCategoryProductsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false to attachToRoot leaves it to the RecyclerView to add the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_category_selected_products, parent, false);
        return new ShowCategoryProductsHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * The long id is cast to int for the listener.
     */
    private void onProductClick(int position, View v) {
        if (new DeviceInformation().getDeviceInfo().getCheckInterNet())
            listener.onItemClick((int) products.get(position).getId(), products.get(position).getName());
    }

    /**
     * When the click listener runs, the toggle has already flipped, so isChecked is the new state.
     * A checked toggle marks the model and calls addToWishList with type 2. An unchecked toggle
     * removes the item only when its id is nonzero. When offline, the toggle is forced back to
     * unchecked and the model is left unchanged.
     */
    private void onWishListClick(ShowCategoryProductsHolder holder, int position, View v) {
        if (new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
            if (holder.wishList.isChecked()) {
                products.get(position).setWishList(true);
                listener.addToWishList(products.get(position).getId(), 2);
            } else if (products.get(position).getId() != 0) {
                products.get(position).setWishList(false);
                listener.removeFromWishList(products.get(position).getId(), 2);
            }
        } else {
            holder.wishList.setChecked(false);

        }
    }

    public void showLoading() {
        isLoading = true;
    }

    public void hideLoading() {
        isLoading = false;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * ButterKnife.bind fills these fields from the row using the view binding class, so they are
     * non-null once construction has finished.
     */
    public class ShowCategoryProductsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_productImage)
        public ImageView pImage;

        @BindView(R.id.tv_products_name)
        public CustomTextView pName;

        @BindView(R.id.tv_product_Price)
        public TextView productPrice;

        @BindView(R.id.tv_product_OldPrice)
        public TextView productOldPrice;

        @BindView(R.id.tv_discount_percentage)
        public TextView tvDiscountPercentage;

        @BindView(R.id.button_favorite_category)
        public ToggleButton wishList;

        @BindView(R.id.gif_mark_new)
        public ImageView gif_mark_new;

        public ShowCategoryProductsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * setEmptyState is called from loadData, and the wish list calls always pass type 2 from this
     * adapter.
     */
    public interface ProductActionListener {
        void onItemClick(int id, String name);

        void addToWishList(long id, int type);

        void removeFromWishList(long id, int type);

        void setEmptyState(boolean show);
    }

    /**
     * Receives the page number that has just been incremented, which is 2 or higher.
     */
    public interface LoadMoreListener {
        void onLoadMore(int currentPage);
    }
}
