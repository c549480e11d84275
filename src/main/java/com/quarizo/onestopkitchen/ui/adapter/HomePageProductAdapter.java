/*
 * Shows product summaries in item_homepage_product rows, each with the product's default picture
 * loaded through Glide and its name. The price and old-price views are hidden.
 * ProductSummaryHolder binds its views with ButterKnife and forwards row taps, with the position,
 * to the OnItemClickListener registered through SetOnItemClickListener. The constructor copies the
 * caller's list into a new ArrayList, so later additions or removals in the caller's list are not
 * seen.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.BaseProductModel;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class HomePageProductAdapter
        extends RecyclerView.Adapter<HomePageProductAdapter.ProductSummaryHolder>
{

    /**
     * This field is public and can be replaced from outside; getItemCount returns 0 if it is set
     * to null.
     */
    public List<BaseProductModel> productsList;
    /**
     * Null until SetOnItemClickListener is called, and taps are ignored while it is null.
     */
    private OnItemClickListener mItemClickListener;
    public Context context;

    public void SetOnItemClickListener (final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * A null productsList makes addAll throw, and the catch only prints the error. In that case
     * productsList stays empty and context stays unset, because context is assigned after addAll.
     */
    public HomePageProductAdapter(Context context, List<? extends BaseProductModel> productsList)
    {
        try {
            this.productsList = new ArrayList<>();
            this.productsList.addAll(productsList);
            this.context = context;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public class ProductSummaryHolder
            extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.img_productImage)
        public ImageView productImage;
        @BindView(R.id.tv_productPrice)
        public CustomTextView productPrice;
        @BindView(R.id.tv_productName)
        public CustomTextView productName;
        @BindView(R.id.tv_productOldPrice)
        public CustomTextView productOldPrice;
        @BindView(R.id.tv_offerPercentage)
        public CustomTextView productOfferPercentage;

        public ProductSummaryHolder(View v)
        {
            super(v);
            ButterKnife.bind(this, v);
            // The whole row view is the click target, so a tap anywhere on the row counts.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {

            if (mItemClickListener != null) {
                // Passes the row view and the holder's position, not a product, so the listener
                // must look the item up in productsList itself.
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    @Override
    public ProductSummaryHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflates with the parent's Context rather than the stored one, without attaching to
        // parent.
        View productView = (LayoutInflater.from(parent.getContext())).inflate(R.layout.item_homepage_product, parent, false);
        return new ProductSummaryHolder(productView);
    }

    @Override
    public int getItemCount()
    {
        if(productsList ==null)
            return  0;
        else
         return productsList.size();
    }

    @Override
    public void onBindViewHolder(ProductSummaryHolder holder, int position)
    {
        BaseProductModel product = productsList.get(position);
        Glide.with(context)
                .load(product.getDefaultPictureModel().getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .dontAnimate()
                .into(holder.productImage);

        holder.productName.setText(product.getName());
        // Both price views are hidden on every bind, so only the image and name are visible.
        holder.productPrice.setVisibility(View.GONE);
        holder.productOldPrice.setVisibility(View.GONE);
        // The strike-through flag is ORed into the existing flags; repeating this on a recycled
        // row leaves the flags unchanged.
        holder.productOldPrice.setPaintFlags(holder.productOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public static interface OnItemClickListener {

        public void onItemClick(View view , int position);
    }
}
