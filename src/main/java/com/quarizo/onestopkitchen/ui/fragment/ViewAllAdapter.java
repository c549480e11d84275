/*
 * Lists products as grid cells, each showing the name, the price, a struck-through earlier price,
 * the discount percentage and the picture, plus a wish-list toggle. Taps and toggles go to the
 * listener, which must not be null because binding calls it without a check. A toggle writes its
 * new state into the ProductModel before it notifies the listener, so a recycled cell shows that
 * state again when rebound.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.BaseProductModel;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.model.ProductPrice;

import java.util.ArrayList;
import java.util.List;

/**
 * The products of a "view all" list, with a wish-list toggle on each.
 */
public class ViewAllAdapter extends RecyclerView.Adapter<ViewAllAdapter.ViewHolder> {

    /**
     * Implemented by the owner: a tap on a cell passes the product, and a toggle passes the
     * product's id.
     */
    public interface ViewAllAdapterListener {
        void onProductClicked(BaseProductModel product);

        void onFavoriteAdded(long productId);

        void onFavoriteRemoved(long productId);
    }

    public ViewAllAdapterListener listener;
    public Context context;
    public List<ProductModel> productList;

    public ViewAllAdapter(ViewAllAdapterListener listener, Context context, List<ProductModel> productList) {
        this.listener = listener;
        this.context = context;
        // The first list is copied. loadData keeps the list it is given, and may be given null,
        // which getItemCount treats as empty.
        this.productList = new ArrayList<>(productList);
    }

    public void loadData(List<ProductModel> products) {
        this.productList = products;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_products_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductModel product = productList.get(position);
        holder.name.setText(product.getName());
        ProductPrice price = product.getProductPrice();
        if (price != null) {
            // A non-empty discounted price sets the layout. With price "$50" and discounted "$40",
            // the cell shows $40 with $50 struck through; without a discount it shows the price
            // with the old price struck through.
            boolean discounted = price.getPriceWithDiscount() != null && !price.getPriceWithDiscount().isEmpty();
            holder.price.setText(discounted ? price.getPriceWithDiscount() : price.getPrice());
            holder.oldPrice.setText(discounted ? price.getPrice() : price.getOldPrice());
            // Zero or less shows no percentage, while 15 shows "15%".
            holder.discount.setText(price.getDiscountPercentage() > 0 ? price.getDiscountPercentage() + "%" : "");
        } else {
            // Cleared because a recycled holder may still show another product's prices.
            holder.price.setText("");
            holder.oldPrice.setText("");
            holder.discount.setText("");
        }
        if (product.getDefaultPictureModel() != null) {
            Glide.with(context).load(product.getDefaultPictureModel().getImageUrl()).placeholder(R.drawable.placeholder).into(holder.image);
        } else {
            // Clearing cancels any pending load, so a late image for an earlier product can't land
            // in this recycled cell.
            Glide.with(context).clear(holder.image);
            holder.image.setImageResource(R.drawable.placeholder);
        }
        // Removed before setChecked, or setting a recycled toggle would fire the previous
        // product's listener and report an add or remove that never happened.
        holder.favorite.setOnCheckedChangeListener(null);
        // A null wish-list value counts as not on the list.
        holder.favorite.setChecked(Boolean.TRUE.equals(product.getWishList()));
        holder.favorite.setOnCheckedChangeListener((button, checked) -> {
            product.setWishList(checked);
            if (checked) {
                listener.onFavoriteAdded(product.getId());
            } else {
                listener.onFavoriteRemoved(product.getId());
            }
        });
        holder.itemView.setOnClickListener(v -> listener.onProductClicked(product));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView price;
        public TextView oldPrice;
        public TextView discount;
        public ToggleButton favorite;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_productImage);
            name = itemView.findViewById(R.id.tv_productName);
            price = itemView.findViewById(R.id.tv_productPrice);
            oldPrice = itemView.findViewById(R.id.tv_productOldPrice);
            // The strike-through is set once per holder, because every bind puts an earlier price
            // in this view.
            oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            discount = itemView.findViewById(R.id.tv_discount_percentage);
            favorite = itemView.findViewById(R.id.button_favorite_category);
        }
    }
}
