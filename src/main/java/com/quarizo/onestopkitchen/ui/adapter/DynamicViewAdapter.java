/*
 * Shows the values of one product attribute as a RecyclerView of either colour squares or text
 * chips, chosen by the attribute's control type. A selection can come from a preselected value
 * during binding or from a tap. Either way, it maps the value id to a key built from the product,
 * product-attribute and attribute ids, and passes that map to the listener's
 * getSelectedDynamicValue. On a tap, the returned pairs are sent to the updated-price request for
 * ProductDetailFragment.selectedProduct, and notifyDataSetChanged rebinds every row. selectedIndex
 * drives the highlight, and the isClick and isClickColor flags stop preselected values from
 * retaking the selection after a tap.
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
import com.quarizo.onestopkitchen.model.AttributeControlType;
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

public class DynamicViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private onSelectDynamicAdapterListener dynamicAdapterListener;
    private Context context;
    /**
     * Set on the first colour tap. After that, preselected colours no longer reselect themselves
     * while binding.
     */
    private boolean isClickColor = false;
    /**
     * The same guard for chip rows; selectAttributeValue sets it.
     */
    private boolean isClick = false;
    private String key;
    private String measurementKey;
    /**
     * -1 matches no position, so no row is highlighted until a value is preselected or tapped.
     */
    private int selectedIndex = -1;
    private ProductAttribute productAttribute;
    private List<String> meaList;
    private ProductAttribute productAttributea;
    public DynamicViewAdapter(List<ProductAttribute> productAttributes, ProductAttribute productAttribute, Context context, onSelectDynamicAdapterListener productAttributeClickListener) {
        this.context = context;
        productAttributea = productAttribute;
        this.dynamicAdapterListener = productAttributeClickListener;
        // Both keys are built once from the constructor's attribute. For example, productId 5,
        // productAttributeId 7 and id 9 give "product_attribute_5_7_9" and
        // "product_measurement_5_7_9".
        this.key = getKey(productAttribute);
        this.measurementKey = getMeasurementKey(productAttribute);
        meaList = new ArrayList<>();
        this.productAttribute = productAttribute;
    }

    private static final int TYPE_COLOR = 1;
    private static final int TYPE_SIZE = 2;

    /**
     * Handles a chip tap. It records the position, builds the selection map, notifies the
     * listener's expand callbacks, requests a new price, and redraws every row so only the new
     * selectedIndex gets the blue background.
     */
    private void selectAttributeValue(int position, View view) {

        isClick = true;

        selectedIndex = position;

        Map<String, String> selectedVariants = new HashMap<>();

        if (productAttribute.getName().equalsIgnoreCase("size")) {
            // A "size" attribute (any letter case) adds two entries. The id with a trailing space
            // maps to the measurement key, and the plain id maps to the attribute key. The space
            // keeps the two map keys apart, as in "12 " and "12".
            selectedVariants.put(productAttribute.getValues().get(position).getId() + " ", measurementKey);
            selectedVariants.put(String.valueOf(productAttribute.getValues().get(position).getId()), key);

        } else {
            // For other attributes, only the last value passes true. For example, with 4 values,
            // position 3 gives true and positions 0 to 2 give false.
            if (productAttribute.getValues().size() - 1 == position) {
                dynamicAdapterListener.expandView(true, productAttribute,position);

            } else {
                dynamicAdapterListener.expandView(false, productAttribute,position);
            }

            selectedVariants.put(String.valueOf(productAttribute.getValues().get(position).getId()), key);


        }
        // expandViewa is called on every chip tap, for size attributes as well.
        dynamicAdapterListener.expandViewa(productAttribute,position);

        // The listener turns the map into key/value pairs, and those pairs become the body of the
        // price request.
        callPriceWebservice(dynamicAdapterListener.getSelectedDynamicValue(selectedVariants));
        notifyDataSetChanged();
    }

    private void callPriceWebservice(List<KeyValuePair> selectedVariants) {

        // Needs the static ProductDetailFragment.selectedProduct and instance to be set. The
        // response goes to a CustomCB built with the fragment's view.
        RetroClient.getApi().getUpdatedPrice(ProductDetailFragment.selectedProduct.getId(), selectedVariants).enqueue(new CustomCB<>(ProductDetailFragment.instance.getView()));
    }

    private String getMeasurementKey(ProductAttribute attribute) {
        // Produces product_measurement_<productId>_<productAttributeId>_<id>.
        return String.format("%s_%s_%s_%s", "product_measurement", attribute.getProductId(), attribute.getProductAttributeId(), attribute.getId());

    }

    @Override
    public int getItemCount() {
        return productAttribute.getValues().size();
    }

    @Override
    public int getItemViewType(int position) {

        // ColorSquares gives a colour row. RadioList, DropdownList and ReadonlyCheckboxes give
        // chip rows. Any other type gives -1.
        if (productAttribute.getAttributeControlType() == AttributeControlType.ColorSquares) {
            return TYPE_COLOR;
        } else if (productAttribute.getAttributeControlType() == AttributeControlType.RadioList || productAttribute.getAttributeControlType() == AttributeControlType.DropdownList || productAttribute.getAttributeControlType() == AttributeControlType.ReadonlyCheckboxes) {
            return TYPE_SIZE;
        } else {
            return -1;
        }
    }

    public String getKey(ProductAttribute attribute) {
        return String.format("%s_%s_%s_%s", "product_attribute", attribute.getProductId(), attribute.getProductAttributeId(), attribute.getId());
    }

    /**
     * The previous list is emptied in place before the field is pointed at the new one. A list
     * passed in an earlier call is therefore cleared.
     */
    public void loadData(List<String> meaList) {
        this.meaList.clear();
        this.meaList = meaList;
        this.meaList.toString();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only types 1 and 2 are bound, so a row of type -1 is created but left unbound.
        switch (holder.getItemViewType()) {
            case TYPE_COLOR:
                initLayoutColorSquare((ColorViewHolder) holder, position);
                break;
            case TYPE_SIZE:
                initLayoutOtherSquare((SizeViewHolder) holder, position);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is TYPE_COLOR. Every other type, -1 included, gets the chip layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.color_linear_layout, parent, false);
            return new ColorViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.size_linear_layout, parent, false);
            return new SizeViewHolder(view);

        }
    }


    private void initLayoutColorSquare(final ColorViewHolder colorHolder, final int position) {

        // This runs on every bind of a preselected row until a colour is tapped. It reselects the
        // row, reports the map and moves the slider to that value's picture id, without requesting
        // a price.
        if (productAttribute.getValues().get(position).isPreSelected() && !isClickColor) {
            selectedIndex = position;
            Map<String, String> selectedVariants = new HashMap<>();
            selectedVariants.put(String.valueOf(productAttribute.getValues().get(position).getId()), key);
            dynamicAdapterListener.getSelectedDynamicValue(selectedVariants);
            dynamicAdapterListener.controlSliderFromColor(productAttribute.getValues().get(position).getPictureModel().getId());
        }

        // The second argument is the stroke width: 2 for the selected square, 12 for the others.
        if (position == selectedIndex) {
            selectColorCircle(position, 2, colorHolder);
        } else {
            selectColorCircle(position, 12, colorHolder);
        }

        colorHolder.colorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tap path repeats the preselect steps. It also sets isClickColor, requests
                // the updated price, and rebinds so the thinner stroke moves to this row.
                selectedIndex = position;
                isClickColor = true;
                dynamicAdapterListener.controlSliderFromColor(productAttribute.getValues().get(position).getPictureModel().getId());
                Map<String, String> selectedVariants = new HashMap<>();
                selectedVariants.put(String.valueOf(productAttribute.getValues().get(position).getId()), key);

                callPriceWebservice(dynamicAdapterListener.getSelectedDynamicValue(selectedVariants));
                notifyDataSetChanged();
            }
        });


    }

    private void initLayoutOtherSquare(final SizeViewHolder sizeHolder, final int position) {


        // The chip counterpart of the preselect step. It has no slider call, and it stops once
        // isClick is set by a chip tap.
        if (productAttribute.getValues().get(position).isPreSelected() && !isClick) {
            selectedIndex = position;
            Map<String, String> selectedVariants = new HashMap<>();
            selectedVariants.put(String.valueOf(productAttribute.getValues().get(position).getId()), key);
            dynamicAdapterListener.getSelectedDynamicValue(selectedVariants);

        }


        sizeHolder.sizeView.setText(productAttribute.getValues().get(position).getName());
        if (position == selectedIndex) {
            sizeHolder.sizeView.setBackgroundResource(R.drawable.size_background_blue);
        } else {
            sizeHolder.sizeView.setBackgroundResource(R.drawable.size_background);
        }
        // The lambda captures the bound position. Each tap triggers notifyDataSetChanged, which
        // rebinds every row with its current position.
        sizeHolder.sizeView.setOnClickListener(view ->
                selectAttributeValue(position, view)
        );
    }


    /**
     * mutate() gives this row's drawable its own state, so setting its colour does not change
     * other rows that load the same resource.
     */
    private void selectColorCircle(int position, int i, ColorViewHolder colorHolder) {
        GradientDrawable colorShape;
        // The overload that takes a Theme needs API 21, so older devices use the single-argument
        // call.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            colorShape = (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_color_square, context.getTheme()).mutate();
        else {
            colorShape = (GradientDrawable) context.getResources().getDrawable(R.drawable.bg_color_square).mutate();
        }

        // Color.parseColor throws on a malformed colour string. The catch then skips both setColor
        // and setStroke, leaving the resource's own look.
        try {
            colorShape.setColor(Color.parseColor(productAttribute.getValues().get(position).getColorSquaresRgb()));
            // The stroke is dashed, 10 on and 10 off, in a transparent colour, with the width
            // passed in.
            colorShape.setStroke(i, Color.TRANSPARENT, 10, 10);

        } catch (Exception v) {
        }

        // The background is set whether or not parsing succeeded.
        colorHolder.colorView.setBackground(colorShape);

    }


    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.iv_color_view);
        }
    }

    public static class SizeViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView sizeView;

        public SizeViewHolder(View itemView) {
            super(itemView);
            sizeView = itemView.findViewById(R.id.tv_size_view);

        }


    }

    /**
     * Callbacks into the host screen. getSelectedDynamicValue returns the pairs that form the
     * price request body.
     */
    public interface onSelectDynamicAdapterListener {
        List<KeyValuePair> getSelectedDynamicValue(Map<String, String> attribute);

        void controlSliderFromColor(int pictureId);

        /**
         * isAdd is true only when the tapped non-size value is the attribute's last value.
         */
        void expandView(boolean isAdd, ProductAttribute productAttribute,int position);

        void expandViewa(ProductAttribute productAttributea,int postion);
    }
}
