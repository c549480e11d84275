/*
 * Shows a list of billing addresses in a three-column grid inside a bottom sheet. newInstance
 * builds the fragment, keeps it in a static field and passes the list as a serializable argument.
 * onCreateView binds the RecyclerView through ButterKnife and fills it from that argument, and
 * onDestroy clears the static field if it still points to this sheet.
 */
package com.quarizo.onestopkitchen.utils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.BillingAddress;
import com.quarizo.onestopkitchen.ui.adapter.AddressAdapter;

import java.io.Serializable;
import java.util.List;

import androidx.recyclerview.widget.DefaultItemAnimator;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AddressBottomSheet extends BottomSheetDialogFragment {

    @SuppressLint("StaticFieldLeak")
    public static AddressBottomSheet instance;

    @BindView(R.id.recycler_view_address)
    public RecyclerView recyclerView;



    /**
     * An empty public constructor lets the framework recreate the fragment; the arguments carry
     * the data instead.
     */
    public AddressBottomSheet() {
    }

    public static AddressBottomSheet newInstance(List<BillingAddress> arrayList) {
        instance = new AddressBottomSheet();
        Bundle args = new Bundle();
        // The list object must itself be Serializable, or this cast throws ClassCastException.
        args.putSerializable("Address", (Serializable) arrayList);
        instance.setArguments(args);

        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_address_bottom_sheet, container,false);
        ButterKnife.bind(this,v);

        // Without arguments or a stored list, the grid gets no adapter and shows nothing.
        if(getArguments() != null ) {
            List<BillingAddress> addressList = (List<BillingAddress>) getArguments().getSerializable("Address");
            if( addressList != null ) {
                AddressAdapter adapter = new AddressAdapter(getActivity(),addressList);
                RecyclerView.LayoutManager manager = new GridLayoutManager(getActivity(),3);
                recyclerView.setLayoutManager(manager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);
            }
        }

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the field only when it still refers to this sheet, so destroying an older sheet
        // does not drop a newer one.
        if( instance == this ) {
            instance = null;
        }
    }


}
