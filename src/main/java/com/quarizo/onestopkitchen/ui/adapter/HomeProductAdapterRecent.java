/*
 * Shows products in item_homepage_product_recent_home rows with a title-cased name, a current
 * price and a struck-through old price. Each row also has a discount badge, a "new" marker image
 * and the default picture loaded with Glide. The adapter starts with an empty list, and loadData
 * replaces that list and redraws all rows. Each holder keeps its bound ProductModel via
 * onItemBind, so a tap on lin_root hands that model to the RecentProductClick given to the
 * constructor.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class HomeProductAdapterRecent extends RecyclerView.Adapter<HomeProductAdapterRecent.ViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty list. loadData can set it to null, which getItemCount treats as zero
     * rows.
     */
    private List<ProductModel> recentList;
    private RecentProductClick clickEvent;

    public HomeProductAdapterRecent(Context mContext, RecentProductClick clickEvent) {
        this.mContext = mContext;
        this.recentList = new ArrayList<>();
        this.clickEvent = clickEvent;
    }

    @Override
    public int getItemCount() {
        return recentList == null ? 0 : recentList.size();
    }

    /**
     * Keeps the caller's list by reference rather than copying it, then redraws every row.
     */
    public void loadData(List<ProductModel> response) {
        this.recentList = response;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Any exception during binding is swallowed, such as a NullPointerException from a missing
        // price or picture model. The row then keeps whatever the earlier steps managed to set.
        try {
            ProductModel modelObj = recentList.get(position);
            // The item is stored first, so the click handler has the right product even if a later
            // step throws.
            holder.onItemBind(modelObj);
            holder.tvProductName.setText(AppUtils.toTitleCase(modelObj.getName()));

            // A discount of 15 shows the badge as "15%"; a discount of 0 or less hides the badge.
            if (modelObj.getProductPrice().getDiscountPercentage() > 0) {
                holder.tvOfferPercentage.setVisibility(View.VISIBLE);
                holder.tvOfferPercentage.setText(modelObj.getProductPrice().getDiscountPercentage() + "%");
            } else {
                holder.tvOfferPercentage.setVisibility(View.GONE);
            }

            // There are three price cases. A non-empty discounted price is shown as current with
            // the regular price struck through. Otherwise, a non-null old price is shown struck
            // through under the regular price. Otherwise only the regular price is shown and the
            // old-price view is hidden.
            if (modelObj.getProductPrice().getPriceWithDiscount() != null && !modelObj.getProductPrice().getPriceWithDiscount().isEmpty()) {
                holder.tvProductOldPrice.setVisibility(View.VISIBLE);
                holder.tvProductPrice.setText(AppUtils.formatAmountSpannable(holder.tvProductPrice.getTextSize(), modelObj.getProductPrice().getPriceWithDiscount(), 0));
                holder.tvProductOldPrice.setText(AppUtils.formatAmountSpannable(holder.tvProductOldPrice.getTextSize(), modelObj.getProductPrice().getPrice(), 0));
            } else if (modelObj.getProductPrice().getOldPrice() != null) {
                holder.tvProductOldPrice.setVisibility(View.VISIBLE);
                holder.tvProductPrice.setText(AppUtils.formatAmountSpannable(holder.tvProductPrice.getTextSize(), modelObj.getProductPrice().getPrice(), 0));
                holder.tvProductOldPrice.setText(AppUtils.formatAmountSpannable(holder.tvProductOldPrice.getTextSize(), modelObj.getProductPrice().getOldPrice(), 0));
            } else {
                holder.tvProductPrice.setText(AppUtils.formatAmountSpannable(holder.tvProductPrice.getTextSize(), modelObj.getProductPrice().getPrice(), 0));
                holder.tvProductOldPrice.setText(AppUtils.formatAmountSpannable(holder.tvProductOldPrice.getTextSize(), modelObj.getProductPrice().getOldPrice(), 0));
                holder.tvProductOldPrice.setVisibility(View.GONE);
            }

            //Set product new or not
            if (holder.gifMarkNew != null) {
                // Non-new products must hide the marker explicitly, because a recycled holder may
                // have shown it for another product.
                if (modelObj.getMarkAsNew()) {
                    holder.gifMarkNew.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(R.drawable.new_3).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(holder.gifMarkNew);
                } else {
                    holder.gifMarkNew.setVisibility(View.GONE);
                }
            }

            Glide.with(mContext)
                    .load(modelObj.getDefaultPictureModel().getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(holder.imgProductImage);
        }catch (Exception e){

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored Context rather than the parent's, without attaching
        // to parent.
        View productView = (LayoutInflater.from(mContext)).inflate(R.layout.item_homepage_product_recent_home, parent, false);
        return new ViewHolder(productView);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_productImage)
        public ImageView imgProductImage;
        @BindView(R.id.tv_productName)
        public CustomTextView tvProductName;
        @BindView(R.id.tv_productPrice)
        public CustomTextView tvProductPrice;
        @BindView(R.id.tv_productOldPrice)
        public CustomTextView tvProductOldPrice;
        @BindView(R.id.tv_offerPercentage)
        public CustomTextView tvOfferPercentage;
        @BindView(R.id.gif_mark_new)
        public ImageView gifMarkNew;

        private ProductModel dataItem;

        /**
         * Called at the start of each bind, so onViewClicked reports the product now shown, not
         * one from the row's earlier use.
         */
        public void onItemBind(ProductModel dataItem) {
            this.dataItem = dataItem;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Strike-through is set once when the holder is created, since the old-price view
            // always uses it.
            tvProductOldPrice.setPaintFlags(tvProductOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        @OnClick(R.id.lin_root)
        public void onViewClicked(View view) {

            // lin_root is the only id wired to this method, so the switch has a single case.
            switch (view.getId()) {
                case R.id.lin_root:
                    clickEvent.productClick(dataItem);
                    break;
            }
        }
    }

    public interface RecentProductClick {
        void productClick(ProductModel productModel);
    }

}
