/*
 * Shows a list of order models as RecyclerView rows, each inflated from the receipt-page layout
 * through data binding. onCreateViewHolder wraps a fresh binding in a holder, and onBindViewHolder
 * hands the model at that position to the holder, which sets the model and the row's position as
 * layout variables.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.OrdersModel;

import java.util.List;

import androidx.databinding.DataBindingUtil;

public class OrderGroupReceiptPageAdapter extends RecyclerView.Adapter<OrderGroupReceiptPageAdapter.OrderGroupViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, so the item count follows it, and the
     * adapter must be notified after the list changes.
     */
    private final List<OrdersModel> orderNumbers;
    private LayoutInflater inflater;
    private Context mContext;

    public OrderGroupReceiptPageAdapter(Context mContext, List<OrdersModel> orderNumbers) {
        this.mContext = mContext;
        this.orderNumbers = orderNumbers;

        // Built once from the constructor's context, so a later setMContext does not rebuild it.
        inflater = LayoutInflater.from(mContext);
    }

    public final Context getMContext() {
        return this.mContext;
    }

    public final void setMContext(Context mContext) {
        this.mContext = mContext;
    }

    public final LayoutInflater getInflater() {
        return inflater;
    }

    public final void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public OrderGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Read into a local and checked, so an inflater set to null through setInflater fails here
        // with NullPointerException.
        LayoutInflater inflater = this.inflater;
        if (inflater == null) {
            throw new NullPointerException();
        }

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_order_group_receipt_page, parent, false);

        OrderGroupViewHolder holder = new OrderGroupViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(OrderGroupViewHolder holder, int position) {
        holder.bind(this.orderNumbers.get(position));
    }

    @Override
    public int getItemCount() {
        return orderNumbers.size();
    }

    public final class OrderGroupViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public OrderGroupViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final void bind(OrdersModel data) {
            // Binding variable ids as generated for the layout
            this.binding.setVariable(3, data);
            // The position is read when the row is bound, so it is the holder's position at that
            // moment. Executing pending bindings updates the views right away instead of on the
            // next frame.
            this.binding.setVariable(5, this.getAdapterPosition());
            this.binding.executePendingBindings();
        }
    }

}
