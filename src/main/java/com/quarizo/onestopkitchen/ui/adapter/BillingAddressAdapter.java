/*
 * Builds each billing address row from the caller's list by position: full name, a comma-joined
 * address line and the phone number. Holders bind their annotated views in their constructor and
 * store the returned binding in the adapter.
 */
package com.quarizo.onestopkitchen.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.BillingAddress;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists billing addresses. Tapping a row posts that BillingAddress on EventBus.
 */
public class BillingAddressAdapter extends RecyclerView.Adapter<BillingAddressAdapter.AddressViewHolder> {
    private Context mContext;
    /**
     * Held by reference and never replaced. getItemCount calls size on it, so it must not be null.
     */
    private List<BillingAddress> billingAddressResponse;
    private LayoutInflater inflater;
    /**
     * Every new holder overwrites this, so it refers only to the binding of the most recently
     * created holder.
     */
    private Unbinder unbinder;

    public BillingAddressAdapter(Context context, List<BillingAddress> _billingAddressResponse) {
        this.mContext = context;
        this.billingAddressResponse = _billingAddressResponse;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return billingAddressResponse.size();
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        holder.tv_username.setText(billingAddressResponse.get(position).getFirstName() + " " +
                billingAddressResponse.get(position).getLastName());
        // Joined with bare commas and no spaces: address1 "5 High St" and city "Town" give "5 High
        // St,Town," followed by state, a comma and country.
        holder.tv_address.setText(billingAddressResponse.get(position).getAddress1() + "," +
                billingAddressResponse.get(position).getCity() + "," +
                billingAddressResponse.get(position).getStateProvinceName() + "," +
                billingAddressResponse.get(position).getCountryName());
        holder.tv_phone_number.setText(billingAddressResponse.get(position).getPhoneNumber());

        // The click handler reads the list at the position captured during this bind.
        holder.ll_billing_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(billingAddressResponse.get(position));
            }
        });
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_billing_addresses, parent, false);
        return new AddressViewHolder(view);
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_username)
        public CustomTextView tv_username;
        @BindView(R.id.tv_address)
        public CustomTextView tv_address;
        @BindView(R.id.tv_phone_number)
        public CustomTextView tv_phone_number;
        @BindView(R.id.ll_billing_address)
        public LinearLayout ll_billing_address;

        public AddressViewHolder(View view) {
            super(view);
            unbinder = ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the whole list and a position within it.
     */
    public interface OnBillingAddressItem {
        void onAddressSelect(List<BillingAddress> billingAddressResponse, int pos);
    }
}
