/*
 * Binds the order-confirmation fragment's views: the price rows, the product list, the billing,
 * shipping and store address blocks, the continue button and a progress bar. The constructor looks
 * up twenty-two views by id with a class check and stores them on the fragment. unbind() sets each
 * one back to null exactly once. Nothing here registers listeners, so any reaction to the continue
 * button is wired by the fragment itself.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class ConfirmOrderFragment_ViewBinding implements Unbinder {
  public ConfirmOrderFragment target;

  public ConfirmOrderFragment_ViewBinding(ConfirmOrderFragment target, View source) {
    this.target = target;

    // The price-summary ids (tv_subtotal through taxKey) match those that CartFragment's binding
    // uses. Both layouts must define them with matching classes, or one of the two screens throws
    // on creation.
    target.subTotalTextView = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'subTotalTextView'", CustomTextView.class);
    target.shippingTextView = Utils.findRequiredViewAsType(source, R.id.tv_shipping, "field 'shippingTextView'", CustomTextView.class);
    target.taxTextView = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'taxTextView'", CustomTextView.class);
    target.taxRow = Utils.findRequiredViewAsType(source, R.id.taxRow, "field 'taxRow'", LinearLayout.class);
    target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.tv_Total, "field 'totalAmountTextView'", CustomTextView.class);
    target.discountTextView = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'discountTextView'", CustomTextView.class);
    // The confirm control comes from btn_continue and is typed as a CustomTextView, not a Button,
    // so a layout change at that id must keep that class.
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'confirmButton'", CustomTextView.class);
    target.discountTableRow = Utils.findRequiredViewAsType(source, R.id.tr_discount, "field 'discountTableRow'", LinearLayout.class);
    target.checkoutProductList = Utils.findRequiredViewAsType(source, R.id.rclv_chekoutProductList, "field 'checkoutProductList'", RecyclerView.class);
    // There are separate containers for the billing, shipping and store addresses, plus
    // shippingLayout and storeLayouts. This lets the fragment show or hide each block on its own.
    target.billingAddressLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_billing_address, "field 'billingAddressLinearLayout'", LinearLayout.class);
    target.ll_shipping_address = Utils.findRequiredViewAsType(source, R.id.ll_shipping_address, "field 'll_shipping_address'", LinearLayout.class);
    target.ll_store_address = Utils.findRequiredViewAsType(source, R.id.ll_store_address, "field 'll_store_address'", LinearLayout.class);
    target.shippingLayout = Utils.findRequiredViewAsType(source, R.id.shippingLayout, "field 'shippingLayout'", LinearLayout.class);
    target.storeLayouts = Utils.findRequiredViewAsType(source, R.id.storeLayouts, "field 'storeLayouts'", LinearLayout.class);
    target.taxKey = Utils.findRequiredViewAsType(source, R.id.taxKey, "field 'taxKey'", CustomTextView.class);
    target.tv_addresss = Utils.findRequiredViewAsType(source, R.id.tv_addresss, "field 'tv_addresss'", CustomTextView.class);
    target.tv_citys = Utils.findRequiredViewAsType(source, R.id.tv_citys, "field 'tv_citys'", CustomTextView.class);
    target.tv_countrys = Utils.findRequiredViewAsType(source, R.id.tv_countrys, "field 'tv_countrys'", CustomTextView.class);
    target.label_deliveryAddress = Utils.findRequiredViewAsType(source, R.id.label_deliveryAddress, "field 'label_deliveryAddress'", CustomTextView.class);
    target.tv_additional_fee = Utils.findRequiredViewAsType(source, R.id.tv_additional_fee, "field 'tv_additional_fee'", CustomTextView.class);
    target.tr_additional_fee = Utils.findRequiredViewAsType(source, R.id.tr_additional_fee, "field 'tr_additional_fee'", LinearLayout.class);
    // The progress bar at R.id.progress must be a ProgressBar or a subclass of it, or the typed
    // lookup throws an IllegalStateException.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderFragment target = this.target;
    // A repeated unbind() throws here, because the first call already set this.target to null on
    // the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor has a matching null here, so the fragment drops every view
    // reference when its view goes away.
    target.subTotalTextView = null;
    target.shippingTextView = null;
    target.taxTextView = null;
    target.taxRow = null;
    target.totalAmountTextView = null;
    target.discountTextView = null;
    target.confirmButton = null;
    target.discountTableRow = null;
    target.checkoutProductList = null;
    target.billingAddressLinearLayout = null;
    target.ll_shipping_address = null;
    target.ll_store_address = null;
    target.shippingLayout = null;
    target.storeLayouts = null;
    target.taxKey = null;
    target.tv_addresss = null;
    target.tv_citys = null;
    target.tv_countrys = null;
    target.label_deliveryAddress = null;
    target.tv_additional_fee = null;
    target.tr_additional_fee = null;
    target.progressBar = null;
  }
}
