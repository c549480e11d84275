/*
 * Inflates the step bar, binds the four tabs, and marks the current step and every step before it
 * as selected.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;

import unnamed.BaseFragment;

/**
 * The checkout step tabs: address, shipping, payment, confirm. The "step" argument (0 to 3) is
 * the current step; it and the steps before it show as selected.
 */
public class BaseCheckoutStepFragment extends BaseFragment {

    public static final String ARG_STEP = "step";

    public View addressTab;
    public View shippingTab;
    public View paymentTab;
    public View confirmTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_checkout_steps, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Without arguments the bar starts at step 0, the address tab.
        int step = getArguments() != null ? getArguments().getInt(ARG_STEP) : 0;
        View[] tabs = {addressTab, shippingTab, paymentTab, confirmTab};
        for (int i = 0; i < tabs.length; i++) {
            // Example: step 2 selects address, shipping and payment, while confirm stays
            // unselected. A step above 3 selects all four.
            tabs[i].setSelected(i <= step);
        }
        return rootView;
    }
}
