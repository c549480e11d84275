/*
 * Shows product cards from a list supplied through loadData, each with a name, prices, a discount
 * badge, an optional "new" mark, an image and a wishlist toggle. onCreateViewHolder inflates a
 * row, and the ViewHolder gets its views through ButterKnife. onBindViewHolder fills those views
 * and stores the row's model on the holder, so a card tap can hand that product to the
 * RecentProductClick listener. A wishlist tap first checks connectivity through DeviceInformation,
 * then calls add or remove on the same listener with the product id.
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
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.loginuser.DeviceInformation;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

public class ProductAdapterRecent extends RecyclerView.Adapter<ProductAdapterRecent.ViewHolder> {

    /**
     * Callbacks into the host screen: a tap on a card passes the whole product, and wishlist
     * changes pass only its id.
     */
    public interface RecentProductClick {
        void productClick(ProductModel product);

        void callAddWishListApi(long productId);

        void removeWishlist(long productId);

    }

    /**
     * Inner (non-static) class, so onViewClicked can reach the adapter's clickEvent listener
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_productImage)
        public ImageView imgProductImage;
        @BindView(R.id.tv_productName)
        public CustomTextView tvProductName;
        @BindView(R.id.tv_productPrice)
        public CustomTextView tvProductPrice;
        @BindView(R.id.tv_productOldPrice)
        public CustomTextView tvProductOldPrice;
        @BindView(R.id.tv_discount_percentage)
        public TextView tvOfferPercentage;
        @BindView(R.id.gif_mark_new)
        public ImageView gifMarkNew;
        @BindView(R.id.button_favorite_category)
        public ToggleButton wishList;

        private ProductModel dataItem;

        public ViewHolder(View view) {
            super(view);
            // bind must run before the fields are used. The strike-through flag is set once here
            // and stays on the view, because recycled holders keep their TextViews.
            ButterKnife.bind(this, view);
            tvProductOldPrice.setPaintFlags(tvProductOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        }

        @SuppressLint("SetTextI18n")
        public void onItemBind(ProductModel dataItem) {
            // Recycled holders are rebound with new products, so the click handler reads this
            // field rather than anything captured when the holder was created.
            this.dataItem = dataItem;
        }

        @SuppressLint("NonConstantResourceId")
        @OnClick({R.id.card_total})
        public void onViewClicked(View view) {
            // Only card_total is wired to this method by the binding, so that case is the only one
            // reached.
            switch (view.getId()) {
                case R.id.card_total:
                    clickEvent.productClick(dataItem);
                    break;
            }
        }
    }

    private View view;
    /**
     * Starts as an empty list and is later replaced by whatever list loadData receives;
     * getItemCount treats null as zero rows.
     */
    private List<ProductModel> recentList;
    private RecentProductClick clickEvent;
    private Context mContext;

    /**
     * Starts with an empty list, so the adapter shows nothing until loadData is called.
     */
    public ProductAdapterRecent(Context context, RecentProductClick listener, View v) {
        this.view = view;
        mContext = context;
        recentList = new ArrayList<>();
        clickEvent = listener;

    }

    @Override
    public int getItemCount() {
        return recentList == null ? 0 : recentList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void loadData(List<ProductModel> productModelList) {
        // The caller's list is kept by reference, not copied. If the caller changes it later, the
        // rows update only on the next notify, and passing null shows no rows.
        this.recentList = productModelList;
        notifyDataSetChanged();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Any exception while binding is caught here, so a failing row keeps whatever had been set
        // before the failing step.
        try {
            ProductModel model = recentList.get(position);
            // The model is stored first, so the card click already has it even if a later step
            // throws.
            holder.onItemBind(model);
            holder.tvProductName.setText(AppUtils.toTitleCase(model.getName()));

            // The badge shows only for a positive percentage. For example, 15 shows "15%" and 0
            // hides the badge, as does a product without a price.
            if (model.getProductPrice() != null && model.getProductPrice().getDiscountPercentage() > 0) {
                holder.tvOfferPercentage.setVisibility(View.VISIBLE);
                holder.tvOfferPercentage.setText(model.getProductPrice().getDiscountPercentage() + "%");
            } else {
                holder.tvOfferPercentage.setVisibility(View.GONE);

            }


            // There are three price cases. A non-empty discounted price is shown with the regular
            // price struck through. Otherwise a non-null old price is shown struck through beside
            // the price. Otherwise only the price is visible. A product without a price shows none.
            if (model.getProductPrice() == null) {
                holder.tvProductPrice.setText("");
                holder.tvProductOldPrice.setVisibility(View.GONE);
            } else if (model.getProductPrice().getPriceWithDiscount() != null && !model.getProductPrice().getPriceWithDiscount().isEmpty()) {
                holder.tvProductOldPrice.setVisibility(View.VISIBLE);
                holder.tvProductPrice.setText(AppUtils.formatAmountSpannable(holder.tvProductPrice.getTextSize(), model.getProductPrice().getPriceWithDiscount(), 0));
                holder.tvProductOldPrice.setText(AppUtils.formatAmountSpannable(holder.tvProductOldPrice.getTextSize(), model.getProductPrice().getPrice(), 0));

            } else if (model.getProductPrice().getOldPrice() != null) {
                holder.tvProductOldPrice.setVisibility(View.VISIBLE);
                holder.tvProductPrice.setText(AppUtils.formatAmountSpannable(holder.tvProductPrice.getTextSize(), model.getProductPrice().getPrice(), 0));
                holder.tvProductOldPrice.setText(AppUtils.formatAmountSpannable(holder.tvProductOldPrice.getTextSize(), model.getProductPrice().getOldPrice(), 0));
            } else {
                holder.tvProductPrice.setText(AppUtils.formatAmountSpannable(holder.tvProductPrice.getTextSize(), model.getProductPrice().getPrice(), 0));
                holder.tvProductOldPrice.setText(AppUtils.formatAmountSpannable(holder.tvProductOldPrice.getTextSize(), model.getProductPrice().getOldPrice(), 0));
                holder.tvProductOldPrice.setVisibility(View.GONE);
            }
            // The toggle state is restored before the listener is set. setChecked does not fire an
            // OnClickListener, so restoring the state never calls the wishlist API.
            holder.wishList.setChecked(model.getWishList());
            // The listener is replaced on every bind so that it captures this row's model rather
            // than a previous product's.
            holder.wishList.setOnClickListener(view -> onWishListClick(holder, model, view));


            if (holder.gifMarkNew != null) {
                if (model.getMarkAsNew()) {
                    holder.gifMarkNew.setVisibility(View.VISIBLE);
                    // Loads the new_3 drawable resource through Glide with all disk caching, and
                    // only when the product is marked new.
                    RequestBuilder<Drawable> builder = Glide.with(mContext).load(R.drawable.new_3);
                    builder.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.gifMarkNew);

                } else {
                    holder.gifMarkNew.setVisibility(View.GONE);
                }
            }

            if (model.getDefaultPictureModel() != null) {
                RequestBuilder<Drawable> builderImage = Glide.with(mContext).load(model.getDefaultPictureModel().getImageUrl());
                builderImage.diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgProductImage);
            } else {
                // Clearing cancels any Glide load still pending on this recycled view. Otherwise
                // an earlier request for another product could finish and cover the placeholder.
                Glide.with(mContext).clear(holder.imgProductImage);
                holder.imgProductImage.setImageResource(R.drawable.placeholder);
            }


        } catch (Exception e) {

        }
    }

    /**
     * Runs after the toggle has already flipped, so isChecked is the new state: checked calls add,
     * unchecked calls remove, and removal is skipped for id 0. With no connection nothing is sent
     * and the toggle is forced to unchecked. For example, an offline tap that checks it ends
     * unchecked, and an offline tap that unchecks it stays unchecked, even though the product was
     * wishlisted.
     */
    private void onWishListClick(ViewHolder holder, ProductModel model, View view) {
        if (new DeviceInformation().getDeviceInfo().getCheckInterNet()) {
            if (holder.wishList.isChecked()) {
                clickEvent.callAddWishListApi(model.getId());

            } else {
                if (model.getId() != 0) {
                    clickEvent.removeWishlist(model.getId());
                }
            }
        } else {
            holder.wishList.setChecked(false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_homepage_product_recent, parent, false);
        return new ViewHolder(view);
    }

    private void callApiForWishList(long id, int position) {

    }
}
