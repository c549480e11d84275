/*
 * Shows the user's wish list in a RecyclerView, reusing the product list, context, fragment and
 * productModel fields inherited from CartAdapter. Each row shows the name and prices, shows either
 * the offer or the old price depending on the discount, loads the product picture with Glide, and
 * sets click handlers. The trash icon posts a "removefromcart" request through updateWishList, and
 * the add-to-cart icon posts an "addtocart" request. A tap on the row goes to the static
 * mClickListener, which each bind overwrites with this adapter's own listener and which Companion
 * can also read or replace. Both network calls are enqueued with a CustomCB bound to the
 * fragment's view.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.CartProduct;
import com.quarizo.onestopkitchen.model.KeyValuePair;
import com.quarizo.onestopkitchen.model.WishistUpdateResponse;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.networking.response.CartProductListResponse;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;

import com.bumptech.glide.Glide;
import unnamed.PreferenceService;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class WishListAdapter extends CartAdapter {

    /**
     * Held per adapter but only used by copying it into the static mClickListener during binding.
     */
    private final OnProductSelect clickListener;
    /**
     * Provide a reference to the type of views you are using (custom ViewHolder)
     */
   public static final class ProductSummaryHolder extends RecyclerView.ViewHolder  {

        public ProductSummaryHolder(@NonNull View itemView) {
            super(itemView);

        }

        /**
         * Looks every view up by id on each bind. setPaintFlags replaces all paint flags with
         * strike-through alone, so both the old and the original price draw struck out.
         * onBindViewHolder decides which of the two is visible.
         */
        public final void bindData(CartProduct data) {

            final TextView tvProductName = itemView.findViewById(R.id.tvProductName);
            tvProductName.setText(data.getProductName());
            TextView tvProductPrice = itemView.findViewById(R.id.tvProductPrice);
            tvProductPrice.setText(data.getUnitPrice());
            CustomTextView tvOldprice = itemView.findViewById(R.id.tvOldprice);
            tvOldprice.setText(data.getOldPrice());
            CustomTextView tvOldPrice = itemView.findViewById(R.id.tvOldprice);
            tvOldPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            TextView tvOriginalPrice = itemView.findViewById(R.id.tvOriginalPrice);
            tvOriginalPrice.setText(data.getPrice());
            TextView tvOriginalPriceStrike = itemView.findViewById(R.id.tvOriginalPrice);
            tvOriginalPriceStrike.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        }
    }

    public interface OnProductSelect {
        void onItemSelect(int productId, String name);
    }

    /**
     * Static, so one listener is shared by every WishListAdapter instance. Row clicks read this
     * field, which means the listener of whichever adapter bound a row last receives the tap.
     */
    private static OnProductSelect mClickListener;
    public static final Companion Companion = new Companion();

    public WishListAdapter(Context context, List<CartProduct> productsList, Fragment fragment, PreferenceService preferenceService, OnProductSelect clickListener) {
        super(context, productsList,fragment,preferenceService);
        this.clickListener = clickListener;

    }

   /**
    * Sends one pair whose value is the row's product id as text, so id 42 becomes "addtocart" →
    * "42". Any result is left to CustomCB, and the local list is not changed here.
    */
   private void callAddToCartWebService(int position){
        List<KeyValuePair> requestData= new ArrayList<>();
        KeyValuePair requestDatum = new KeyValuePair();
        requestDatum.setKey("addtocart");
        requestDatum.setValue(""+String.valueOf(products.get(position).getId()));
        requestData.add(requestDatum);

        Call<CartProductListResponse> call = RetroClient.getApi().addItemsToCartFromWishList(requestData);
        call.enqueue(new CustomCB<>(fragment.getView()));
    }

    /**
     * Captures the position at bind time. Setting a new listener replaces the one left on a
     * recycled view.
     */
    private void onAddtoCartButtonClicked(ImageView imageView, final int position){
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callAddToCartWebService(position);
            }
        });
    }

    /**
     * The size check skips the request when the list has shrunk below the captured index since
     * this row was bound, which would otherwise make get throw.
     */
    private void onTrashClicked(ImageView imageView, final int position){
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position < products.size())
                    updateCartItem("removefromcart",""+products.get(position).getId());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_wish_list, parent, false);
        return new ProductSummaryHolder(v);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder bindViewHolder, final int position) {
        // Refreshes the shared static listener from this instance on every bind.
        mClickListener = clickListener;
        // Stores the current product in the inherited productModel field before it is passed to
        // bindData.
        productModel = products.get(position);
        ProductSummaryHolder holder = (ProductSummaryHolder) bindViewHolder;
        holder.bindData(productModel);

        // The null checks let a layout leave out either icon without failing.
        ImageView trashView = holder.itemView.findViewById(R.id.ivTrash);
        if (trashView != null)
            onTrashClicked(trashView,position);
        ImageView addToCartView = holder.itemView.findViewById(R.id.ivAddToCart);
        if (addToCartView != null)
            onAddtoCartButtonClicked(addToCartView,position);
        // A missing value, an empty value or "0" hides the offer label. Any other value is shown
        // with a percent sign, so "15" becomes "15 %".
        if (products.get(position).getDiscountPercentage() == null || products.get(position).getDiscountPercentage().isEmpty() ||products.get(position).getDiscountPercentage().equals("0")) {
            // With no discount, only the old price remains. With a discount, the offer label and
            // original price appear, and the old price is hidden.
            holder.itemView.findViewById(R.id.tvProductOffer).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.tvOriginalPrice).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.tvOldprice).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.findViewById(R.id.tvProductOffer).setVisibility(View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.tvProductOffer)).setText(products.get(position).getDiscountPercentage() + " %");
            holder.itemView.findViewById(R.id.tvOriginalPrice).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.tvOldprice).setVisibility(View.GONE);
        }

        // A product without a picture passes null to load. DiskCacheStrategy.ALL caches both the
        // downloaded and the transformed image.
        Glide.with(context)
                .load(products.get(position).getPicture() != null ? products.get(position).getPicture().getImageUrl() : null)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) holder.itemView.findViewById(R.id.ivProductImage));

        // Reports getProductId, not the getId value the cart requests send, together with the
        // product name.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null && mClickListener != null) {
                    mClickListener.onItemSelect(products.get(position).getProductId(), products.get(position).getProductName());
                }
            }
        });
    }

    /**
     * Wraps a single key/value pair in a list and posts it to updateWishList. requireNonNull
     * throws NullPointerException when the fragment has no view, for example after its view has
     * been destroyed.
     */
    public void updateCartItem(String key, String value) {
        List<KeyValuePair> requestData= new ArrayList<>();
        KeyValuePair requestDatum = new KeyValuePair();
        requestDatum.setKey(key);
         requestDatum.setValue(value);
        requestData.add(requestDatum);


        Call<WishistUpdateResponse> call = RetroClient.getApi().updateWishList(requestData);
        call.enqueue(new CustomCB<>(Objects.requireNonNull(fragment.getView())));
    }

    /**
     * The private constructor leaves the static Companion field as the only instance. Its setter's
     * value lasts only until the next row bind overwrites it.
     */
    public static final class Companion {
        private Companion() {
        }

        public OnProductSelect getMClickListener() {
            return WishListAdapter.mClickListener;
        }

        public void setMClickListener(OnProductSelect onProductSelect) {
            WishListAdapter.mClickListener = onProductSelect;
        }
    }

}
