/*
 * Binds one product attribute with its selectable values. The id fields combine into the form key
 * that names the customer's choice.
 */
package com.quarizo.onestopkitchen.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * An attribute of a product with its choices. Id is the product's own attribute entry and
 * ProductAttributeId the attribute; the form key is product_attribute_{ProductId}_{ProductAttributeId}_{Id}.
 * AttributeControlType holds one of the AttributeControlType numbers.
 */
public class ProductAttribute {

    /**
     * For example, with ProductId 12, ProductAttributeId 3 and Id 7 the key is
     * product_attribute_12_3_7. Note that Id is an int while the other two are longs.
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("ProductId")
    private long productId;

    @SerializedName("ProductAttributeId")
    private long productAttributeId;

    @SerializedName("Name")
    private String name;

    /**
     * A plain int code, kept as sent. Compare it with the AttributeControlType numbers to decide
     * how to show the values.
     */
    @SerializedName("AttributeControlType")
    private int attributeControlType;

    /**
     * The choices for this attribute. Null if the key is missing.
     */
    @SerializedName("Values")
    private List<AttributeControlValue> values;

    public int getId() {
        return id;
    }

    public long getProductId() {
        return productId;
    }

    public long getProductAttributeId() {
        return productAttributeId;
    }

    public String getName() {
        return name;
    }

    public int getAttributeControlType() {
        return attributeControlType;
    }

    public List<AttributeControlValue> getValues() {
        return values;
    }
}
