/*
 * Shows a product grid that loads further pages as the user scrolls near the end. The constructor
 * copies the first page of products and, only when the RecyclerView uses a GridLayoutManager, adds
 * a scroll listener that moves currentPage forward and calls onLoadMore while pages remain. A null
 * entry in productList marks a loading row, drawn by ProgressHolder. The caller then drives each
 * page: showLoader, hideLoader before addMoreProducts (hideLoader removes whatever is last), and
 * setLoaded to allow the next trigger. showLoader and addMoreProducts do not notify the adapter.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ProductListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The constructor's products count as page 1, so the first scroll trigger requests page 2.
     */
    private int currentPage = 1;
    /**
     * While true, scrolling triggers no more requests. The scroll listener sets it and only
     * setLoaded clears it.
     */
    private boolean loading;
    private OnLoadMoreListener loadMoreListener;
    private int totalPage = 1;
    private OnProductClickListener productClickListener;
    private List<ProductModel> productList;
    /**
     * Number of rows before the end at which the next page is requested.
     */
    private int visibleThreshold = 2;
    private int totalItemCount;
    private int lastVisibleItem;

    /**
     * totalPageCount caps paging: with 1, the scroll listener never requests another page.
     */
    public ProductListAdapter(Context context, List<ProductModel> products, RecyclerView recyclerView, final int totalPageCount) {
        (productList = new ArrayList<>()).addAll(products);
        this.context = context;
        this.totalPage = totalPageCount;

        // Any other layout manager gets no scroll listener, so the list never loads more by
        // itself.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView
                    .getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // request the next page once the end of the list comes near
                    ProductListAdapter.this.totalItemCount = gridLayoutManager.getItemCount();
                    ProductListAdapter.this.lastVisibleItem = gridLayoutManager
                            .findLastVisibleItemPosition();
                    // With visibleThreshold 2 and 20 items, last visible position 18 triggers (20
                    // <= 20), while 17 does not (20 > 19).
                    if (!ProductListAdapter.this.loading
                            && totalItemCount <= (lastVisibleItem + visibleThreshold)
                            && currentPage < totalPage) {

                        // The page advances before the callback, so the listener gets the page to
                        // fetch: currentPage 1 with totalPage 3 sends onLoadMore(2). The page
                        // advances and loading is set even when no listener is registered.
                        currentPage++;

                        if (ProductListAdapter.this.loadMoreListener != null) {
                            ProductListAdapter.this.loadMoreListener.onLoadMore(currentPage);
                        }
                        loading = true;
                    }
                }
            });
        }
    }


    /**
     * Appends without notifying; the caller must notify for the new rows to appear.
     */
    public void addMoreProducts(List<ProductModel> products) {
        if (this.productList == null) {
            this.productList = new ArrayList<>();
        }
        this.productList.addAll(products);
    }

    @Override
    public int getItemCount() {
        List<ProductModel> list = this.productList;
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {

        // View type 0 is a product row; a null entry gives 4, which onCreateViewHolder turns into
        // a progress row.
        return this.productList.get(position) != null ? 0 : 4;       // 4 is the loading row
    }

    /**
     * Removes the last entry, expected to be the null loader row, and notifies at its old index.
     * For example, size 11 removes index 10 and notifies 10. An empty list throws.
     */
    public void hideLoader() {
        List<ProductModel> list = this.productList;
        list.remove(list.size() - 1);
        notifyItemRemoved(this.productList.size());
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only a ClassCastException from the holder casts is caught here; other exceptions
        // propagate.
        try {
            if (holder instanceof ProductHolder) {
                ProductModel product = this.productList.get(position);
                ProductHolder productHolder = (ProductHolder) holder;
                productHolder.nameText.setText(product.getName());

                if (product.getProductPrice().getPriceWithDiscount() != null && !product.getProductPrice().getPriceWithDiscount().isEmpty()) {
                    productHolder.oldPriceText.setVisibility(View.VISIBLE);
                    productHolder.priceText.setText(AppUtils.formatAmountSpannable(productHolder.priceText.getTextSize(), product.getProductPrice().getPriceWithDiscount(), 0));
                    // The struck-through price is set as raw text, unlike the current price, which
                    // goes through formatAmountSpannable.
                    productHolder.oldPriceText.setText(product.getProductPrice().getPrice());
                } else if (product.getProductPrice().getOldPrice() != null) {
                    productHolder.oldPriceText.setVisibility(View.VISIBLE);
                    productHolder.priceText.setText(AppUtils.formatAmountSpannable(productHolder.priceText.getTextSize(), product.getProductPrice().getPrice(), 0));
                    productHolder.oldPriceText.setText(product.getProductPrice().getOldPrice());

                } else {
                    productHolder.priceText.setText(AppUtils.formatAmountSpannable(productHolder.priceText.getTextSize(), product.getProductPrice().getPrice(), 0));
                    productHolder.oldPriceText.setText(product.getProductPrice().getOldPrice());
                    productHolder.oldPriceText.setVisibility(View.GONE);
                }


                productHolder.oldPriceText.setPaintFlags(productHolder.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                RequestBuilder<Drawable> builderImage = Glide.with(this.context).load(product.getDefaultPictureModel().getImageUrl());
                builderImage.diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions()).into(productHolder.productImage);

                // A positive value such as 20 shows "20%"; zero or below clears the text, but the
                // view stays visible.
                if (product.getProductPrice().getDiscountPercentage() > 0) {
                    productHolder.discountText.setText(product.getProductPrice().getDiscountPercentage() + "%");
                } else {
                    productHolder.discountText.setText("");
                }
                productHolder.favButton.setTag(position);

            } else {
                ((ProgressHolder) holder).progressBar.setIndeterminate(true);
            }
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Any view type other than 0 gets a progress row.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_products_grid, parent, false);

            return new ProductHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress, parent, false);

            return new ProgressHolder(view);
        }
    }

    /**
     * Both page counters go back to 1, so no more pages load until setTotalPage raises totalPage.
     * The loading flag is left as it is, so a pending request still needs setLoaded.
     */
    public void resetList() {
        if (this.productList != null) {
            this.currentPage = 1;
            this.totalPage = 1;
            this.productList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Must be called after each page arrives, or scrolling never triggers another request.
     */
    public void setLoaded() {
        this.loading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.loadMoreListener = onLoadMoreListener;
    }

    public void setOnProductClickListener(OnProductClickListener onProductClickListener) {
        this.productClickListener = onProductClickListener;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * The null entry becomes a progress row once the caller notifies the adapter.
     */
    public void showLoader() {

        this.productList.add(null);
    }

    /**
     * One click handler serves both the whole row and the favourite icon; onClick tells them apart
     * by view id.
     */
    public class ProductHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView productImage;
        public CustomTextView priceText;
        public CustomTextView nameText;
        public CustomTextView oldPriceText;
        public ImageView favButton;
        public TextView discountText;

        public ProductHolder(View itemView) {
            super(itemView);
            this.productImage = (ImageView) itemView.findViewById(R.id.img_productImage);
            this.priceText = (CustomTextView) itemView.findViewById(R.id.tv_productPrice);
            this.nameText = (CustomTextView) itemView.findViewById(R.id.tv_productName);
            this.oldPriceText = (CustomTextView) itemView.findViewById(R.id.tv_productOldPrice);
            this.oldPriceText.setPaintFlags(this.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            this.discountText = (TextView) itemView.findViewById(R.id.tv_discount_percentage);
            this.favButton = (ImageView) itemView.findViewById(R.id.fav);
            // The favourite icon is made visible whatever the layout's default is.
            this.favButton.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(this);
            this.favButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // A tap on the favourite icon only shows a toast and never reaches
            // productClickListener.
            if (view.getId() == R.id.fav) {

                Toast.makeText(ProductListAdapter.this.context, "fav product added ", Toast.LENGTH_SHORT).show();
            } else if (ProductListAdapter.this.productClickListener != null) {
                // The position is read when the tap happens, so a row that moved after binding
                // still reports its current product.
                ProductListAdapter.this.productClickListener.onProductClick(view, ProductListAdapter.this.productList.get(getAdapterPosition()));
            }
        }
    }

    public static class ProgressHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressHolder(View itemView) {
            super(itemView);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Receives the page number to load, already advanced past the current page.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(int i);
    }

    public interface OnProductClickListener {
        void onProductClick(View view, ProductModel productModel);
    }
}
