/*
 * Carries one order's header values and its product lines as a list of PDFProductItem. Totals,
 * tax, shipping and dates are held as strings exactly as set, so any parsing or arithmetic falls
 * to the caller. Every accessor only reads or replaces a field.
 */
package com.quarizo.onestopkitchen.model;

import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PDFProductOrder extends BaseResponse implements Serializable{
    private String CreatedOn;
    private String CustomOrderNumber;
    private String ExpectedDeliveryDate;
    /**
     * Id is a primitive int, so an order whose id was never set reads as 0 rather than null.
     */
    private int Id;
    /**
     * Null until setItems is called, so callers iterating it must handle that case.
     */
    private List<PDFProductItem> Items;
    private String OrderShipping;
    private String OrderStatus;
    /**
     * Subtotal, total, shipping, tax and redeemed points are separate strings; nothing here checks
     * that they add up.
     */
    private String OrderSubtotal;
    private String OrderTotal;
    private String PaymentMethod;
    private String PaymentMethodStatus;
    private String RedeemedRewardPoints;
    private String Tax;

    /**
     * Builds an order with every field at its default: null strings and list, and a zero id.
     */
    public PDFProductOrder() {
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getCustomOrderNumber() {
        return CustomOrderNumber;
    }

    public String getExpectedDeliveryDate() {
        return ExpectedDeliveryDate;
    }

    public int getId() {
        return Id;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this order's
     * contents.
     */
    public List<PDFProductItem> getItems() {
        return Items;
    }

    public String getOrderShipping() {
        return OrderShipping;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public String getOrderSubtotal() {
        return OrderSubtotal;
    }

    public String getOrderTotal() {
        return OrderTotal;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public String getPaymentMethodStatus() {
        return PaymentMethodStatus;
    }

    public String getRedeemedRewardPoints() {
        return RedeemedRewardPoints;
    }

    public String getTax() {
        return Tax;
    }

    public void setCreatedOn(String createdOn) {
        CreatedOn = createdOn;
    }

    public void setCustomOrderNumber(String customOrderNumber) {
        CustomOrderNumber = customOrderNumber;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        ExpectedDeliveryDate = expectedDeliveryDate;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show up here.
     */
    public void setItems(List<PDFProductItem> items) {
        Items = items;
    }

    public void setOrderShipping(String orderShipping) {
        OrderShipping = orderShipping;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

    public void setOrderSubtotal(String orderSubtotal) {
        OrderSubtotal = orderSubtotal;
    }

    public void setOrderTotal(String orderTotal) {
        OrderTotal = orderTotal;
    }

    public void setPaymentMethod(String paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    public void setPaymentMethodStatus(String paymentMethodStatus) {
        PaymentMethodStatus = paymentMethodStatus;
    }

    public void setRedeemedRewardPoints(String redeemedRewardPoints) {
        RedeemedRewardPoints = redeemedRewardPoints;
    }

    public void setTax(String tax) {
        Tax = tax;
    }
}
