/*
 * Describes one product entry as decoded from JSON: scalar fields for names, dates and flags, plus
 * nested ReviewOverviewModel, DefaultPictureModel and ProductPrice objects that Gson builds in the
 * same pass. Each getter returns the stored reference, so a caller changing a nested object
 * through it changes this item too. The nested model types all implement Serializable, which lets
 * the whole tree be serialized together with the item.
 */
package com.quarizo.onestopkitchen.model.recentview;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class DataItem implements Serializable{

    @SerializedName("ShortDescription")
    private String shortDescription;

    /**
     * Kept as the raw text sent; nothing here parses it into a date, so any ordering or comparison
     * is left to the caller.
     */
    @SerializedName("CreatedOn")
    private String createdOn;

    /**
     * Missing boolean keys, here and for MarkAsNew and DisableWishlistButton, leave false; the
     * getter keeps the doubled name isIsWishList().
     */
    @SerializedName("IsWishList")
    private boolean isWishList;

    @SerializedName("MarkAsNew")
    private boolean markAsNew;

    @SerializedName("CustomProperties")
    private CustomProperties customProperties;

    @SerializedName("Name")
    private String name;

    @SerializedName("Id")
    private int id;

    @SerializedName("Sku")
    private String sku;

    @SerializedName("ReviewOverviewModel")
    private ReviewOverviewModel reviewOverviewModel;

    @SerializedName("DefaultPictureModel")
    private DefaultPictureModel defaultPictureModel;

    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds: a string becomes a String, a
     * number a Double, an object a map, and an absent key leaves null.
     */
    @SerializedName("Form")
    private Object form;

    @SerializedName("ProductPrice")
    private ProductPrice productPrice;

    /**
     * A missing key leaves 0, which ties with any item sent an explicit 0 if a caller sorts on
     * this value.
     */
    @SerializedName("DisplayOrder")
    private int displayOrder;

    @SerializedName("DisableWishlistButton")
    private boolean disableWishlistButton;

    public String getShortDescription(){
        return shortDescription;
    }

    public String getCreatedOn(){
        return createdOn;
    }

    public boolean isIsWishList(){
        return isWishList;
    }

    public boolean isMarkAsNew(){
        return markAsNew;
    }

    public CustomProperties getCustomProperties(){
        return customProperties;
    }



    public String getName(){
        return name;
    }

    public int getId(){
        return id;
    }

    public String getSku(){
        return sku;
    }

    public ReviewOverviewModel getReviewOverviewModel(){
        return reviewOverviewModel;
    }

    public DefaultPictureModel getDefaultPictureModel(){
        return defaultPictureModel;
    }

    public Object getForm(){
        return form;
    }

    public ProductPrice getProductPrice(){
        return productPrice;
    }

    public int getDisplayOrder(){
        return displayOrder;
    }

    public boolean isDisableWishlistButton(){
        return disableWishlistButton;
    }

    public void setShortDescription(String shortDescription){
        this.shortDescription = shortDescription;
    }

    public void setCreatedOn(String createdOn){
        this.createdOn = createdOn;
    }

    public void setIsWishList(boolean isWishList){
        this.isWishList = isWishList;
    }

    public void setMarkAsNew(boolean markAsNew){
        this.markAsNew = markAsNew;
    }

    public void setCustomProperties(CustomProperties customProperties){
        this.customProperties = customProperties;
    }



    public void setName(String name){
        this.name = name;
    }

    public void setId(int id){
        this.id = id;
    }

    public void setSku(String sku){
        this.sku = sku;
    }

    public void setReviewOverviewModel(ReviewOverviewModel reviewOverviewModel){
        this.reviewOverviewModel = reviewOverviewModel;
    }

    public void setDefaultPictureModel(DefaultPictureModel defaultPictureModel){
        this.defaultPictureModel = defaultPictureModel;
    }

    public void setForm(Object form){
        this.form = form;
    }

    public void setProductPrice(ProductPrice productPrice){
        this.productPrice = productPrice;
    }

    public void setDisplayOrder(int displayOrder){
        this.displayOrder = displayOrder;
    }

    public void setDisableWishlistButton(boolean disableWishlistButton){
        this.disableWishlistButton = disableWishlistButton;
    }
}
