/*
 * Shows a product attribute's size values as a row of selectable labels and asks for an updated
 * price when one is tapped. loadData stores the values and derives two keys from the attribute. A
 * tap records the selected index and builds a map from the value's id and name to those keys. The
 * listener turns that map into KeyValuePair entries, which are sent with the selected product's id
 * to the price endpoint. expandView runs after the request is queued, and a full refresh then
 * moves the highlight.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.AttributeControlValue;
import com.quarizo.onestopkitchen.model.KeyValuePair;
import com.quarizo.onestopkitchen.model.ProductAttribute;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.ui.fragment.ProductDetailFragment;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SizeViewAdapter extends RecyclerView.Adapter<SizeViewAdapter.SizeViewHolder> {

    private String key;
    private String measurementKey;
    private List<AttributeControlValue> values;
    public Context context;
    /**
     * -1 means no label is highlighted; loadData leaves this unchanged, so a newly loaded list
     * keeps the old index highlighted.
     */
    private int selectedIndex = -1;
    private onSelectSizeAdapterListener onSelectSizeAdapterListener;

    public SizeViewAdapter(Context context, onSelectSizeAdapterListener onSelectSizeAdapterListener) {
        this.onSelectSizeAdapterListener = onSelectSizeAdapterListener;
        this.context = context;
        values = new ArrayList<>(0);
    }

    private void callPriceWebservice(List<KeyValuePair> keyValuePairList) {
        // Relies on ProductDetailFragment's static selectedProduct and instance being set; the
        // response is handled by CustomCB with the fragment's view.
        RetroClient.getApi()
                .getUpdatedPrice(ProductDetailFragment.selectedProduct.getId(), keyValuePairList)
                .enqueue(new CustomCB<>(ProductDetailFragment.instance.getView()));
    }

    private String getMeasurementKey(ProductAttribute attribute) {
        // For productId 12, productAttributeId 34 and id 5 this gives
        // "product_measurement_12_34_5"; getKey gives "product_attribute_12_34_5" for the same
        // attribute.
        return String.format("%s_%s_%s_%s", "product_measurement", Long.valueOf(attribute.getProductId()),
                Long.valueOf(attribute.getProductAttributeId()), Integer.valueOf(attribute.getId()));
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    public String getKey(ProductAttribute attribute) {
        return String.format("%s_%s_%s_%s", "product_attribute", Long.valueOf(attribute.getProductId()),
                Long.valueOf(attribute.getProductAttributeId()), Integer.valueOf(attribute.getId()));
    }

    public void loadData(List<AttributeControlValue> values, ProductAttribute attribute) {
        key = getKey(attribute);
        measurementKey = getMeasurementKey(attribute);
        this.values = values;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SizeViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        holder.sizeText.setText(values.get(position).getName());

        if(position == selectedIndex){
            holder.sizeText.setBackgroundResource(R.drawable.size_background_blue);
        } else {
            holder.sizeText.setBackgroundResource(R.drawable.size_background);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedIndex = position;

                Map<String, String> selectedSize = new HashMap<>();
                // The value's id and name are the map keys and the derived keys are the map
                // values; if the id as text equals the name, the second put replaces the first.
                selectedSize.put(String.valueOf(values.get(position).getId()), key);
                selectedSize.put(values.get(position).getName(), measurementKey);

                callPriceWebservice(onSelectSizeAdapterListener.getSelectedSizeFromadapter(selectedSize));
                onSelectSizeAdapterListener.expandView();
                // Redraws every row, so the old selection returns to size_background and the new
                // one gets size_background_blue.
                notifyDataSetChanged();
            }
        });

    }

    @NonNull
    @Override
    public SizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.size_linear_layout, parent, false);

        return new SizeViewHolder(view);
    }

    public class SizeViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView sizeText;

        public SizeViewHolder(View view) {
            super(view);
            sizeText = view.findViewById(R.id.tv_size_view);

        }
    }

    public interface onSelectSizeAdapterListener{
        List<KeyValuePair> getSelectedSizeFromadapter(Map<String, String> selectedSize);
        void expandView();
    }

}
