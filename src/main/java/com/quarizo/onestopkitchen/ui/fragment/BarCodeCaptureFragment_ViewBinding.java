/*
 * Looks up the auto-focus and flash toggles, the barcode value and status text views and the
 * read-barcode button by id, and assigns them to BarCodeCaptureFragment's fields. Each lookup
 * throws when the id is missing or the view has the wrong type, naming the field in the message.
 * unbind clears the target first, so calling it twice throws, and then nulls every field so the
 * fragment no longer holds the views.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;

public class BarCodeCaptureFragment_ViewBinding implements Unbinder {
  public BarCodeCaptureFragment target;

  public BarCodeCaptureFragment_ViewBinding(BarCodeCaptureFragment target, View source) {
    this.target = target;

    target.autoFocus = Utils.findRequiredViewAsType(source, R.id.cb_auto_focus, "field 'autoFocus'", CompoundButton.class);
    target.useFlash = Utils.findRequiredViewAsType(source, R.id.cb_use_flash, "field 'useFlash'", CompoundButton.class);
    target.barcodeValue = Utils.findRequiredViewAsType(source, R.id.tv_barcode_value, "field 'barcodeValue'", TextView.class);
    target.statusMessage = Utils.findRequiredViewAsType(source, R.id.tv_status_message, "field 'statusMessage'", TextView.class);
    target.readBarcodeBtn = Utils.findRequiredViewAsType(source, R.id.read_barcode, "field 'readBarcodeBtn'", Button.class);
  }

  @Override
  public void unbind() {
    BarCodeCaptureFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autoFocus = null;
    target.useFlash = null;
    target.barcodeValue = null;
    target.statusMessage = null;
    target.readBarcodeBtn = null;
  }
}
