/*
 * Carries one product line of an order, with its text fields read and written through plain
 * getters and setters that do no checks or conversion. PDFProductOrder keeps a list of these as
 * its items, and both extend BaseResponse and implement Serializable.
 */
package com.quarizo.onestopkitchen.model;

import com.quarizo.onestopkitchen.networking.BaseResponse;

import java.io.Serializable;

public class PDFProductItem extends BaseResponse implements Serializable {

    /**
     * Field names start with capitals, so any mapper that binds keys by field name expects keys
     * spelled the same way.
     */
    private String AttributeInfo;
    /**
     * Id is the only numeric field and reads 0 until set; the rest, including Quantity and the
     * prices, stay as strings and read null until set.
     */
    private int Id;
    private String OrderItemGuid;
    private String ProductId;
    private String ProductName;
    private String ProductSeName;
    private String Quantity;
    private String Sku;
    private String SubTotal;
    private String UnitPrice;

    /**
     * Creates an empty item to be filled through the setters.
     */
    public PDFProductItem() {
    }

    public String getAttributeInfo() {
        return AttributeInfo;
    }

    public int getId() {
        return Id;
    }

    public String getOrderItemGuid() {
        return OrderItemGuid;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getProductSeName() {
        return ProductSeName;
    }

    public String getQuantity() {
        return Quantity;
    }

    public String getSku() {
        return Sku;
    }

    public String getSubTotal() {
        return SubTotal;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setAttributeInfo(String attributeInfo) {
        AttributeInfo = attributeInfo;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setOrderItemGuid(String orderItemGuid) {
        OrderItemGuid = orderItemGuid;
    }

    public void setProductId(String productId) {
        ProductId = productId;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setProductSeName(String productSeName) {
        ProductSeName = productSeName;
    }

    public void setQuantity(String quantity) {
        Quantity = quantity;
    }

    public void setSku(String sku) {
        Sku = sku;
    }

    public void setSubTotal(String subTotal) {
        SubTotal = subTotal;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }
}
