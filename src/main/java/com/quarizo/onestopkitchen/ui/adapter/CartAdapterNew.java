/*
 * Shows the cart as a RecyclerView list and turns taps on each row into cart changes. Each row is
 * inflated from one layout and filled from its CartProduct: price, struck-through old price and
 * discount, image, delivery days, attribute lines and stock warning. Remove, save-for-later and
 * plus/minus controls are wired up on every bind. Plus and minus taps only go to the OnFocus
 * listener. When a bound product is flagged with a positive quantity, the bind posts a server
 * update for 1.5 s later, replacing any update still pending for that product. Removal and
 * quantity updates both pass through updateCartItem, which sends one key/value pair through
 * RetroClient.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.CartProduct;
import com.quarizo.onestopkitchen.model.KeyValuePair;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.ui.fragment.CartFragment;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ConfirmDialogListener;
import unnamed.DialogUtils2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import unnamed.PreferenceService;
import unnamed.SwipeListAdapter;

/**
 * Cart list adapter. Each row binds one CartProduct. Quantity changes reach the server only after
 * a 1.5 s pause, through delayed runnables posted per product.
 */
public class CartAdapterNew extends SwipeListAdapter {
    /**
     * Called from the holder's onClick with the clicked view and the row's adapter position.
     */
    public OnItemClickListener mItemClickListener;
    /**
     * Replaced wholesale by loadData, which keeps the caller's list instead of copying it.
     */
    public List<CartProduct> products;
    public Context context;
    public Fragment fragment;
    private Activity mActivity;
    /**
     * Overwritten on every bind, so it only ever refers to the most recently bound row.
     */
    public ProductSummaryHolder holder = null;
    /**
     * Like holder, this holds the product of the last bound row, not of any particular row.
     */
    public CartProduct productModel = null;
    private OnFocus onFocus;
    /**
     * Carries delayed updates for products whose isWhichViewClick is true, and each post is tagged
     * with its product object.
     */
    private Handler handlerPlus = new Handler();

    /**
     * Carries delayed updates for the other flagged products, tagged the same way so they can be
     * cancelled per product.
     */
    private Handler handlerMinus = new Handler();

    /**
     * If context is not an Activity, the cast throws and every later assignment is skipped.
     * products then stays null and getItemCount returns 0.
     */
    public CartAdapterNew(Context context, List<CartProduct> items, Fragment fragment, PreferenceService prefrenceService) {
        try {
            this.mActivity = (Activity) context;
            // The items are copied here, so later edits to the caller's list do not reach the
            // adapter until loadData is called.
            this.products = new ArrayList<>(0);
            this.products.addAll(items);
            this.context = context;
            this.fragment = fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until setListener has supplied an OnFocus. The listener gets the product at the
     * position captured when the row was bound.
     */
    private void handlePlusClick(int pos, View view) {
        if (onFocus != null)
            onFocus.onPlusClick(products.get(pos), pos);

    }

    private void addWishList(CartProduct cartProduct) {
        // The toast is shown right after the handoff to CartFragment, without waiting for any
        // result.
        CartFragment.moveProductToWishList(cartProduct, fragment);
        Toast.makeText(context, context.getString(R.string.moved_to_wishlist), Toast.LENGTH_SHORT).show();
    }

    private void handleMinusClick(int pos, View view) {
        if (onFocus != null)
            onFocus.onMinusClick(products.get(pos), pos);
    }


    /**
     * Returning false from onCreateActionMode stops the selection action mode from starting, so no
     * copy or paste menu appears on the box.
     */
    private void disableTextBoxSelection(final TextView textBox) {
        textBox.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }


    private void showRemoveDialog(int position, View view) {
        // Confirm removes the item from the cart, and the secondary button moves it to the
        // wishlist instead.
        DialogUtils2.showConfirmDialog(context,context.getResources().getString(R.string.remove_item_cart),"",context.getResources().getString(R.string.save_for_later),true, new ConfirmDialogListener() {
            @Override
            public void onConfirm(Dialog dialog) {
                // Passing a null product makes updateCartItem send a quantity of 1. position is
                // the one captured when the row was bound.
                updateCartItem("removefromcart", "" + products.get(position).getId(), null);

                // The dialog closes as soon as the request is queued, not when the server answers.
                dialog.dismiss();
            }

            @Override
            public void onSecondaryClick() {
                addWishList(products.get(position));

            }
        });

    }

    private void handleSaveLater(int pos, View view) {
        addWishList(products.get(pos));
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public int getItemCount() {
        return (null == products ? 0 : products.size());
    }

    /**
     * Every row reports the same type, equal to the list size, and onCreateViewHolder ignores the
     * type anyway.
     */
    @Override
    public int getItemViewType(int position) {
        return products.size();
    }

    public void loadData(List<CartProduct> pNews) {
        this.products = pNews;
        notifyDataSetChanged();
    }

    /**
     * Only a ClassCastException is caught here; any other exception thrown while binding still
     * propagates.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {
            if (holder instanceof ProductSummaryHolder) {
                productModel = products.get(position);

                this.holder = (ProductSummaryHolder) holder;
                this.holder.productName.setText(productModel.getProductName());

                this.holder.productPrice.setText(AppUtils.formatAmountSpannable(this.holder.productPrice.getTextSize(), productModel.getUnitPrice(),0));
                this.holder.productShortdescription.setVisibility(View.GONE);

                // Caps typed length at the digit count of the maximum quantity, so a maximum of 25
                // allows 2 characters.
                this.holder.productQuantity.setFilters(new InputFilter[]{new InputFilter.LengthFilter(String.valueOf(productModel.getMaxItemQuantity()).trim().length())});
                this.holder.productQuantity.setText(String.valueOf(productModel.getQuantity()));
                // Both prices are hidden only when the discount is "0" and the old price starts
                // with "0", for example "0.00". The discount string must parse as an integer.
                if (productModel.getDiscountPercentage() != null && Integer.parseInt(productModel.getDiscountPercentage()) == 0 && (productModel.getOldPrice() != null && productModel.getOldPrice().startsWith("0"))) {
                    this.holder.tvOldPrice.setVisibility(View.GONE);
                    this.holder.tvOffer.setVisibility(View.GONE);
                } else {
                    // With a positive discount, the struck-through regular price and an "n%" label
                    // are shown, for example "15%".
                    if (productModel.getDiscountPercentage() != null && Integer.parseInt(productModel.getDiscountPercentage()) > 0) {
                        this.holder.tvOldPrice.setVisibility(View.VISIBLE);

                        this.holder.tvOldPrice.setPaintFlags(this.holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        this.holder.tvOldPrice.setText(AppUtils.formatAmountSpannable(this.holder.tvOldPrice.getTextSize(), productModel.getPrice(),0));
                        this.holder.tvOffer.setVisibility(View.VISIBLE);
                        this.holder.tvOffer.setText(productModel.getDiscountPercentage() + "%");
                    } else {
                        // With no positive discount, the struck-through old price is shown and the
                        // discount label is hidden.
                        this.holder.tvOldPrice.setVisibility(View.VISIBLE);
                        this.holder.tvOffer.setVisibility(View.GONE);
                        this.holder.tvOldPrice.setPaintFlags(this.holder.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        this.holder.tvOldPrice.setText(AppUtils.formatAmountSpannable(this.holder.tvOldPrice.getTextSize(), productModel.getOldPrice(),0));

                    }
                }
                // getPicture must not be null. The placeholder stays visible until the image
                // loads.
                Glide.with(context)
                        .load(productModel.getPicture().getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                        .into(this.holder.productImage);

                // Click listeners are set again on every bind because a recycled row would
                // otherwise keep the position of its earlier product.
                onRemoveClicked(this.holder.removeItem, position);


                onSaveLaterClick(this.holder.tvAddToWishLish, position);


                // A quantity of 1 only dims the minus button; taps still reach the listener.
                if (productModel.getQuantity() == 1) {
                    this.holder.qunatityDownImageView.setAlpha(0.5f);
                } else {
                    this.holder.qunatityDownImageView.setAlpha(1.0f);
                }

                if (productModel.getQuantity() == productModel.getMaxItemQuantity()) {
                    this.holder.qunatityUpImageView.setAlpha(0.5f);
                } else {
                    this.holder.qunatityUpImageView.setAlpha(1.0f);
                }
                // Cancelling by the product token before posting means rapid taps collapse into
                // one update. For example, taps at 0 s, 1 s and 2 s give a single request at 3.5
                // s, and the lambda reads the quantity when it runs, not when it is posted.
                if (productModel.getSelectedCount() && productModel.isWhichViewClick() && productModel.getQuantity() > 0) {
                    final CartProduct pendingModel = productModel;
                    handlerPlus.removeCallbacksAndMessages(pendingModel);
                    handlerPlus.postAtTime(() -> updateQuantity(pendingModel.getQuantity(), pendingModel), pendingModel, SystemClock.uptimeMillis() + 1500);
                } else if (productModel.getSelectedCount() && productModel.getQuantity() > 0) {
                    final CartProduct pendingModel = productModel;
                    handlerMinus.removeCallbacksAndMessages(pendingModel);
                    handlerMinus.postAtTime(() -> updateQuantity(pendingModel.getQuantity(), pendingModel), pendingModel, SystemClock.uptimeMillis() + 1500);
                }
                // position is captured at bind time, so the listener sees the row's position as of
                // its last bind.
                this.holder.qunatityUpImageView.setOnClickListener(v -> handlePlusClick(position, v));
                this.holder.qunatityDownImageView.setOnClickListener(v -> handleMinusClick(position, v));

                // An empty delivery-days value clears the text instead of showing the label alone.
                this.holder.tvDeliveryDate.setText(!AppUtils.toSafeString(productModel.getDeliveryDays()).isEmpty() ?
                        context.getString(R.string.delivered_on) + ":" + productModel.getDeliveryDays() : "");

                // Turns "<br />"-separated attribute info into lines, with "&quot;" replaced by a
                // space. E.g. "Size: L<br />Colour: Red" becomes "Size: L\nColour: Red".
                // getAttributeInfo must not return null.
                StringBuilder new_attribute_description = new StringBuilder();
                String attribute_description = productModel.getAttributeInfo();
                if (productModel != null && productModel.getAttributeInfo().contains("&quot;"))
                    attribute_description = productModel.getAttributeInfo().replace("&quot;", " ");
                String[] attribute_lines = attribute_description.split("<br />");

                for (int i = 0; i < attribute_lines.length; i++) {
                    // The last line gets no trailing newline, so the text does not end with a
                    // blank line.
                    if (i == (attribute_lines.length - 1)) {
                        new_attribute_description.append(attribute_lines[i]);
                        new_attribute_description.append("");
                    } else {
                        new_attribute_description.append(attribute_lines[i]);
                        new_attribute_description.append("\n");
                    }
                }

                // Attribute text that is only whitespace counts as empty. INVISIBLE hides the
                // attributes but still keeps their space in the layout.
                if (!new_attribute_description.toString().trim().isEmpty()) {
                    this.holder.productsAttributes.setVisibility(View.VISIBLE);

                    this.holder.productsAttributes.setText(new_attribute_description.toString());
                } else {
                    this.holder.productsAttributes.setVisibility(View.INVISIBLE);
                }
                // getAllowedQuantities must not be null. In both branches the message appears only
                // when there is at least one warning, and only the first warning is shown.
                if ((products.get(position).getQuantity() > products.get(position).getAvailableQuantity()) || products.get(position).getAllowedQuantities().size() > 0) {
                    this.holder.tvStockMsg.setVisibility(View.VISIBLE);
                    if((products.get(position).getWarnings() != null && products.get(position).getWarnings().size() > 0))
                    this.holder.tvStockMsg.setText(products.get(position).getWarnings().get(0).toString());
                    else
                        this.holder.tvStockMsg.setVisibility(View.GONE);
                } else {
                    if ((products.get(position).getWarnings() != null && products.get(position).getWarnings().size() > 0)) {
                        this.holder.tvStockMsg.setVisibility(View.VISIBLE);
                        this.holder.tvStockMsg.setText(products.get(position).getWarnings().get(0).toString());
                    } else {
                        this.holder.tvStockMsg.setVisibility(View.GONE);
                    }
                }


            }
        } catch (ClassCastException ll) {

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever viewType says.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_list, parent, false);
        return new ProductSummaryHolder(itemView);
    }

    public void setListener(OnFocus onFocus) {
        this.onFocus = onFocus;
    }

    private void onRemoveClicked(TextView view, int pos) {
        // The language theme is reapplied to the activity on every bind, before the remove
        // listener is attached.
        AppUtils.applyLanguageTheme(mActivity);

        view.setOnClickListener(view1 -> showRemoveDialog(pos, view1));
    }

    private void onSaveLaterClick(TextView view, int pos) {
        view.setOnClickListener(view1 -> handleSaveLater(pos, view1));
    }

    /**
     * All rows use the same swipe view id, whatever their position.
     */
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    private void updateCartItem(String key, String value, CartProduct cartProduct) {

        List<KeyValuePair> pairs = new ArrayList<>();
        KeyValuePair pair = new KeyValuePair();
        pair.setKey(key);
        pair.setValue(value);
        pairs.add(pair);
        int quantity;
        // Quantity comes from the digits in the attribute info, 1 when there are none
        if (cartProduct != null) {
            // For example, "Pack: 6" gives 6, "Size: L" has no digits and gives 1, and "2 x 500g"
            // joins all digits into 2500.
            String numberOnly = cartProduct.getAttributeInfo().replaceAll("[^0-9]", "");
            quantity = Integer.parseInt(cartProduct.getAttributeInfo().isEmpty() || numberOnly.equalsIgnoreCase("") ? "1" : numberOnly);
        } else {
            quantity = 1;
        }

        // Replies are handled by CustomCB with the fragment's view, so the fragment must still
        // have a view when this runs.
        RetroClient.getApi().updateCartProductList(pairs, quantity).enqueue(new CustomCB<>(fragment.getView()));
    }

    private void updateQuantity(int quantity, CartProduct cartProduct) {
        // Quantities of zero or below send nothing. For id 42 and quantity 3, the key is
        // "itemquantity42" and the value is "3".
        if (quantity > 0)
            updateCartItem("itemquantity" + cartProduct.getId(), "" + quantity, cartProduct);
    }

    /**
     * Receives plus and minus taps with the row's product and bind-time position. The adapter
     * sends no update itself until a later bind finds the product flagged.
     */
    public interface OnFocus {
        void onPlusClick(CartProduct model, int position);

        void onMinusClick(CartProduct model, int position);
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public interface OnSaveItemClickListener {
        void onItemClick(CartProduct model);
    }


    /**
     * As an inner class, the holder reads the adapter's current mItemClickListener each time it is
     * clicked.
     */
    public class ProductSummaryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvDeliveryDate)
        public CustomTextView tvDeliveryDate;
        @BindView(R.id.img_productImage)
        public ImageView productImage;
        @BindView(R.id.tv_productPrice)
        public CustomTextView productPrice;
        @BindView(R.id.tv_productName)
        public CustomTextView productName;
        @BindView(R.id.tv_product_short_descrption)
        public TextView productShortdescription;

        @BindView(R.id.et_quantity)
        public TextView productQuantity;
        @BindView(R.id.tv_remove)
        public CustomTextView removeItem;
        @BindView(R.id.tv_add_to_wishlish)
        public CustomTextView tvAddToWishLish;
        @BindView(R.id.iv_up)
        public ImageView qunatityUpImageView;
        @BindView(R.id.iv_down)
        public ImageView qunatityDownImageView;
        @BindView(R.id.tvStockMsg)
        public CustomTextView tvStockMsg;
        @BindView(R.id.tvAttributes)
        public CustomTextView productsAttributes;
        @BindView(R.id.tvOldPrice)
        public CustomTextView tvOldPrice;
        @BindView(R.id.tvOffer)
        public CustomTextView tvOffer;

        public ProductSummaryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This listener on the remove button is replaced by the one that onRemoveClicked sets
            // during each bind.
            removeItem.setOnClickListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mItemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed or before its layout is done.
                mItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
