/*
 * Assigns the two CustomTextView fields and lastView of
 * CustomerOrderStatusAdapter.OrderNotesHolder from an inflated item_order_status view, and unbind
 * clears them. A missing id fails the lookup with an error naming the field, and a second unbind
 * throws because target is already null.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class CustomerOrderStatusAdapter$OrderNotesHolder_ViewBinding implements Unbinder {
    private CustomerOrderStatusAdapter.OrderNotesHolder target;

    public CustomerOrderStatusAdapter$OrderNotesHolder_ViewBinding(CustomerOrderStatusAdapter.OrderNotesHolder target, View source) {
        this.target = target;
        target.order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'order_status'", CustomTextView.class);
        target.order_status_date = Utils.findRequiredViewAsType(source, R.id.tv_order_status_date, "field 'order_status_date'", CustomTextView.class);
        // lastView is looked up as a plain View, with no type check.
        target.lastView = Utils.findRequiredView(source, R.id.lastview, "field 'lastView'");
    }

    @Override
    public void unbind() {
        CustomerOrderStatusAdapter.OrderNotesHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.order_status = null;
        target.order_status_date = null;
        target.lastView = null;
    }
}
