/*
 * Builds a bare FrameLayout as its content, puts the address form into it and hands the form its
 * own intent extras unchanged. The form later calls onAddressSaved to close this screen with the
 * saved result.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import unnamed.BaseActivity;
import unnamed.BillingAddressEditFragment;

/**
 * Hosts the address form (BillingAddressEditFragment) for the cart. The extras it is started with
 * become the form's arguments: "billing_address" edits that address, none adds a new one. A saved
 * address ends it with result 1005.
 */
public class AddAddressActivity extends BaseActivity {

    public static final int RESULT_ADDRESS_SAVED = 1005;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container needs an id so the fragment manager can add the form to it and restore it
        // after recreation.
        container.setId(android.R.id.custom);
        setContentView(container);
        // After recreation the fragment manager restores the form itself, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            BillingAddressEditFragment form = new BillingAddressEditFragment();
            form.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.custom, form)
                    .commit();
        }
    }

    /**
     * Called by the form once the server has kept the address.
     */
    public void onAddressSaved() {
        // An empty intent goes with the result code, so the caller learns only that an address was
        // saved.
        setResult(RESULT_ADDRESS_SAVED, new Intent());
        finish();
    }
}
