/*
 * Uses ProductAdapter's behaviour for related products but inflates every row from
 * item_products_grid_related and wraps it in ProductAdapter's ProductSummaryHolder. viewType is
 * ignored, so all rows share that layout and holder type.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.BaseProductModel;

import java.util.List;

public class RelatedProductAdapter extends ProductAdapter{
    public RelatedProductAdapter(Context context, List<? extends BaseProductModel> productList) {
        super(context, productList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_products_grid_related, parent, false);
        return new ProductAdapter.ProductSummaryHolder(view);
    }
}
