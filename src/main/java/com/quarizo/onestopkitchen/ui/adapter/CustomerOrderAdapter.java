/*
 * Lists the customer's orders, one row per order, summarizing items, quantity, total, status and
 * order number. loadData replaces the list and redraws. onBindViewHolder walks each order's items
 * and chooses between an image slider (several items) and a single Glide-loaded image, summing the
 * quantities as it goes. Tapping a row hands the order id to whatever subscribes on the default
 * EventBus. releaseObj drops the list, context and inflater references.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.DefaultSliderView;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.CartProduct;
import com.quarizo.onestopkitchen.model.CustomerOrder;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import org.greenrobot.eventbus.EventBus;
import com.bumptech.glide.Glide;
import unnamed.OrderClickEvent;

public class CustomerOrderAdapter extends RecyclerView.Adapter<CustomerOrderAdapter.MyViewHolder> {
    /**
     * Null until loadData is called; getItemCount treats null and empty alike.
     */
    private ArrayList<CustomerOrder> mDataset = null;
    private Context context;
    private LayoutInflater inflater;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row)
        public LinearLayout row;
        @BindView(R.id.order_processing)
        public CustomTextView order_processing;
        @BindView(R.id.tv_productName)
        public CustomTextView product_Name;
        @BindView(R.id.slider)
        public SliderLayout sliderLayout;
        @BindView(R.id.img_productImage)
        public ImageView productImage;
        @BindView(R.id.tv_moretext)
        public CustomTextView tv_moretext;
        @BindView(R.id.tv_product_acturl_price)
        public CustomTextView tv_product_acturl_price;
        @BindView(R.id.tv_quantity)
        public CustomTextView tv_quantity;
        @BindView(R.id.tv_totalPrice)
        public CustomTextView tv_totalPrice;
        @BindView(R.id.tv_cutomer_order_number)
        public CustomTextView tv_cutomer_order_number;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public CustomerOrderAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (this.mDataset == null || this.mDataset.size() <= 0) {
            return 0;
        }
        return this.mDataset.size();
    }

    public void loadData(ArrayList<CustomerOrder> customerOrderList) {
        this.mDataset = customerOrderList;
        notifyDataSetChanged();
    }

    /**
     * After this the adapter cannot create or fill rows: getItemCount reports 0, and inflater and
     * context stay null because only the constructor sets them.
     */
    public void releaseObj() {
        if (this.mDataset != null) {
            this.mDataset = null;
        }
        if (this.context != null) {
            this.context = null;
        }
        if (this.inflater != null) {
            this.inflater = null;
        }
    }

    @Override
    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    public void onBindViewHolder(MyViewHolder noteholder, int i) {
        try {
            int itemQuantities = 0;
            // The holder is marked non-recyclable, so the slides and visibility changes made here
            // stay with this row.
            noteholder.setIsRecyclable(false);
            CustomerOrder customerOrder = this.mDataset.get(i);
            List<CartProduct> productList = this.mDataset.get(i).getItems();
            StringBuilder product_names = new StringBuilder();
            // Each item is visited once. The branch depends on the list size (several items) or,
            // for a single item, on whether its quantity is at least 1. Every branch adds the
            // item's quantity to itemQuantities and sets the status line the same way.
            for (int j = 0; j < productList.size(); j++) {
                // Several items: names accumulate one per line in product_Name, and each item with
                // a non-empty image URL is added as a slide. For three items with two pictures,
                // the slider holds two images, and the single image view is hidden.
                if (productList.size() > 1) {
                    product_names.append(((CartProduct) productList.get(j)).getProductName()).append("\n");
                    noteholder.product_Name.setText(product_names);
                    // A status equal to Complete in any letter case shows the expected delivery
                    // date. Any other status is shown itself in red, and order_processing is
                    // hidden. A null status throws here and ends the binding through the outer
                    // catch.
                    if (customerOrder.getOrderStatus().equalsIgnoreCase("Complete")) {
                        noteholder.tv_product_acturl_price.setText(customerOrder.getExpectedDeliveryDate());
                    } else {
                        noteholder.tv_product_acturl_price.setText(customerOrder.getOrderStatus());
                        noteholder.order_processing.setVisibility(View.GONE);
                        noteholder.tv_product_acturl_price.setTextColor(context.getResources().getColor(R.color.bonus_red));
                    }
                    itemQuantities += ((CartProduct) productList.get(j)).getQuantity();
                    noteholder.tv_moretext.setVisibility(View.GONE);
                    noteholder.tv_totalPrice.setText("" + customerOrder.getOrderTotal());
                    noteholder.sliderLayout.setVisibility(View.VISIBLE);
                    try {
                        // A missing picture object or URL only skips that slide; the inner catch
                        // lets the loop continue with the remaining items.
                        if (!(((CartProduct) productList.get(j)).getPicture().getImageUrl() == null || ((CartProduct) productList.get(j)).getPicture().getImageUrl().equals(""))) {
                            BaseSliderView textSliderView = new DefaultSliderView(context);
                            textSliderView.image(((CartProduct) productList.get(j)).getPicture().getImageUrl());
                            noteholder.sliderLayout.addSlider(textSliderView);
                            noteholder.sliderLayout.setDuration(1120);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        e.printStackTrace();
                    }
                    noteholder.productImage.setVisibility(View.GONE);
                } else if (((CartProduct) productList.get(j)).getQuantity() >= 1) {
                    itemQuantities += ((CartProduct) productList.get(j)).getQuantity();
                    noteholder.tv_totalPrice.setText(customerOrder.getOrderTotal());
                    noteholder.tv_moretext.setVisibility(View.GONE);
                    if (customerOrder.getOrderStatus().equalsIgnoreCase("Complete")) {
                        noteholder.tv_product_acturl_price.setText(customerOrder.getExpectedDeliveryDate());
                    } else {
                        noteholder.tv_product_acturl_price.setText(customerOrder.getOrderStatus());
                        noteholder.tv_product_acturl_price.setTextColor(context.getResources().getColor(R.color.bonus_red));
                        noteholder.order_processing.setVisibility(View.GONE);
                    }
                    noteholder.product_Name.setText(((CartProduct) productList.get(j)).getProductName());
                    noteholder.productImage.setVisibility(View.VISIBLE);
                    Glide.with(context).asBitmap().load(String.valueOf(((CartProduct) productList.get(j)).getPicture().getImageUrl())).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(noteholder.productImage);
                    noteholder.sliderLayout.setVisibility(View.GONE);
                } else {
                    itemQuantities += ((CartProduct) productList.get(j)).getQuantity();
                    noteholder.tv_moretext.setVisibility(View.GONE);
                    noteholder.tv_quantity.setText(context.getResources().getString(R.string.total_quantity) + "\n" + customerOrder.getOrderTotal());
                    if (customerOrder.getOrderStatus().equalsIgnoreCase("Complete")) {
                        noteholder.tv_product_acturl_price.setText(customerOrder.getExpectedDeliveryDate());
                    } else {
                        noteholder.tv_product_acturl_price.setText(customerOrder.getOrderStatus());
                        noteholder.tv_product_acturl_price.setTextColor(context.getResources().getColor(R.color.bonus_red));
                        noteholder.order_processing.setVisibility(View.GONE);
                    }
                    noteholder.product_Name.setText(((CartProduct) productList.get(j)).getProductName());
                    noteholder.productImage.setVisibility(View.VISIBLE);
                    Glide.with(this.context).asBitmap().load(String.valueOf(((CartProduct) productList.get(j)).getPicture().getImageUrl())).placeholder(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(noteholder.productImage);
                    noteholder.sliderLayout.setVisibility(View.GONE);
                }
                // This runs after the branch, so for multi-item orders the and-more text ends up
                // visible even though the branch hid it.
                if (productList.size() > 1) {
                    noteholder.tv_moretext.setText(this.context.getResources().getString(R.string.and_more));
                    noteholder.tv_moretext.setVisibility(View.VISIBLE);
                } else {
                    noteholder.tv_moretext.setVisibility(View.GONE);
                }
            }
            // Quantities 2 and 3 show the label followed by 5. A zero sum, as for an empty item
            // list, still shows the label with 0. It also sets the order total, which the
            // empty-list case otherwise leaves unset.
            if (itemQuantities != 0) {
                noteholder.tv_quantity.setText(new StringBuilder().append(this.context.getString(R.string.total_quantity)).append("\n").append(itemQuantities).toString());
            } else {
                noteholder.tv_quantity.setText(this.context.getResources().getString(R.string.total_quantity) + "\n" + itemQuantities);
                noteholder.tv_totalPrice.setText(customerOrder.getOrderTotal());
            }
            noteholder.tv_cutomer_order_number.setText(context.getResources().getString(R.string.txt_order_number) + "" + customerOrder.getCustomOrderNumber());
            // The click posts this order's id through EventBus.
            noteholder.row.setOnClickListener((view) -> {
                EventBus.getDefault().post(new OrderClickEvent(customerOrder.getId()));
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.row_order, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Returning the position makes every row its own view type, so a view created for one position
     * is not offered to rows of another type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
