/*
 * Lists the customer's saved addresses and leads each one to edit or removal. onStart requests the
 * list every time the fragment starts. The CustomerAddressResponse handler swaps in the new list,
 * toggles the empty-state text and refreshes the adapter, which reads the shared addresses field
 * directly. A tap opens a two-item dialog: edit opens CustomerAddAddressFragment with that
 * address, while remove calls the API and then requests the list again whatever the status. The
 * add button opens the same form in add mode.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.CustomerAddress;
import com.quarizo.onestopkitchen.model.CustomerAddressResponse;
import com.quarizo.onestopkitchen.model.RemoveCustomerAddressResponse;
import com.quarizo.onestopkitchen.networking.CustomCB;
import com.quarizo.onestopkitchen.networking.RetroClient;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;
import com.quarizo.onestopkitchen.utils.CustomTextView;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;

/**
 * The customer's address book (customer/addresses). A tap on an address offers to edit it
 * (CustomerAddAddressFragment) or remove it (customer/address/remove/{id}); the button adds one.
 */
public class CustomerAddressesFragment extends BaseFragment {

    public Button addAddressButton;
    public RecyclerView mRecyclerView;
    public CustomTextView txtNoRecord;

    /**
     * Shared with AddressListAdapter, which reads it on every bind and count. The list is replaced
     * rather than changed in place, so every replacement must be followed by notifyDataSetChanged.
     */
    public List<CustomerAddress> addresses = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_addresses, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(getString(R.string.delivery_address));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is set once with an empty list; rows appear only when the first
        // CustomerAddressResponse replaces addresses.
        mRecyclerView.setAdapter(new AddressListAdapter());
        // newInstance(null) sets no arguments, so the form opens in add mode.
        addAddressButton.setOnClickListener(v -> ((MainActivity) getActivity()).openFragment(CustomerAddAddressFragment.newInstance(null)));
    }

    /**
     * Fetching in onStart rather than onViewCreated refetches each time the fragment starts, not
     * only when its view is first built.
     */
    @Override
    public void onStart() {
        super.onStart();
        RetroClient.getApi().getCustomerAddresses().enqueue(new CustomCB<>(getView()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe
    public void onEvent(CustomerAddressResponse response) {
        // A null list from the server becomes an empty list, so isEmpty() and the adapter's size()
        // never meet null.
        addresses = response.getExistingAddresses() == null ? new ArrayList<>() : response.getExistingAddresses();
        txtNoRecord.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(RemoveCustomerAddressResponse response) {
        // A failed removal only shows the server's errors. The list is fetched again either way,
        // so the rows always follow the server's state rather than a local guess.
        if (response.getStatusCode() != 200) {
            Toast.makeText(getActivity(), response.getErrorsAsFormattedString(), Toast.LENGTH_LONG).show();
        }
        RetroClient.getApi().getCustomerAddresses().enqueue(new CustomCB<>(getView()));
    }

    /**
     * The dialog's which is the index in actions: 0 is edit, and any other index is remove.
     */
    public final void onAddressClicked(CustomerAddress address) {
        String[] actions = {getString(R.string.edit_address), getString(R.string.label_remove)};
        new AlertDialog.Builder(getActivity()).setItems(actions, (dialog, which) -> {
            if (which == 0) {
                ((MainActivity) getActivity()).openFragment(CustomerAddAddressFragment.newInstance(address));
            } else {
                // Removal needs a decimal integer id; Integer.parseInt throws
                // NumberFormatException on any other id before a request is made.
                RetroClient.getApi().removeCustomerAddresses(Integer.parseInt(address.getId())).enqueue(new CustomCB<>(getView()));
            }
        }).show();
    }

    /**
     * One row a saved address: name, address and phone.
     */
    public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.Holder> {

        /**
         * Every row uses layout_billing_addresses, which must contain tv_username, tv_address and
         * tv_phone_number for Holder to find them.
         */
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_billing_addresses, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // position always lies within addresses because getItemCount returns addresses.size().
            CustomerAddress address = addresses.get(position);
            holder.name.setText(address.getFirstName() + " " + address.getLastName());
            holder.address.setText(address.getAddress1() + ", " + address.getCity());
            holder.phone.setText(address.getPhoneNumber());
            // The listener is set again on each bind, so a recycled row always opens the dialog
            // for the address it currently shows.
            holder.itemView.setOnClickListener(v -> onAddressClicked(address));
        }

        @Override
        public int getItemCount() {
            return addresses.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public TextView name;
            public TextView address;
            public TextView phone;

            /**
             * The three views are looked up once per holder and reused each time the holder is
             * rebound.
             */
            public Holder(View view) {
                super(view);
                name = view.findViewById(R.id.tv_username);
                address = view.findViewById(R.id.tv_address);
                phone = view.findViewById(R.id.tv_phone_number);
            }
        }
    }
}
