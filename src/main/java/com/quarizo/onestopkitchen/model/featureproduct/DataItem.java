/*
 * Holds one product entry from the feature product response. Gson fills it from the keys in the
 * @SerializedName annotations, including the nested DefaultPictureModel, ProductPrice and
 * ReviewOverviewModel. Because this class and those nested types are Serializable, the whole
 * object graph can be written with Java serialization. Each nested type must stay Serializable, or
 * writing fails with NotSerializableException.
 */
package com.quarizo.onestopkitchen.model.featureproduct;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataItem implements Serializable {

    /**
     * No setter exists for this field, so only Gson's reflection assigns it.
     */
    @SerializedName("CreatedOn")
    private String createdOn;

    @SerializedName("CustomProperties")
    private CustomProperties customProperties;

    @SerializedName("DefaultPictureModel")
    private DefaultPictureModel defaultPictureModel;

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives: a map for an object, a
     * list for an array, a Double for a number, or a String or Boolean.
     */
    @SerializedName("Form")
    private Object form;

    /**
     * A primitive int, so a missing or null Id leaves 0 rather than null.
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("ProductPrice")
    private ProductPrice productPrice;

    @SerializedName("ReviewOverviewModel")
    private ReviewOverviewModel reviewOverviewModel;

    @SerializedName("ShortDescription")
    private String shortDescription;

    @SerializedName("Sku")
    private String sku;

    public String getCreatedOn() {
        return createdOn;
    }

    public CustomProperties getCustomProperties() {
        return customProperties;
    }

    public DefaultPictureModel getDefaultPictureModel() {
        return defaultPictureModel;
    }

    public Object getForm() {
        return form;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ProductPrice getProductPrice() {
        return productPrice;
    }

    public ReviewOverviewModel getReviewOverviewModel() {
        return reviewOverviewModel;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getSku() {
        return sku;
    }

    public void setCustomProperties(CustomProperties customProperties) {
        this.customProperties = customProperties;
    }

    public void setDefaultPictureModel(DefaultPictureModel defaultPictureModel) {
        this.defaultPictureModel = defaultPictureModel;
    }

    public void setForm(Object form) {
        this.form = form;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductPrice(ProductPrice productPrice) {
        this.productPrice = productPrice;
    }

    public void setReviewOverviewModel(ReviewOverviewModel reviewOverviewModel) {
        this.reviewOverviewModel = reviewOverviewModel;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
