/*
 * Binds one order's full detail from the answer. Every value is stored exactly as the server sends
 * it, and the getters hand the fields back without change, so lists and address objects are shared
 * with the caller.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.SerializedName;
import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.util.ArrayList;

/**
 * Answer of order/details/{id}: one order with its addresses, amounts (display text), items and
 * status notes.
 */
public class OrderDetailsResponse extends BaseResponse {

    @SerializedName("Id")
    private int id;
    @SerializedName("CustomOrderNumber")
    private String customOrderNumber;
    @SerializedName("ReferenceNumber")
    private String referenceNumber;
    @SerializedName("CreatedOn")
    private String createdOn;
    /**
     * The only boolean here. Shipping and pickup addresses are separate fields, and each one is
     * null when its key is missing from the answer.
     */
    @SerializedName("PickUpInStore")
    private boolean pickUpInStore;
    /**
     * Billing, shipping and pickup addresses all use the same CustomerAddress type as the saved
     * address list.
     */
    @SerializedName("BillingAddress")
    private CustomerAddress billingAddress;
    @SerializedName("ShippingAddress")
    private CustomerAddress shippingAddress;
    @SerializedName("PickupAddress")
    private CustomerAddress pickupAddress;
    /**
     * The subtotal, shipping, tax, discount, fee and total amounts are all text ready for display.
     * Nothing here adds them up, so a screen that needs a figure must parse them.
     */
    @SerializedName("OrderSubtotal")
    private String orderSubtotal;
    @SerializedName("OrderShipping")
    private String orderShipping;
    @SerializedName("Tax")
    private String tax;
    @SerializedName("OrderTotalDiscount")
    private String orderTotalDiscount;
    @SerializedName("PaymentMethodAdditionalFee")
    private String paymentMethodAdditionalFee;
    @SerializedName("OrderTotal")
    private String orderTotal;
    /**
     * The payment method has three text parts: the method, a sub-type and a status. Each one is
     * shown as sent, and none of them is an enum.
     */
    @SerializedName("PaymentMethod")
    private String paymentMethod;
    @SerializedName("PaymentMethodSubType")
    private String paymentMethodSubType;
    @SerializedName("PaymentMethodStatus")
    private String paymentMethodStatus;
    /**
     * Shipping method and shipping status are plain text, with no fixed set of values.
     */
    @SerializedName("ShippingMethod")
    private String shippingMethod;
    @SerializedName("ShippingStatus")
    private String shippingStatus;
    /**
     * Extra checkout choices as one block of text, not as structured values.
     */
    @SerializedName("CheckoutAttributeInfo")
    private String checkoutAttributeInfo;
    /**
     * The order's items use CartProduct, as in the cart and the order list. The field is declared
     * as an ArrayList so Gson builds that type.
     */
    @SerializedName("Items")
    private ArrayList<CartProduct> items;
    /**
     * Status notes on the order. Null when the key is absent, so check before iterating.
     */
    @SerializedName("OrderNotes")
    private ArrayList<OrderNotes> orderNotes;

    public int getId() {
        return id;
    }

    public String getCustomOrderNumber() {
        return customOrderNumber;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public boolean isPickUpInStore() {
        return pickUpInStore;
    }

    public CustomerAddress getBillingAddress() {
        return billingAddress;
    }

    public CustomerAddress getShippingAddress() {
        return shippingAddress;
    }

    public CustomerAddress getPickupAddress() {
        return pickupAddress;
    }

    public String getOrderSubtotal() {
        return orderSubtotal;
    }

    public String getOrderShipping() {
        return orderShipping;
    }

    public String getTax() {
        return tax;
    }

    public String getOrderTotalDiscount() {
        return orderTotalDiscount;
    }

    public String getPaymentMethodAdditionalFee() {
        return paymentMethodAdditionalFee;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentMethodSubType() {
        return paymentMethodSubType;
    }

    public String getPaymentMethodStatus() {
        return paymentMethodStatus;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public String getShippingStatus() {
        return shippingStatus;
    }

    public String getCheckoutAttributeInfo() {
        return checkoutAttributeInfo;
    }

    public ArrayList<CartProduct> getItems() {
        return items;
    }

    public ArrayList<OrderNotes> getOrderNotes() {
        return orderNotes;
    }
}
