/*
 * Shows each AttributeControlValue as a CheckBox labelled with the value's name. getCount and
 * getItem read the values list directly, so it must not be null. getView inflates resource on each
 * call and casts the root of the result to CheckBox. The layout's root must therefore be a
 * CheckBox, or the cast throws.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import com.quarizo.onestopkitchen.model.AttributeControlValue;

import java.util.List;

/**This Adapter class shows attribute values as check boxes.
 */
public class CheckBoxAttributeGridAdapter extends ArrayAdapter<AttributeControlValue> {
    public Context context;
    /**
     * This is the same list passed to the super constructor; the overrides read it instead of the
     * base adapter's copy.
     */
    public List<AttributeControlValue> values;
    public int resource;

    public CheckBoxAttributeGridAdapter(Context context, int resource, List<AttributeControlValue> values) {
        super(context, resource, values);
        this.context = context;
        this.values = values;
        this.resource = resource;
    }

    @Override
    public int getCount() {
        return this.values.size();
    }

    @Override
    public AttributeControlValue getItem(int position) {
        return this.values.get(position);
    }

    public LayoutInflater getLayoutInflater() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Passing a null parent means the inflated root gets no layout params from the
        // AdapterView.
        convertView = getLayoutInflater().inflate(this.resource, null);
        CheckBox checkBox = (CheckBox) convertView;
        checkBox.setText(getItem(position).getName());
        return convertView;
    }
}
