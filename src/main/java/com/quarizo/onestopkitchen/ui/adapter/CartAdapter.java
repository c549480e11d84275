/*
 * Holds the cart lines and reports how many there are. Subclasses supply the row holders and the
 * binding, and the two listener interfaces pass a tapped position or a tapped CartProduct back to
 * their owner.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.model.CartProduct;

import java.util.List;

import unnamed.PreferenceService;

/**
 * Base of the adapters that list cart lines (the wish list, the checkout order). It keeps the list,
 * the context and the fragment whose view the server calls report to; subclasses make and bind the
 * rows.
 */
public abstract class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<CartProduct> products;
    public Context context;
    public Fragment fragment;
    /**
     * The row bound last.
     */
    public CartProduct productModel;
    public OnItemClickListener mItemClickListener;

    public CartAdapter(Context context, List<CartProduct> products, Fragment fragment, PreferenceService preferenceService) {
        this.context = context;
        this.products = products;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows rather than throwing.
        return products == null ? 0 : products.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnSaveItemClickListener {
        void onItemClick(CartProduct model);
    }
}
