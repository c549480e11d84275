/*
 * Wires a cart fragment to its layout. The constructor fills about thirty-five fragment fields
 * from the inflated view and hooks the add-address button to the fragment's selectOrAddAddress()
 * method. unbind() later sets every one of those fields to null and removes the click listener, so
 * the fragment stops holding views from a destroyed layout. The two calls form a strict pair:
 * unbind() works only once per constructed binding. The fragment may read its fields only between
 * the two calls.
 */
package com.quarizo.onestopkitchen.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quarizo.onestopkitchen.R;
import com.quarizo.onestopkitchen.utils.CustomTextView;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled. It is null once unbind() has run, and that null
   * is what marks the binding as spent.
   */
  public CartFragment target;

  /**
   * The add-address button is kept here and not on the fragment, because it is bound only for its
   * click. unbind() needs this reference to detach the listener.
   */
  public View addAddressView;

  /**
   * target is final because the anonymous click listener below captures it.
   */
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    // Each lookup searches the source view by id and casts the result to the given class. A
    // missing view or a view of the wrong class throws an IllegalStateException, and the message
    // quotes the field name. The first failure stops the constructor, which leaves the fields
    // after it unset.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.cartProductRecyclerList = Utils.findRequiredViewAsType(source, R.id.rclv_cartList, "field 'cartProductRecyclerList'", RecyclerView.class);
    // The checkout "button" is bound as a CustomTextView, so the layout must declare that view
    // type at btn_proceed_to_Checkout, or the cast check fails.
    target.checkoutBtn = Utils.findRequiredViewAsType(source, R.id.btn_proceed_to_Checkout, "field 'checkoutBtn'", CustomTextView.class);
    target.applyCouponBtn = Utils.findRequiredViewAsType(source, R.id.btn_apply_coupon, "field 'applyCouponBtn'", Button.class);
    target.ll_existing_address = Utils.findRequiredViewAsType(source, R.id.ll_existing_address, "field 'll_existing_address'", LinearLayout.class);
    // The subtotal, shipping, tax, total, discount, taxRow and taxKey ids also appear in
    // ConfirmOrderFragment's binding. Each of the two layouts must therefore define them with
    // matching view classes.
    target.subTotalTextView = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'subTotalTextView'", CustomTextView.class);
    target.shippingTextView = Utils.findRequiredViewAsType(source, R.id.tv_shipping, "field 'shippingTextView'", CustomTextView.class);
    target.taxTextView = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'taxTextView'", CustomTextView.class);
    target.totalAmountTextView = Utils.findRequiredViewAsType(source, R.id.tv_Total, "field 'totalAmountTextView'", CustomTextView.class);
    target.discountTextView = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'discountTextView'", CustomTextView.class);
    target.discountTableRow = Utils.findRequiredViewAsType(source, R.id.tr_discount, "field 'discountTableRow'", LinearLayout.class);
    target.taxRow = Utils.findRequiredViewAsType(source, R.id.taxRow, "field 'taxRow'", LinearLayout.class);
    target.dynamicAttributeLayout = Utils.findRequiredViewAsType(source, R.id.dynamicAttributeLayout, "field 'dynamicAttributeLayout'", LinearLayout.class);
    target.couponCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'couponCodeEditText'", EditText.class);
    target.productAttributeCardView = Utils.findRequiredViewAsType(source, R.id.cv_product_attribute, "field 'productAttributeCardView'", CardView.class);
    target.CartInfoLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_cartInfoLayout, "field 'CartInfoLinearLayout'", LinearLayout.class);
    target.NoItemCartLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_noCartItemLayout, "field 'NoItemCartLinearLayout'", LinearLayout.class);
    target.btn_continue_shopping = Utils.findRequiredViewAsType(source, R.id.btn_continue_shopping, "field 'btn_continue_shopping'", Button.class);
    target.discountLayout = Utils.findRequiredViewAsType(source, R.id.discountlayout, "field 'discountLayout'", CardView.class);
    // Both delivery radio buttons and their group (rg_delivery_option) are bound separately, so
    // the fragment can read or set either the group or a single button.
    target.rb_pickup_point = Utils.findRequiredViewAsType(source, R.id.rb_pickup_point, "field 'rb_pickup_point'", RadioButton.class);
    target.rb_door_address = Utils.findRequiredViewAsType(source, R.id.rb_door_address, "field 'rb_door_address'", RadioButton.class);
    target.table_orderTotal = Utils.findRequiredViewAsType(source, R.id.table_orderTotal, "field 'table_orderTotal'", LinearLayout.class);
    target.taxKey = Utils.findRequiredViewAsType(source, R.id.taxKey, "field 'taxKey'", CustomTextView.class);
    // The shimmer container must be a ShimmerFrameLayout from the Facebook shimmer library, or the
    // typed lookup throws.
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", CustomTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", CustomTextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", CustomTextView.class);
    target.btnPickupPointLocation = Utils.findRequiredViewAsType(source, R.id.btnPickupPointLocation, "field 'btnPickupPointLocation'", CustomTextView.class);
    target.rg_delivery_option = Utils.findRequiredViewAsType(source, R.id.rg_delivery_option, "field 'rg_delivery_option'", RadioGroup.class);
    target.tvPickupLocation = Utils.findRequiredViewAsType(source, R.id.tv_pickup_location, "field 'tvPickupLocation'", CustomTextView.class);
    target.tvPickupName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_name, "field 'tvPickupName'", CustomTextView.class);
    target.btn_edit = Utils.findRequiredViewAsType(source, R.id.btn_edit, "field 'btn_edit'", ImageView.class);
    target.ll_pickup_address = Utils.findRequiredViewAsType(source, R.id.ll_pickup_address, "field 'll_pickup_address'", LinearLayout.class);
    target.img_edit_address = Utils.findRequiredViewAsType(source, R.id.img_edit_address, "field 'img_edit_address'", ImageView.class);
    target.pickupAddressLayout = Utils.findRequiredViewAsType(source, R.id.ll_pickupaddress_layout, "field 'pickupAddressLayout'", LinearLayout.class);
    // The description says "method", so a missing btn_add_address view produces an error that
    // names the selectOrAddAddress method rather than a field.
    addAddressView = Utils.findRequiredView(source, R.id.btn_add_address, "method 'selectOrAddAddress'");
    // The debouncing listener ignores clicks that arrive before the main thread has finished with
    // an earlier one, so a quick double tap calls selectOrAddAddress() only once.
    addAddressView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener calls through the captured target. It keeps the fragment reachable from the
        // button until unbind() removes the listener.
        target.selectOrAddAddress();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local first, so the field can be cleared before the views are, and
    // the null check catches a repeated unbind().
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A field added to the constructor without
    // a matching line here would keep its view alive after unbind().
    target.nestedScrollView = null;
    target.cartProductRecyclerList = null;
    target.checkoutBtn = null;
    target.applyCouponBtn = null;
    target.ll_existing_address = null;
    target.subTotalTextView = null;
    target.shippingTextView = null;
    target.taxTextView = null;
    target.totalAmountTextView = null;
    target.discountTextView = null;
    target.discountTableRow = null;
    target.taxRow = null;
    target.dynamicAttributeLayout = null;
    target.couponCodeEditText = null;
    target.productAttributeCardView = null;
    target.CartInfoLinearLayout = null;
    target.NoItemCartLinearLayout = null;
    target.btn_continue_shopping = null;
    target.discountLayout = null;
    target.rb_pickup_point = null;
    target.rb_door_address = null;
    target.table_orderTotal = null;
    target.taxKey = null;
    target.shimmer_view_container = null;
    target.tvUsername = null;
    target.tvAddress = null;
    target.tvPhoneNumber = null;
    target.btnPickupPointLocation = null;
    target.rg_delivery_option = null;
    target.tvPickupLocation = null;
    target.tvPickupName = null;
    target.btn_edit = null;
    target.ll_pickup_address = null;
    target.img_edit_address = null;
    target.pickupAddressLayout = null;

    // Removing the listener breaks the link from the button back to the fragment through the
    // captured target.
    addAddressView.setOnClickListener(null);
    // After this line the binding holds no view or fragment, and any later unbind() fails at the
    // null check above.
    addAddressView = null;
  }
}
