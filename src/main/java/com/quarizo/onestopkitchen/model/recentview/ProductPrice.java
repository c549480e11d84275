package com.quarizo.onestopkitchen.model.recentview;

import java.io.Serializable;

import unnamed.yg2;

/**
 * Each price is held twice: as text in price, oldPrice and priceWithDiscount, and as an int in
 * priceValue and priceWithDiscountValue. Updating one form leaves the other unchanged.
 */
public class ProductPrice implements Serializable{

    /**
     * An int keeps whole numbers only, so an amount like 12.5 cannot be held here, while the text
     * fields can carry it.
     */
    @yg2("PriceValue")
    private int priceValue;

    @yg2("DiscountOfferName")
    private String discountOfferName;

    @yg2("HidePrices")
    private boolean hidePrices;

    @yg2("OldPrice")
    private String oldPrice;

    @yg2("IsRental")
    private boolean isRental;

    /**
     * rentalPrice, basePricePAngV and form are Object. Check the type before casting, and keep the
     * values serializable, or serializing this object fails.
     */
    @yg2("RentalPrice")
    private Object rentalPrice;

    @yg2("PriceWithDiscount")
    private String priceWithDiscount;

    @yg2("PriceWithDiscountValue")
    private int priceWithDiscountValue;

    @yg2("CurrencyCode")
    private String currencyCode;

    @yg2("CustomProperties")
    private CustomProperties customProperties;

    /**
     * Also an int, so a 12.5 percent discount has no exact value here.
     */
    @yg2("DiscountPercentage")
    private int discountPercentage;

    @yg2("CallForPrice")
    private boolean callForPrice;

    @yg2("DisplayTaxShippingInfo")
    private boolean displayTaxShippingInfo;

    @yg2("CustomerEntersPrice")
    private boolean customerEntersPrice;

    @yg2("Price")
    private String price;

    @yg2("BasePricePAngV")
    private Object basePricePAngV;

    @yg2("Form")
    private Object form;

    @yg2("ProductId")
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

    /**
     * The getter and setter are isIsRental and setIsRental, giving the bean property isRental.
     */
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
