/*
 * Price details for one product as parsed by Gson. It keeps display strings such as price and
 * oldPrice next to numeric values such as priceValue and priceWithDiscountValue. Nothing keeps the
 * string and numeric forms in step, since each setter writes only its own field. Flags such as
 * callForPrice, hidePrices and customerEntersPrice are primitives that read as false when absent.
 */
package com.quarizo.onestopkitchen.model.featureproduct;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ProductPrice implements Serializable {

	/**
	 * Stored as a String, but its getter returns Object, as do the getters for discountOfferName
	 * and rentalPrice, so callers receive the text typed as Object.
	 */
	@SerializedName("BasePricePAngV")
	private String basePricePAngV;

	@SerializedName("CallForPrice")
	private boolean callForPrice;

	@SerializedName("CurrencyCode")
	private String currencyCode;

	@SerializedName("CustomProperties")
	private CustomProperties customProperties;

	@SerializedName("CustomerEntersPrice")
	private boolean customerEntersPrice;

	@SerializedName("DiscountOfferName")
	private String discountOfferName;

	/**
	 * An int, so a JSON number with a fractional part, such as 12.5, fails to parse instead of
	 * being rounded.
	 */
	@SerializedName("DiscountPercentage")
	private int discountPercentage;

	@SerializedName("DisplayTaxShippingInfo")
	private boolean displayTaxShippingInfo;

	/**
	 * Unlike the Object-typed form fields in the other featureproduct types, this one is a String,
	 * so a JSON object or array under Form makes parsing fail here.
	 */
	@SerializedName("Form")
	private String form;

	@SerializedName("HidePrices")
	private boolean hidePrices;

	@SerializedName("IsRental")
	private boolean isRental;

	@SerializedName("OldPrice")
	private String oldPrice;

	@SerializedName("Price")
	private String price;

	/**
	 * The numeric prices are doubles; a missing key leaves 0.0, so a zero price cannot be told
	 * apart from an absent one.
	 */
	@SerializedName("PriceValue")
	private double priceValue;

	@SerializedName("PriceWithDiscount")
	private String priceWithDiscount;

	@SerializedName("PriceWithDiscountValue")
	private double priceWithDiscountValue;

	/**
	 * Defaults to 0 when the key is missing.
	 */
	@SerializedName("ProductId")
	private int productId;

	/**
	 * Read as plain text and returned through an Object-typed getter; a JSON null leaves it null.
	 */
	@SerializedName("RentalPrice")
	private String rentalPrice;

	public Object getBasePricePAngV(){
		return basePricePAngV;
	}

	public boolean isCallForPrice(){
		return callForPrice;
	}

	public String getCurrencyCode(){
		return currencyCode;
	}

	public CustomProperties getCustomProperties(){
		return customProperties;
	}

	public boolean isCustomerEntersPrice(){
		return customerEntersPrice;
	}

	public Object getDiscountOfferName(){
		return discountOfferName;
	}

	public int getDiscountPercentage(){
		return discountPercentage;
	}

	public boolean isDisplayTaxShippingInfo(){
		return displayTaxShippingInfo;
	}

	public String getForm(){
		return form;
	}

	public boolean isHidePrices(){
		return hidePrices;
	}

	public boolean isIsRental(){
		return isRental;
	}

	public String getOldPrice(){
		return oldPrice;
	}

	public String getPrice(){
		return price;
	}

	public double getPriceValue(){
		return priceValue;
	}

	public String getPriceWithDiscount(){
		return priceWithDiscount;
	}

	public double getPriceWithDiscountValue(){
		return priceWithDiscountValue;
	}

	public int getProductId(){
		return productId;
	}

	public Object getRentalPrice(){
		return rentalPrice;
	}

	public void setBasePricePAngV(String basePricePAngV){
		this.basePricePAngV = basePricePAngV;
	}

	public void setCallForPrice(boolean callForPrice){
		this.callForPrice = callForPrice;
	}

	public void setCurrencyCode(String currencyCode){
		this.currencyCode = currencyCode;
	}

	public void setCustomProperties(CustomProperties customProperties){
		this.customProperties = customProperties;
	}

	public void setCustomerEntersPrice(boolean customerEntersPrice){
		this.customerEntersPrice = customerEntersPrice;
	}

	public void setDiscountOfferName(String discountOfferName){
		this.discountOfferName = discountOfferName;
	}

	public void setDiscountPercentage(int discountPercentage){
		this.discountPercentage = discountPercentage;
	}

	public void setDisplayTaxShippingInfo(boolean displayTaxShippingInfo){
		this.displayTaxShippingInfo = displayTaxShippingInfo;
	}

	public void setForm(String form){
		this.form = form;
	}

	public void setHidePrices(boolean hidePrices){
		this.hidePrices = hidePrices;
	}

	public void setIsRental(boolean isRental){
		this.isRental = isRental;
	}

	public void setOldPrice(String oldPrice){
		this.oldPrice = oldPrice;
	}

	public void setPrice(String price){
		this.price = price;
	}

	public void setPriceValue(double priceValue){
		this.priceValue = priceValue;
	}

	public void setPriceWithDiscount(String priceWithDiscount){
		this.priceWithDiscount = priceWithDiscount;
	}

	public void setPriceWithDiscountValue(double priceWithDiscountValue){
		this.priceWithDiscountValue = priceWithDiscountValue;
	}

	public void setProductId(int productId){
		this.productId = productId;
	}

	public void setRentalPrice(String rentalPrice){
		this.rentalPrice = rentalPrice;
	}

}
