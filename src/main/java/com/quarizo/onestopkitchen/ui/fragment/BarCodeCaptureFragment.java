/*
 * Binds the capture screen's views and preselects auto-focus. The read button builds a
 * BarcodeScannerFragment whose arguments carry the two switches' current states, then MainActivity
 * opens it.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.ui.activity.MainActivity;

import unnamed.BarcodeScannerFragment;
import unnamed.BaseFragment;

/**
 * Starts a barcode scan with the chosen auto-focus and flash settings; the scanner opens the
 * scanned product.
 */
public class BarCodeCaptureFragment extends BaseFragment {

    public CompoundButton autoFocus;
    public CompoundButton useFlash;
    public TextView barcodeValue;
    public TextView statusMessage;
    public Button readBarcodeBtn;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barcode_capture, container, false);
        // The unbinder is kept on the base class and released in onDestroyView, so the bound
        // fields are usable only between these two callbacks.
        unbinder = ButterKnife.bind(this, view);
        statusMessage.setText(R.string.scan_barcode);
        // Auto-focus starts on; the flash switch keeps whatever state the layout gives it.
        autoFocus.setChecked(true);
        readBarcodeBtn.setOnClickListener(v -> readBarcode());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public final void readBarcode() {
        BarcodeScannerFragment scanner = BarcodeScannerFragment.newInstance(getContext());
        Bundle args = new Bundle();
        // The switch states are read at tap time, so any changes made after the view opened are
        // what the scanner receives.
        args.putBoolean(BarcodeScannerFragment.AUTO_FOCUS, autoFocus.isChecked());
        args.putBoolean(BarcodeScannerFragment.USE_FLASH, useFlash.isChecked());
        scanner.setArguments(args);
        ((MainActivity) requireActivity()).openFragment(scanner);
    }
}
