/*
 * Binds CustomerOrderDetailsFragment's view fields to views found under a given root view, and
 * clears them again. The constructor looks up each id with ButterKnife's
 * Utils.findRequiredViewAsType and assigns the result straight into the fragment's public field.
 * That call throws IllegalStateException, naming the field in quotes, if the id is missing or the
 * view has another type, so the layout must contain every one of these views. unbind() nulls each
 * field and drops the target, and it may run only once per binding.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class CustomerOrderDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null here means the bindings are already gone.
   */
  public CustomerOrderDetailsFragment target;

  /**
   * source must be the root of the inflated details layout, because every lookup below searches
   * only inside it.
   */
  public CustomerOrderDetailsFragment_ViewBinding(CustomerOrderDetailsFragment target,
      View source) {
    this.target = target;

    // The first lookup that fails stops the constructor, and the fields after it keep their
    // earlier values.
    target.nesScrell = Utils.findRequiredViewAsType(source, R.id.nes_screll, "field 'nesScrell'", NestedScrollView.class);
    target.subTotalTextView = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'subTotalTextView'", CustomTextView.class);
    target.shippingTextView = Utils.findRequiredViewAsType(source, R.id.tv_shipping, "field 'shippingTextView'", CustomTextView.class);
    target.taxTextView = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'taxTextView'", CustomTextView.class);
    // This id is tv_Total with a capital T and is separate from tv_total_amount, which is bound to
    // tv_total_amount further down, so the layout needs both views.
    target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.tv_Total, "field 'totalAmountTextView'", CustomTextView.class);
    // discountTextView uses tv_discount while tvDiscount uses tv_discounts, so these are two
    // distinct views.
    target.discountTextView = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'discountTextView'", CustomTextView.class);
    target.orderProductList = Utils.findRequiredViewAsType(source, R.id.rclv_orderProductList, "field 'orderProductList'", RecyclerView.class);
    target.orderstatusList = Utils.findRequiredViewAsType(source, R.id.rclv_orderstatus, "field 'orderstatusList'", RecyclerView.class);
    target.billingAddressLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_billing_address, "field 'billingAddressLinearLayout'", LinearLayout.class);
    target.ShippingAddressLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_shipping_address, "field 'ShippingAddressLinearLayout'", LinearLayout.class);
    // This is the only field bound as a plain TextView; the other text fields require
    // CustomTextView.
    target.orderTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'orderTitleTextView'", TextView.class);
    // The field and its id do not share a name, so a rename on either side must keep this pair in
    // step.
    target.orderSummeryTextView = Utils.findRequiredViewAsType(source, R.id.ordered_and_approved, "field 'orderSummeryTextView'", CustomTextView.class);
    target.paymentDetailsTextView = Utils.findRequiredViewAsType(source, R.id.tv_payment_details, "field 'paymentDetailsTextView'", CustomTextView.class);
    target.shippingDetailsTextView = Utils.findRequiredViewAsType(source, R.id.tv_shipping_details, "field 'shippingDetailsTextView'", CustomTextView.class);
    target.checkoutAttrInfoTextView = Utils.findRequiredViewAsType(source, R.id.tv_checkout_attr_info, "field 'checkoutAttrInfoTextView'", CustomTextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", CustomTextView.class);
    target.tv_full_address = Utils.findRequiredViewAsType(source, R.id.tv_full_address, "field 'tv_full_address'", CustomTextView.class);
    target.tv_full_address2 = Utils.findRequiredViewAsType(source, R.id.tv_full_address2, "field 'tv_full_address2'", CustomTextView.class);
    target.tv_payment_mode = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode, "field 'tv_payment_mode'", CustomTextView.class);
    target.tv_product_refrence_number = Utils.findRequiredViewAsType(source, R.id.tv_product_refrence_number, "field 'tv_product_refrence_number'", CustomTextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", CustomTextView.class);
    target.tv_product_order_number = Utils.findRequiredViewAsType(source, R.id.tv_product_order_number, "field 'tv_product_order_number'", CustomTextView.class);
    target.ll_store_address = Utils.findRequiredViewAsType(source, R.id.ll_store_address, "field 'll_store_address'", LinearLayout.class);
    target.tv_product_amount = Utils.findRequiredViewAsType(source, R.id.tv_product_amount, "field 'tv_product_amount'", CustomTextView.class);
    target.shippingLayout = Utils.findRequiredViewAsType(source, R.id.shippingLayout, "field 'shippingLayout'", LinearLayout.class);
    target.storeLayouts = Utils.findRequiredViewAsType(source, R.id.storeLayouts, "field 'storeLayouts'", LinearLayout.class);
    target.taxKey = Utils.findRequiredViewAsType(source, R.id.taxKey, "field 'taxKey'", CustomTextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", CustomTextView.class);
    target.taxrow = Utils.findRequiredViewAsType(source, R.id.tax_row, "field 'taxrow'", LinearLayout.class);
    // tax_row_dis is a separate row from tax_row, which is bound to taxrow just above.
    target.tax_row_dis = Utils.findRequiredViewAsType(source, R.id.tax_row_dis, "field 'tax_row_dis'", LinearLayout.class);
    target.row_additional_fee = Utils.findRequiredViewAsType(source, R.id.row_additional_fee, "field 'row_additional_fee'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'tvDiscount'", CustomTextView.class);
    target.deliverypoint = Utils.findRequiredViewAsType(source, R.id.deliverypoint, "field 'deliverypoint'", CustomTextView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customerName, "field 'customerName'", CustomTextView.class);
    target.tv_falatNumber = Utils.findRequiredViewAsType(source, R.id.tv_falatNumber, "field 'tv_falatNumber'", CustomTextView.class);
    target.tvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tvPaymentStatus, "field 'tvPaymentStatus'", CustomTextView.class);
    target.tv_additional_fee = Utils.findRequiredViewAsType(source, R.id.tv_additional_fee, "field 'tv_additional_fee'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    // Works on a local copy so the fields can still be cleared after this.target has been set to
    // null.
    CustomerOrderDetailsFragment target = this.target;
    // A second unbind() throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as spent, so any later call is caught by the
    // check above.
    this.target = null;

    // Each field set in the constructor is nulled here so the fragment holds no views after its
    // view is gone; a field added above needs a matching line here.
    target.nesScrell = null;
    target.subTotalTextView = null;
    target.shippingTextView = null;
    target.taxTextView = null;
    target.totalAmountTextView = null;
    target.discountTextView = null;
    target.orderProductList = null;
    target.orderstatusList = null;
    target.billingAddressLinearLayout = null;
    target.ShippingAddressLinearLayout = null;
    target.orderTitleTextView = null;
    target.orderSummeryTextView = null;
    target.paymentDetailsTextView = null;
    target.shippingDetailsTextView = null;
    target.checkoutAttrInfoTextView = null;
    target.tv_total_amount = null;
    target.tv_full_address = null;
    target.tv_full_address2 = null;
    target.tv_payment_mode = null;
    target.tv_product_refrence_number = null;
    target.tv_name = null;
    target.tv_product_order_number = null;
    target.ll_store_address = null;
    target.tv_product_amount = null;
    target.shippingLayout = null;
    target.storeLayouts = null;
    target.taxKey = null;
    target.tv_phone_number = null;
    target.taxrow = null;
    target.tax_row_dis = null;
    target.row_additional_fee = null;
    target.tvDiscount = null;
    target.deliverypoint = null;
    target.customerName = null;
    target.tv_falatNumber = null;
    target.tvPaymentStatus = null;
    target.tv_additional_fee = null;
  }
}
