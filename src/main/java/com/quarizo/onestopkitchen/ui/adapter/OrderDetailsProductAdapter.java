/*
 * Binds the purchased products of one order into RecyclerView rows: attribute text, quantity,
 * prices with discount, rating figures, product image and name. The order status given to the
 * constructor decides whether each row offers a write-review area. A tap there passes the product
 * id to an optional OnRatingClick listener registered through setOnRatingListener.
 * setProductAttrInfo turns the raw attribute markup into plain multi-line text before it is shown.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.CartProduct;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class OrderDetailsProductAdapter extends RecyclerView.Adapter<OrderDetailsProductAdapter.MyViewHolder> {

    private ArrayList<CartProduct> cartProductList;
    private Context mContext;
    /**
     * Checked for every row; it must be non-null, because onBindViewHolder calls contains on it
     * and only ClassCastException is caught.
     */
    private String orderStatus;

    /**
     * Optional; until setOnRatingListener is called, review taps are ignored.
     */
    private OnRatingClick listener;

    public OrderDetailsProductAdapter(Context context, ArrayList<CartProduct> cartProductList, String orderStatus) {
        this.mContext = context;
        this.cartProductList = cartProductList;
        this.orderStatus = orderStatus;
    }


    public interface OnRatingClick {
        void OnRatingClickListener(int productId);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_productImage)
        public ImageView productImage;

        @BindView(R.id.offer)
        public CustomTextView offer;

        @BindView(R.id.Tv_attributeInfo)
        public CustomTextView Tv_attributeInfo;

        @BindView(R.id.tv_productName)
        public CustomTextView productName;

        @BindView(R.id.lin_qu)
        public LinearLayout row_quantity;

        @BindView(R.id.tv_product_acturl_price)
        public CustomTextView tv_product_acturl_price;

        @BindView(R.id.tv_actual_price)
        public CustomTextView tv_actual_price;

        @BindView(R.id.tv_rating_number)
        public CustomTextView tv_rating_number;

        @BindView(R.id.tv_rating_reviews)
        public CustomTextView tv_rating_reviews;

        @BindView(R.id.lin_write_review)
        public LinearLayout lin_write_review;

        @BindView(R.id.rating)
        public AppCompatRatingBar rating;

        @BindView(R.id.view_hide)
        public View view_hide;

        @BindView(R.id.tv_quantity)
        public CustomTextView tv_quantity;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        if (cartProductList.size() > 0)
            return cartProductList.size();
        return 0;
    }

    public void setOnRatingListener(OnRatingClick listener) {
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {
        try {
            final CartProduct cartProduct = cartProductList.get(listPosition);

            // A null entry returns early, leaving the recycled row showing whatever it was last
            // bound to.
            if (cartProduct == null) return;

            // Null or empty attribute text hides the view. Other text goes through
            // setProductAttrInfo, which may still make the view INVISIBLE when only blanks remain.
            if (cartProduct.getAttributeInfo() != null) {
                if (cartProduct.getAttributeInfo().equalsIgnoreCase(""))
                    holder.Tv_attributeInfo.setVisibility(View.GONE);
                else {
                    holder.Tv_attributeInfo.setVisibility(View.VISIBLE);
                    setProductAttrInfo(holder.Tv_attributeInfo, cartProduct.getAttributeInfo());
                }
            } else holder.Tv_attributeInfo.setVisibility(View.GONE);

            if (cartProduct.getQuantity() > 1)
                holder.tv_quantity.setText(String.valueOf(cartProduct.getQuantity()));
            else holder.tv_quantity.setText(String.valueOf(cartProduct.getQuantity()));

            // A discount of exactly "0" shows the unit price, plus the old price unless it is "0
            // MMK". Any other discount shows "<discount>%" and the unit price.
            if (cartProduct.getDiscountPercentage() != null && cartProduct.getDiscountPercentage().equalsIgnoreCase("0")) {
                if (!cartProduct.getOldPrice().equalsIgnoreCase("0 MMK")) {
                    holder.tv_product_acturl_price.setText(cartProduct.getUnitPrice());
                    holder.tv_actual_price.setText(cartProduct.getOldPrice());
                    holder.offer.setText("");
                } else {
                    holder.tv_product_acturl_price.setText(cartProduct.getUnitPrice());
                    holder.tv_actual_price.setText("");
                    holder.offer.setText("");
                }
            } else {
                holder.offer.setText(cartProduct.getDiscountPercentage() + "%");
                holder.tv_product_acturl_price.setText(cartProduct.getUnitPrice());
            }

            if (cartProduct.getRatingModel() != null && cartProduct.getRatingModel().getRatingSum() != null)
                holder.tv_rating_number.setText(cartProduct.getRatingModel().getRatingSum());
            else holder.tv_rating_number.setText("");

            if (cartProduct.getRatingModel() != null && cartProduct.getRatingModel().getTotalReviews() != null)
                holder.tv_rating_reviews.setText(cartProduct.getRatingModel().getTotalReviews() + " Reviews");
            else holder.tv_rating_reviews.setText("");

            // Without a picture URL no load starts, so a recycled row keeps its previous image.
            if (cartProduct != null && cartProduct.getPicture() != null && cartProduct.getPicture().getImageUrl() != null)
                Glide.with(mContext)
                        .load(cartProduct.getPicture().getImageUrl())
                        .centerCrop()
                        .apply(new RequestOptions())
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .into(holder.productImage);

            // OR-ing the flag keeps the other paint flags. The struck-through text is then
            // replaced by the actual price, overwriting what the discount branch put there.
            holder.tv_actual_price.setPaintFlags(holder.tv_actual_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_actual_price.setText(cartProduct.getActualPrice());

            holder.productName.setText(cartProduct.getProductName());

            // The review area and view_hide show when the status contains either of two markers,
            // one of them "Delivered"; contains also matches longer status texts.
            if (orderStatus.contains("\u103b\u1015\u100a\u1037\u1039\u1005\u1036\u102f") || (orderStatus.contains("Delivered"))) {
                holder.lin_write_review.setVisibility(View.VISIBLE);
                holder.view_hide.setVisibility(View.VISIBLE);
            } else {
                holder.view_hide.setVisibility(View.GONE);
                holder.lin_write_review.setVisibility(View.GONE);
            }

            // Any failure leaves 0 stars: a null rating model or sum, or text such as "4,5",
            // throws and is caught, while "4.5" gives 4.5.
            float rating = 0;
            try {
                rating = Float.parseFloat(cartProduct.getRatingModel().getRatingSum());
            } catch (Exception e) {
                // rating stays 0 when missing or not a number
            }
            holder.rating.setRating(rating);

            // The lambda captures this row's cartProduct, so each tap reports the id of the
            // product bound at that time.
            holder.lin_write_review.setOnClickListener(view -> {
                dispatchRatingClick(cartProduct, view);
            });

        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    private void dispatchRatingClick(CartProduct cartProduct, View view) {
        if (listener != null)
            listener.OnRatingClickListener(cartProduct.getProductId());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row's layout params fit the list
        // and RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_details_item_list, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Turns "&quot;" into spaces and "<br />" into line breaks, with no trailing newline. For
     * example, "Size: L<br />Color: Red" becomes "Size: L\nColor: Red". A blank result makes the
     * view INVISIBLE, so it still takes its space.
     */
    private void setProductAttrInfo(TextView txtview, String data) {
        StringBuilder output = new StringBuilder();
        // With null data this stays empty, the output is blank and the view becomes INVISIBLE.
        String[] byNewLine = new String[0];

        if (data != null && data.contains("&quot;"))
            data = data.replace("&quot;", " ");

        // split drops trailing empty pieces, so "A<br />" yields just ["A"] and adds no blank last
        // line.
        if (data != null) byNewLine = data.split("<br />");

        for (int i = 0; i < byNewLine.length; i++) {
            if (i == (byNewLine.length - 1)) {
                output.append(byNewLine[i]);
                output.append("");
            } else {
                output.append(byNewLine[i]);
                output.append("\n");
            }
        }
        if (!output.toString().trim().isEmpty()) {
            txtview.setVisibility(View.VISIBLE);
            txtview.setText(output.toString());
        } else
            txtview.setVisibility(View.INVISIBLE);
    }
}
