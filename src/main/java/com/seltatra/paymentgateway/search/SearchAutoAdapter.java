/*
 * Suggestion adapter for a text field that filters against a fixed snapshot of the starting items,
 * then rewrites the adapter's own list with the matches. performFiltering builds a new match list
 * from itemsAll. publishResults swaps the adapter's contents for that list. getView inflates or
 * reuses a row and puts the entry at that position into its suggestion_text view.
 */
package com.seltatra.paymentgateway.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.seltatra.paymentgateway.R;

import java.util.ArrayList;

public class SearchAutoAdapter extends ArrayAdapter<String> {

    private ArrayList<String> itemsAll;
    /**
     * Same list object handed to super, so the clear() and add() calls in publishResults change
     * it, and getView's position indexes the suggestions currently shown.
     */
    private ArrayList<String> items;
    private int viewResourceId;
    public SearchAutoAdapter(Context context, int resource, ArrayList<String> items) {
        super(context, resource, items);
        this.items = items;
        // Separate copy so clearing the adapter does not lose the full list
        this.itemsAll = new ArrayList<>(items);
        this.viewResourceId = resource;
    }
    public Filter nameFilter = new Filter() {
        @Override
        public Filter.FilterResults performFiltering(CharSequence constraint) {
            // Each filter pass builds its own list; the returned results point at this new list.
            ArrayList<String> suggestions = new ArrayList<>();
            String filterPattern = constraint.toString();
            FilterResults results = new FilterResults();

            // An empty pattern copies every item from itemsAll, so clearing the typed text brings
            // back the full list.
            if (filterPattern != null && filterPattern.length() != 0) {
                filterPattern = filterPattern.toLowerCase().trim();
                for (String listItem : itemsAll) {
                    // Substring test, so a pattern "ab" matches "cab"; the pattern is lowercased
                    // and trimmed, and the item is compared in lowercase.
                    if (listItem.toLowerCase().contains(filterPattern)) {
                        suggestions.add(listItem);
                    }
                }
            } else {
                suggestions.addAll(itemsAll) ;
            }
            results.values = suggestions;
            results.count = suggestions.size();
            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            ArrayList<String> filterList = (ArrayList<String>) results.values;
            // With zero matches the list is left untouched, so the previous suggestions stay on
            // screen.
            if (results.count > 0) {
                clear();
                for (String filterItem : filterList) {
                    add(filterItem);
                }
                notifyDataSetChanged();
            }
        }
    };

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A new row is inflated without a parent only when no recycled row is handed in; a
            // reused row just gets its text reset below.
            convertView = inflater.inflate(viewResourceId, null);
        }

        String filterEntry = items.get(position);
        if (filterEntry != null) {
            TextView name = (TextView) convertView.findViewById(R.id.suggestion_text);
            // A layout without R.id.suggestion_text yields a row with its default text instead of
            // an error.
            if (name != null) {
                name.setText(filterEntry);
            }
        }
        return convertView;
    }
}
