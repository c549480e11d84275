/*
 * Carries the pricing for one product, keeping amounts in two forms: numeric fields such as
 * priceValue and priceWithDiscountValue, and separate strings such as price, priceWithDiscount and
 * oldPrice taken from the JSON as sent. Boolean flags such as hidePrices and callForPrice sit
 * beside the amounts, and nothing in this class ties them together, so a caller deciding what to
 * show reads the flags itself before using either amount. Each setter overwrites one field without
 * touching or checking the others.
 */
package com.quarizo.onestopkitchen.model.recentview;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ProductPrice implements Serializable{

    /**
     * Declared int, so the JSON value must be a whole number: Gson rejects a fractional number
     * such as 12.5 for an int field with a parse error instead of rounding it. The same holds for
     * PriceWithDiscountValue, DiscountPercentage and ProductId.
     */
    @SerializedName("PriceValue")
    private int priceValue;

    @SerializedName("DiscountOfferName")
    private String discountOfferName;

    /**
     * Absent boolean keys, here and for IsRental, CallForPrice, DisplayTaxShippingInfo and
     * CustomerEntersPrice, leave false.
     */
    @SerializedName("HidePrices")
    private boolean hidePrices;

    /**
     * Stored as text; no setter here derives a string price from a numeric one or the reverse, so
     * each form changes only when set directly.
     */
    @SerializedName("OldPrice")
    private String oldPrice;

    @SerializedName("IsRental")
    private boolean isRental;

    /**
     * Untyped: a JSON number arrives as a Double, a string as a String and an object as a map, so
     * callers check the runtime type before casting; BasePricePAngV and Form behave the same.
     */
    @SerializedName("RentalPrice")
    private Object rentalPrice;

    @SerializedName("PriceWithDiscount")
    private String priceWithDiscount;

    @SerializedName("PriceWithDiscountValue")
    private int priceWithDiscountValue;

    /**
     * Kept apart from the amounts; nothing here checks the price strings against it.
     */
    @SerializedName("CurrencyCode")
    private String currencyCode;

    @SerializedName("CustomProperties")
    private CustomProperties customProperties;

    /**
     * Stored exactly as sent; nothing in this class computes it from the two numeric amounts, and
     * an absent key leaves 0.
     */
    @SerializedName("DiscountPercentage")
    private int discountPercentage;

    @SerializedName("CallForPrice")
    private boolean callForPrice;

    @SerializedName("DisplayTaxShippingInfo")
    private boolean displayTaxShippingInfo;

    @SerializedName("CustomerEntersPrice")
    private boolean customerEntersPrice;

    @SerializedName("Price")
    private String price;

    @SerializedName("BasePricePAngV")
    private Object basePricePAngV;

    @SerializedName("Form")
    private Object form;

    @SerializedName("ProductId")
    private int productId;

    public int getPriceValue(){
        return priceValue;
    }

    public String getDiscountOfferName(){
        return discountOfferName;
    }

    public boolean isHidePrices(){
        return hidePrices;
    }

    public String getOldPrice(){
        return oldPrice;
    }

    public boolean isIsRental(){
        return isRental;
    }

    public Object getRentalPrice(){
        return rentalPrice;
    }

    public String getPriceWithDiscount(){
        return priceWithDiscount;
    }

    public int getPriceWithDiscountValue(){
        return priceWithDiscountValue;
    }

    public String getCurrencyCode(){
        return currencyCode;
    }

    public CustomProperties getCustomProperties(){
        return customProperties;
    }

    public int getDiscountPercentage(){
        return discountPercentage;
    }

    public boolean isCallForPrice(){
        return callForPrice;
    }

    public boolean isDisplayTaxShippingInfo(){
        return displayTaxShippingInfo;
    }

    public boolean isCustomerEntersPrice(){
        return customerEntersPrice;
    }

    public String getPrice(){
        return price;
    }

    public Object getBasePricePAngV(){
        return basePricePAngV;
    }

    public Object getForm(){
        return form;
    }

    public int getProductId(){
        return productId;
    }

    public void setPriceValue(int priceValue){
        this.priceValue = priceValue;
    }

    public void setDiscountOfferName(String discountOfferName){
        this.discountOfferName = discountOfferName;
    }

    public void setHidePrices(boolean hidePrices){
        this.hidePrices = hidePrices;
    }

    public void setOldPrice(String oldPrice){
        this.oldPrice = oldPrice;
    }

    public void setIsRental(boolean isRental){
        this.isRental = isRental;
    }

    public void setRentalPrice(Object rentalPrice){
        this.rentalPrice = rentalPrice;
    }

    public void setPriceWithDiscount(String priceWithDiscount){
        this.priceWithDiscount = priceWithDiscount;
    }

    public void setPriceWithDiscountValue(int priceWithDiscountValue){
        this.priceWithDiscountValue = priceWithDiscountValue;
    }

    public void setCurrencyCode(String currencyCode){
        this.currencyCode = currencyCode;
    }

    public void setCustomProperties(CustomProperties customProperties){
        this.customProperties = customProperties;
    }

    public void setDiscountPercentage(int discountPercentage){
        this.discountPercentage = discountPercentage;
    }

    public void setCallForPrice(boolean callForPrice){
        this.callForPrice = callForPrice;
    }

    public void setDisplayTaxShippingInfo(boolean displayTaxShippingInfo){
        this.displayTaxShippingInfo = displayTaxShippingInfo;
    }

    public void setCustomerEntersPrice(boolean customerEntersPrice){
        this.customerEntersPrice = customerEntersPrice;
    }

    public void setPrice(String price){
        this.price = price;
    }

    public void setBasePricePAngV(Object basePricePAngV){
        this.basePricePAngV = basePricePAngV;
    }

    public void setForm(Object form){
        this.form = form;
    }

    public void setProductId(int productId){
        this.productId = productId;
    }
}
