/*
 * Shows each Agent by its name in the platform's single-choice row layout, not by its toString.
 * The base adapter inflates or reuses the row, and only the row's text1 label is overwritten.
 */
package com.garrovo.my2c2psdk.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garrovo.my2c2psdk.model.Agent;

import java.util.ArrayList;

/**
 * Rows of the picker dialog, one name each.
 */
public class AgentAdapter extends ArrayAdapter<Agent> {

    public AgentAdapter(Context context, ArrayList<Agent> items) {
        super(context, android.R.layout.simple_list_item_single_choice, items);
    }

    /**
     * Calling super first keeps ArrayAdapter's view recycling, and a recycled row still has its
     * text reset here.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(android.R.id.text1)).setText(getItem(position).getName());
        return view;
    }
}
