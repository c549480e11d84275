/*
 * Shows the confirmation for a finished payment. newInstance stores the PaymentResponseModel as a
 * serializable argument, and onCreateView reads it back, binds it to the layout and fills the
 * order-group list with one receipt page per order. Done leaves the screen and opens the rating
 * screen with the order's reference number. The fragment must be built through newInstance,
 * because onCreateView calls requireArguments, which throws when no arguments were set.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.model.PaymentResponseModel;
import com.quarizo.onestopkitchen.ui.adapter.OrderGroupReceiptPageAdapter;

import unnamed.BaseFragment;
import unnamed.OrderPaymentBinding;
import unnamed.RatingReviewFragment;

/**
 * The payment done screen (fragment_payment_done_successfully): the placed order's reference,
 * payment state, amounts and one receipt page per order.
 */
public class OrderPaymentFragment extends BaseFragment {

    public static final String ARG_ORDER = "order";

    public OrderPaymentBinding binding;

    public static OrderPaymentFragment newInstance(PaymentResponseModel order) {
        OrderPaymentFragment fragment = new OrderPaymentFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ORDER, order);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_done_successfully, container, false);
        // The cast result can still be null if the bundle holds no value under ARG_ORDER, so every
        // later use of order checks for null.
        PaymentResponseModel order = (PaymentResponseModel) requireArguments().getSerializable(ARG_ORDER);
        binding.setModel(order);
        // Without an order or without its order list, no adapter is set and the receipt list stays
        // empty.
        if (order != null && order.getOrders() != null) {
            binding.rvOrderGroup.setAdapter(new OrderGroupReceiptPageAdapter(getContext(), order.getOrders()));
        }
        // Done leaves this screen for the app review, the rating's "paymentdone" mode.
        binding.btnDone.setOnClickListener(v -> {
            goBack();
            // When no order was handed over, the rating screen gets a null reference number.
            openFragment(new RatingReviewFragment("paymentdone", 0, 0, order == null ? null : order.getReferenceNumber()));
        });
        requireActivity().setTitle(getString(R.string.payment_status));
        return binding.getRoot();
    }
}
