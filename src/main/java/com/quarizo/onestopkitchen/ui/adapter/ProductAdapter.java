/*
 * Turns a product list into grid cells. onCreateViewHolder inflates one cell layout,
 * onBindViewHolder fills in the name, prices and picture, and a tap stores the product in
 * ProductDetailFragment and asks MainActivity to open that fragment. Every part of a cell is
 * rewritten on each bind because cells are reused for other rows.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.BaseProductModel;
import com.quarizo.onestopkitchen.model.ProductModel;
import com.quarizo.onestopkitchen.model.ProductPrice;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.ui.fragment.ProductDetailFragment;

import java.util.List;

/**
 * Product rows with picture, name and price; a tap opens the product's detail screen.
 */
public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<ProductModel> products;

    @SuppressWarnings("unchecked")
    public ProductAdapter(Context context, List<? extends BaseProductModel> productList) {
        this.context = context;
        // The cast is unchecked, so the list must really hold ProductModel items; any other
        // BaseProductModel subtype fails at products.get in onBindViewHolder.
        this.products = (List<ProductModel>) productList;
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_products_grid, parent, false);
        return new ProductSummaryHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this holder type.
        ProductSummaryHolder summaryHolder = (ProductSummaryHolder) holder;
        ProductModel product = products.get(position);
        summaryHolder.nameText.setText(product.getName());
        ProductPrice price = product.getProductPrice();
        if (price != null) {
            // A non-empty discounted price wins. With a discount price of 900 and a price of 1000,
            // the cell shows 900 and a struck-out 1000; with no discount it shows 1000 and the old
            // price, if there is one.
            boolean discounted = price.getPriceWithDiscount() != null && !price.getPriceWithDiscount().isEmpty();
            summaryHolder.priceText.setText(discounted ? price.getPriceWithDiscount() : price.getPrice());
            summaryHolder.oldPriceText.setText(discounted ? price.getPrice() : price.getOldPrice());
        } else {
            // Cleared rather than left as is; otherwise a reused cell would keep the prices of the
            // product it showed before.
            summaryHolder.priceText.setText("");
            summaryHolder.oldPriceText.setText("");
        }
        if (product.getDefaultPictureModel() != null) {
            Glide.with(context).load(product.getDefaultPictureModel().getImageUrl()).placeholder(R.drawable.placeholder).into(summaryHolder.productImage);
        } else {
            // clear cancels any load still pending for this reused image view, so a late picture
            // from another product cannot replace the placeholder.
            Glide.with(context).clear(summaryHolder.productImage);
            summaryHolder.productImage.setImageResource(R.drawable.placeholder);
        }
        // The lambda captures this row's product, so the listener is replaced on each bind.
        summaryHolder.itemView.setOnClickListener(v -> openProduct(product));
    }

    public final void openProduct(ProductModel product) {
        // Handed over through a static field, so it must be set before the fragment opens. The
        // adapter's context must be a MainActivity or the cast throws.
        ProductDetailFragment.selectedProduct = product;
        ((MainActivity) context).openFragment(new ProductDetailFragment());
    }

    public class ProductSummaryHolder extends RecyclerView.ViewHolder {
        public ImageView productImage;
        public TextView nameText;
        public TextView priceText;
        public TextView oldPriceText;

        public ProductSummaryHolder(View itemView) {
            super(itemView);
            productImage = itemView.findViewById(R.id.img_productImage);
            nameText = itemView.findViewById(R.id.tv_productName);
            priceText = itemView.findViewById(R.id.tv_productPrice);
            oldPriceText = itemView.findViewById(R.id.tv_productOldPrice);
            // Set once per holder, because the paint flag stays on the view across binds.
            oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
