/*
 * Spinner adapter whose first item acts as a hint. Row 0 can't be selected, and in the closed view
 * it shows empty text with the item as its hint. The constructor without items starts from an
 * empty list, so addHint can put the hint at index 0 before any other items are added.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quarizo.onestopkitchen.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<String> {

    public SpinnerAdapter(@NonNull Context context, int resource, @NonNull List<String> objects) {
        super(context, resource, objects);
    }

    public SpinnerAdapter(@NonNull Context context) {
        this(context, R.layout.simple_spinner_item, new ArrayList<>());
    }

    public void addHint(String hint) {
        this.add(hint);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public boolean isEnabled(int position) {
        // Whatever sits at index 0 is treated as the hint, so calling addHint after other items
        // would disable the wrong row.
        return position != 0;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        if (position == 0) {
            ((TextView) view.findViewById(android.R.id.text1)).setText("");
            ((TextView) view.findViewById(android.R.id.text1)).setHint(getItem(0));
        }
        return view;
    }
}
