/*
 * Adds no behaviour of its own: the constructor passes context, orientation and the reverse flag
 * straight to LinearLayoutManager.
 */
package com.quarizo.onestopkitchen.ui.customview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The linear layout manager of the sub-category drawer and the cart list.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
