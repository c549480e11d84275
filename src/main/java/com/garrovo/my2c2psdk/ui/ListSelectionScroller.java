/*
 * When run, moves the list's selection to the index that CountryListFragment.getSelectedIndex
 * reports for the owner fragment.
 */
package com.garrovo.my2c2psdk.ui;

import android.widget.ListView;

public class ListSelectionScroller implements Runnable {
    public final CountryListFragment owner;
    public final ListView listView;

    public ListSelectionScroller(CountryListFragment owner, ListView listView) {
        this.owner = owner;
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.setSelection(CountryListFragment.getSelectedIndex(owner));
    }
}
