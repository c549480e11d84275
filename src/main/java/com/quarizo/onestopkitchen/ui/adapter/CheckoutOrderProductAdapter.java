/*
 * Extends CartAdapter to show cart products at checkout. Each row gets the product name,
 * two-colour price, quantity and delivery labels, a struck-through old price and offer when they
 * apply, a Glide image, a stock warning when the ordered quantity exceeds availability, and
 * attribute lines parsed from an HTML-like string. The products list, context and
 * mItemClickListener come from CartAdapter, and a row tap reports its adapter position to that
 * listener.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.CartProduct;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.List;

import unnamed.AppUtils;
import unnamed.PreferenceService;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Displays list of all Shopping cart items.
 */
public class CheckoutOrderProductAdapter extends CartAdapter {
    private String TAG = CheckoutOrderProductAdapter.class.getSimpleName();
    public boolean isProductRemovable;

    /**
     * Leaves isProductRemovable at its default of false.
     */
    public CheckoutOrderProductAdapter(Context context, List products, Fragment fragment, PreferenceService preferenceService) {
        super(context, products, fragment, preferenceService);

    }

    public CheckoutOrderProductAdapter(Context context, List products, Fragment fragment, boolean isProductRemovable, PreferenceService preferenceService) {
        super(context, products, fragment, preferenceService);
        this.isProductRemovable = isProductRemovable;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The try covers the whole bind but catches only ClassCastException.
        try {
            if (holder instanceof ProductSummaryHolder) {
                final CartProduct product = products.get(position);
                final ProductSummaryHolder holderItem = (ProductSummaryHolder) holder;

                holderItem.productName.setText(product.getProductName());

                // Label in textPrimaryColor, followed by the unit price formatted by AppUtils and
                // coloured accentDark.
                addMultiColoredTextInView(context.getString(R.string.price) + ": ", product.getUnitPrice(),
                        holderItem.productPrice, R.color.accentDark);

                // The quantity label has no colon, so the value is prefixed with a space and shown
                // in the secondary colour.
                addMultiColoredTextInView(context.getString(R.string.quantity), " " + product.getQuantity(),
                        holderItem.productQuantity);

                addMultiColoredTextInView(context.getString(R.string.delivered_on) + ": ",
                        product.getDeliveryDays() + "", holderItem.tvDeliveryDate);

                // The offer is hidden first, and only the discount branch shows it, so a recycled
                // row never keeps an old offer.
                holderItem.tvOffer.setVisibility(View.GONE);
                // Three cases. A discount of "0" with an old price starting with "0" hides the old
                // price. A discount such as "15" shows getPrice struck through and the offer
                // "15%". Anything else, including a null discount, shows getOldPrice struck
                // through. The discount must parse as an int, or parseInt throws
                // NumberFormatException.
                if (product.getDiscountPercentage() != null &&
                        Integer.parseInt(product.getDiscountPercentage()) == 0 &&
                        product.getOldPrice() != null && product.getOldPrice().startsWith("0")) {
                    holderItem.tvOldPrice.setVisibility(View.GONE);

                } else if (product.getDiscountPercentage() != null &&
                        Integer.parseInt(product.getDiscountPercentage()) > 0) {
                    holderItem.tvOldPrice.setVisibility(View.VISIBLE);
                    // OR-ing in the strike-through flag keeps the view's other paint flags.
                    holderItem.tvOldPrice.setPaintFlags(holderItem.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holderItem.tvOldPrice.setText(AppUtils.formatAmountSpannable(holderItem.tvOldPrice.getTextSize(), product.getPrice(), 0));
                    holderItem.tvOffer.setVisibility(View.VISIBLE);
                    holderItem.tvOffer.setText(product.getDiscountPercentage() + "%");

                } else {
                    holderItem.tvOldPrice.setVisibility(View.VISIBLE);
                    holderItem.tvOldPrice.setPaintFlags(holderItem.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holderItem.tvOldPrice.setText(AppUtils.formatAmountSpannable(holderItem.tvOldPrice.getTextSize(), product.getOldPrice(), 0));
                }

                // DiskCacheStrategy.ALL caches both the fetched and the transformed image, and the
                // placeholder shows until loading finishes.
                Glide.with(context)
                        .load(product.getPicture().getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                        .into(holderItem.productImage);

                // Example: quantity 3 with 2 available shows the first warning, or the
                // out_of_stock string if there are no warnings.
                if (products.get(position).getQuantity() > products.get(position).getAvailableQuantity()) {
                    holderItem.tvStockMsg.setVisibility(View.VISIBLE);

                    String msg = (products.get(position).getWarnings() != null && products.get(position).getWarnings().size() > 0) ?
                            products.get(position).getWarnings().get(0).toString() : context.getString(R.string.out_of_stock);
                    holderItem.tvStockMsg.setText(msg);
                } else {
                    holderItem.tvStockMsg.setVisibility(View.GONE);
                }

                // getAttributeInfo must not be null, because setProductAttrInfo calls isEmpty on
                // it.
                setProductAttrInfo(holderItem, products.get(position).getAttributeInfo());

            }
        } catch (ClassCastException e) {
            String TAG = "Exception ---:" + e.getMessage();
        }
    }

    /**
     * An empty description hides the view. Otherwise &quot; becomes a space and each "<br />"
     * becomes a newline. For example, "Size: L<br />Color: Red" becomes "Size: L\nColor: Red".
     */
    private void setProductAttrInfo(ProductSummaryHolder holderItem, String description) {
        if (description.isEmpty()) {
            holderItem.tvAttributes.setVisibility(View.GONE);
        } else {

            String stringHtml = description;
            // &quot; entities become spaces, not quote marks.
            if (description.contains("&quot;")) {

                stringHtml = description.replace("&quot;", " ");
            }

            StringBuilder builder = new StringBuilder();
            // split takes a regex and drops trailing empty parts, so "a<br />" gives the single
            // part "a".
            String[] parts = stringHtml.split("<br />");
            // Adds a newline after every part except the last.
            for (int i = 0; i < parts.length; i++) {
                if (i == parts.length - 1) {
                    builder.append(parts[i]);
                    builder.append("");
                } else {
                    builder.append(parts[i]);
                    builder.append("\n");
                }
            }

            // A result of only whitespace turns the view INVISIBLE, so it still takes space. For
            // example, "<br /> " splits into "" and " ", which trims to empty.
            if (!builder.toString().trim().isEmpty()) {
                holderItem.tvAttributes.setVisibility(View.VISIBLE);
                holderItem.tvAttributes.setText(builder.toString());
            } else {
                holderItem.tvAttributes.setVisibility(View.INVISIBLE);

            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View photoView = inflater.inflate(R.layout.item_checkout_product, parent, false);
        return new ProductSummaryHolder(photoView);
    }

    /**
     * The generated _ViewBinding class fills these fields; a row tap passes the view and its
     * adapter position to mItemClickListener.
     */
    public class ProductSummaryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_productImage)
        public ImageView productImage;
        @BindView(R.id.tv_productPrice)
        public CustomTextView productPrice;
        @BindView(R.id.tv_productName)
        public CustomTextView productName;
        @BindView(R.id.tv_product_quantity)
        public CustomTextView productQuantity;
        @BindView(R.id.tv_delivery_date)
        public CustomTextView tvDeliveryDate;
        @BindView(R.id.tv_stock_msg)
        public CustomTextView tvStockMsg;
        @BindView(R.id.tvAttributes)
        public CustomTextView tvAttributes;
        @BindView(R.id.tvOldPrice)
        public CustomTextView tvOldPrice;
        @BindView(R.id.tvOffer)
        public CustomTextView tvOffer;

        public ProductSummaryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Sets the label in textPrimaryColor, then appends the value as plain text in
     * textSecondarColor, so the two parts keep separate colours.
     */
    private void addMultiColoredTextInView(String textToBeDisplayed, String textToBeDisplayed1, TextView textView) {

        Spannable text = new SpannableString(textToBeDisplayed);

        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textPrimaryColor)), 0,
                text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(text);

        Spannable textOld = new SpannableString(textToBeDisplayed1);

        textOld.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textSecondarColor)), 0,
                textOld.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.append(textOld);
    }

    /**
     * Same as the three-argument form, except the value first goes through
     * AppUtils.formatAmountSpannable at the view's text size and is then coloured with the given
     * colour resource over its whole length.
     */
    private void addMultiColoredTextInView(String textToBeDisplayed, String textToBeDisplayed1, TextView textView, int color) {

        Spannable text = new SpannableString(textToBeDisplayed);
        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.textPrimaryColor)), 0,
                text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        Spannable textOld = AppUtils.formatAmountSpannable(textView.getTextSize(), textToBeDisplayed1, 1);
        textOld.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), 0,
                textOld.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.append(textOld);
    }

}
