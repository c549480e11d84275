/*
 * Shows a grid of products in a RecyclerView and passes user actions to a ProductActionListener. A
 * bind fills a card with name, prices, image, new badge, discount and wish state, and wires card
 * and wish clicks back to the listener. Paging lives in page, totalCount and hasMore: binding the
 * last row asks the listener for the current page, the caller answers with setProductPage, which
 * replaces the list and advances page, and resetPaging starts the count over.
 */
package com.quarizo.onestopkitchen.ui.searchadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.loginuser.DeviceInformation;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.utils.CustomTextView;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class SearchAdapterNew extends RecyclerView.Adapter<SearchAdapterNew.ItemViewHolder> {

    public Context context;
    /**
     * Replaced wholesale by setProductPage or loadData; the caller's list is kept by reference,
     * not copied.
     */
    public List<ProductModel> products;
    public ProductActionListener listener;
    /**
     * Set through setHasMore; while false, binding the last row requests no more pages.
     */
    public boolean hasMore = true;
    /**
     * Next page to request: starts at 1, rises by one per setProductPage, and returns to 1 on
     * resetPaging.
     */
    public int page = 1;
    /**
     * Compared with page in the load-more check; 0 blocks loading until a page arrives.
     */
    public int totalCount = 0;
    public int extraCount;

    /**
     * The list starts empty, so the grid shows no rows until data is supplied.
     */
    public SearchAdapterNew(ProductActionListener listener, Context context) {
        this.context = context;
        this.listener = listener;
        products = new ArrayList<>();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_total)
        public CardView cardView;
        @BindView(R.id.button_favorite_category)
        public ToggleButton wishList;
        @BindView(R.id.img_productImage)
        public ImageView productImage;
        @BindView(R.id.tv_productPrice)
        public CustomTextView productPrice;
        @BindView(R.id.tv_productOldPrice)
        public CustomTextView productOldPrice;
        @BindView(R.id.tv_productName)
        public CustomTextView productName;
        @BindView(R.id.tv_discount_percentage)
        public TextView tv_discount_percentage;

        @BindView(R.id.rel_content_view)
        public RelativeLayout relContentView;
        @BindView(R.id.progress_bar)
        public ProgressWheel progressBar;

        @BindView(R.id.gif_mark_new)
        public ImageView gif_mark_new;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // OR-ing the flag adds strike-through while keeping the text's other paint flags.
            productOldPrice.setPaintFlags(productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }


    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        // Every branch below dereferences getProductPrice(), so a product with no price object
        // would fail here.
        ProductModel productModel = products.get(position);
        holder.productName.setText(productModel.getName());
        // Example: discounted price "90" and price "100" show 90 with 100 struck through; without
        // a discount but with an old price, the current price is shown over the old one; otherwise
        // only the price is visible.
        if (productModel.getProductPrice().getPriceWithDiscount() != null && !productModel.getProductPrice().getPriceWithDiscount().isEmpty()) {
            holder.productOldPrice.setVisibility(View.VISIBLE);
            holder.productPrice.setText(AppUtils.formatAmountSpannable(holder.productPrice.getTextSize(), productModel.getProductPrice().getPriceWithDiscount(), 0));
            holder.productOldPrice.setText(AppUtils.formatAmountSpannable(holder.productOldPrice.getTextSize(), productModel.getProductPrice().getPrice(), 0));
        } else if (productModel.getProductPrice().getOldPrice() != null) {
            holder.productOldPrice.setVisibility(View.VISIBLE);
            holder.productPrice.setText(AppUtils.formatAmountSpannable(holder.productPrice.getTextSize(), productModel.getProductPrice().getPrice(), 0));
            holder.productOldPrice.setText(AppUtils.formatAmountSpannable(holder.productOldPrice.getTextSize(), productModel.getProductPrice().getOldPrice(), 0));
        } else {
            holder.productPrice.setText(AppUtils.formatAmountSpannable(holder.productPrice.getTextSize(), productModel.getProductPrice().getPrice(), 0));
            // The old price is still set before hiding, so a recycled card never keeps another
            // product's value.
            holder.productOldPrice.setText(AppUtils.formatAmountSpannable(holder.productOldPrice.getTextSize(), productModel.getProductPrice().getOldPrice(), 0));
            holder.productOldPrice.setVisibility(View.GONE);
        }
        holder.productOldPrice.setPaintFlags(holder.productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Glide shows the placeholder drawable until the product image loads into the card.
        Glide.with(context)
                .load(productModel.getDefaultPictureModel().getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                .into(holder.productImage);

        if (holder.gif_mark_new != null) {
            // The badge gets the animated drawable only for products marked new and is hidden
            // otherwise, so reused cards don't keep it.
            if (productModel.getMarkAsNew()) {
                holder.gif_mark_new.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(R.drawable.new_3)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.gif_mark_new);
            } else {
                holder.gif_mark_new.setVisibility(View.GONE);
            }
        }

        // Example: a discount of 15 is shown as "15 %"; 0 hides the label.
        if (productModel.getProductPrice().getDiscountPercentage() != 0) {
            holder.tv_discount_percentage.setVisibility(View.VISIBLE);
            holder.tv_discount_percentage.setText(productModel.getProductPrice().getDiscountPercentage() + " %");
        } else {
            holder.tv_discount_percentage.setVisibility(View.GONE);
        }

        // These lambdas keep this bind's position and look the product up again when clicked.
        holder.cardView.setOnClickListener(view -> onItemClick(position, view));
        holder.wishList.setVisibility(View.VISIBLE);
        holder.wishList.setChecked(products.get(position).getWishList());
        holder.wishList.setOnClickListener(view -> onWishClick(holder, position, view));

        // Example: 20 products, hasMore true, page 2, totalCount 5; binding position 19 calls
        // onLoadMore(2). It fires on every bind of the last row while these hold.
        if (hasMore && (products.size() - 1) == position && totalCount >= page) {
            listener.onLoadMore(page);
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }


    /**
     * attachToRoot is false because the RecyclerView adds the inflated card itself.
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_products_grid, parent, false));
    }


    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * With totalCount 0 and page 1 the load-more test fails until setProductPage sets a new total.
     */
    public void resetPaging() {
        page = 1;
        totalCount = 0;
    }

    /**
     * A ToggleButton flips its checked state before the click listener runs, so isChecked already
     * gives the new choice. Offline, the button is forced back to unchecked and nothing is
     * reported; removal is skipped for a product id of 0. This adapter always reports product type
     * 2.
     */
    private void onWishClick(ItemViewHolder holder, int position, View view) {
        if (new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
            if (holder.wishList.isChecked()) {
                products.get(position).setWishList(true);
                listener.onWishAdded(products.get(position).getId(), 2);
            } else {
                if (products.get(position).getId() != 0) {
                    products.get(position).setWishList(false);
                    listener.onWishRemoved(products.get(position).getId(), 2);
                }
            }
        } else {
            holder.wishList.setChecked(false);
        }
    }

    /**
     * Example: the first call after resetPaging moves page from 1 to 2, so the next load-more
     * request asks for page 2.
     */
    public void setProductPage(List<ProductModel> products, int totalCount) {
        page++;
        this.products = products;
        this.totalCount = totalCount;
        notifyDataSetChanged();

    }

    /**
     * Swaps the list without touching page, totalCount or hasMore.
     */
    public void loadData(List<ProductModel> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    private void onItemClick(int position, View view) {
        listener.onProductClick(products.get(position));
    }

    /**
     * Callbacks the adapter raises: card clicks, wish toggles with a product id and type, and
     * requests for another page number.
     */
    public interface ProductActionListener {
        void onProductClick(ProductModel productModel);
        void onWishAdded(long productId, int productType);
        void onWishRemoved(long productId, int productType);
        void onLoadMore(int page);
    }
}
