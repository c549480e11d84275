/*
 * Shows a row of color swatches for one product attribute and asks the server for an updated price
 * when a swatch is tapped. loadData supplies the values and builds the attribute key.
 * onBindViewHolder paints each swatch from its RGB string and attaches a click handler. The
 * handler records the selected index, has the listener turn a map of value id to key into request
 * pairs, and sends them with the product id held statically by ProductDetailFragment. Rebinding
 * every item after a tap moves the highlight to the new selection.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.AttributeControlValue;
import com.quarizo.onestopkitchen.model.KeyValuePair;
import com.quarizo.onestopkitchen.model.ProductAttribute;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.ui.fragment.ProductDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorViewAdapter extends RecyclerView.Adapter<ColorViewAdapter.ColorViewHolder> {
    public List<AttributeControlValue> values;
    public String key;
    private Context context;
    private onSelectColorAdapterListener onSelectColorAdapterListener;
    /**
     * Position of the tapped swatch, or -1 while nothing has been tapped; it is compared against
     * positions on bind, and loadData does not reset it.
     */
    private int selectedIndex = -1;

    public ColorViewAdapter(Context context, onSelectColorAdapterListener onSelectColorAdapterListener) {
        this.context = context;
        this.onSelectColorAdapterListener = onSelectColorAdapterListener;
        this.values = new ArrayList<>();
    }

    /**
     * Builds a fresh background for one swatch. The drawable resource is mutated so that coloring
     * it does not alter other users of the same resource. It is then filled with the value's RGB
     * string and given a transparent dashed stroke (10 px dashes, 10 px gaps) of the given width.
     * If the string cannot be parsed as a color, both fill and stroke are skipped and the
     * resource's own look is kept.
     */
    private void selectColorCircle(int position, int width, ColorViewHolder holder) {
        GradientDrawable shape;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            shape = (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_color_square, context.getTheme()).mutate();
        } else {
            shape = (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_color_square).mutate();
        }
        try {
            shape.setColor(Color.parseColor(values.get(position).getColorSquaresRgb()));
            shape.setStroke(width, Color.TRANSPARENT, 10.0f, 10.0f);
        } catch (Exception exception) {
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            holder.iv_view.setBackground(shape);
        } else {
            holder.iv_view.setBackgroundDrawable(shape);
        }
    }

    /**
     * Posts the pairs for the product currently open in ProductDetailFragment; CustomCB handles
     * the response and receives that fragment's view.
     */
    public void callColorWebservice(List<KeyValuePair> list) {
        RetroClient.getApi().getUpdatedPrice(ProductDetailFragment.selectedProduct.getId(), list).enqueue(new CustomCB<>(ProductDetailFragment.instance.getView()));
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * Joins a fixed prefix with the product id, product attribute id and attribute id, so ids 12,
     * 5 and 3 give product_attribute_12_5_3.
     */
    public String getKey(ProductAttribute productAttribute) {
        return String.format("%s_%s_%s_%s", new Object[]{"product_attribute", Long.valueOf(productAttribute.getProductId()), Long.valueOf(productAttribute.getProductAttributeId()), Integer.valueOf(productAttribute.getId())});
    }

    public void loadData(List<AttributeControlValue> values, ProductAttribute productAttribute) {
        this.key = getKey(productAttribute);
        this.values = values;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, final int position) {
        // The selected swatch gets a 2 px stroke, every other swatch 12 px.
        if (position == this.selectedIndex) {
            selectColorCircle(position, 2, holder);
        } else {
            selectColorCircle(position, 12, holder);
        }
        holder.iv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map holds one entry, the tapped value's id mapped to this attribute's key,
                // and the listener returns the pairs to send. notifyDataSetChanged afterwards
                // rebinds all swatches so the stroke widths follow the new selectedIndex.
                ColorViewAdapter.this.selectedIndex = position;
                Map<String, String> map = new HashMap();
                map.put(String.valueOf(((AttributeControlValue) ColorViewAdapter.this.values.get(position)).getId()), ColorViewAdapter.this.key);
                ColorViewAdapter.this.callColorWebservice(ColorViewAdapter.this.onSelectColorAdapterListener.getSelectedColorFromAdapter(map));
                ColorViewAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.color_linear_layout, viewGroup, false);
        return new ColorViewHolder(view);
    }

    public interface onSelectColorAdapterListener {
        List<KeyValuePair> getSelectedColorFromAdapter(Map<String, String> map);
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_view;

        public ColorViewHolder(View itemView) {
            super(itemView);
            this.iv_view = (ImageView) itemView.findViewById(R.id.iv_color_view);
        }
    }
}
