/*
 * Holds the pricing data for one product, read from JSON by Gson. Each field's @SerializedName
 * gives the JSON key it maps to. @Expose only has an effect when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation. If a key is missing, the primitive fields keep their Java
 * defaults of false, 0 or 0.0, and the reference fields stay null. The class is Serializable, so
 * an instance can also be passed whole through Java serialization.
 */
package com.quarizo.onestopkitchen.model;

import java.io.Serializable;

import com.quarizo.onestopkitchen.model.featureproduct.CustomProperties;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductPrice implements Serializable {

	/**
	 * Typed as Object, so Gson fills it with its default untyped form: a map, a list, a Double, a
	 * String, a Boolean or null, depending on the JSON.
	 */
	@Expose
	@SerializedName("BasePricePAngV")
	private Object BasePricePAngV;
	@Expose
	@SerializedName("CallForPrice")
	private boolean CallForPrice;
	@Expose
	@SerializedName("CurrencyCode")
	private String CurrencyCode;
	@Expose
	@SerializedName("CustomerEntersPrice")
	private boolean CustomerEntersPrice;
	@Expose
	@SerializedName("DiscountOfferName")
	private String DiscountOfferName;
	@Expose
	@SerializedName("DiscountPercentage")
	private int DiscountPercentage;
	@Expose
	@SerializedName("DisplayTaxShippingInfo")
	private boolean DisplayTaxShippingInfo;
	@Expose
	@SerializedName("Form")
	private Object Form;
	@Expose
	@SerializedName("HidePrices")
	private boolean HidePrices;
	/**
	 * The prices come in pairs: a String form (OldPrice, Price, PriceWithDiscount) and a separate
	 * double value. Nothing in this class keeps a string and its number in step.
	 */
	@Expose
	@SerializedName("OldPrice")
	private String OldPrice;
	@Expose
	@SerializedName("Price")
	private String Price;
	@Expose
	@SerializedName("PriceValue")
	private double PriceValue;
	@Expose
	@SerializedName("PriceWithDiscount")
	private String PriceWithDiscount;
	@Expose
	@SerializedName("PriceWithDiscountValue")
	private double PriceWithDiscountValue;
	@Expose
	@SerializedName("ProductId")
	private int ProductId;
	@Expose
	@SerializedName("IsRental")
	private boolean IsRental;
	/**
	 * Also Object-typed, so callers must check what runtime type they got before casting.
	 */
	@Expose
	@SerializedName("RentalPrice")
	private Object RentalPrice;
	/**
	 * The Java field starts with a lowercase letter, unlike the others. The JSON key is still
	 * "CustomProperties". Java serialization of this object also writes this value, so the
	 * CustomProperties type must be Serializable for that to succeed.
	 */
	@Expose
	@SerializedName("CustomProperties")
	private CustomProperties customProperties;

	public Object getBasePricePAngV() {
		return BasePricePAngV;
	}

	public String getCurrencyCode() {
		return CurrencyCode;
	}

	public CustomProperties getCustomProperties() {
		return customProperties;
	}

	public String getDiscountOfferName() {
		return DiscountOfferName;
	}

	public int getDiscountPercentage() {
		return DiscountPercentage;
	}

	public Object getForm() {
		return Form;
	}

	public String getOldPrice() {
		return OldPrice;
	}

	public String getPrice() {
		return Price;
	}

	public double getPriceValue() {
		return PriceValue;
	}

	public String getPriceWithDiscount() {
		return PriceWithDiscount;
	}

	public double getPriceWithDiscountValue() {
		return PriceWithDiscountValue;
	}

	public int getProductId() {
		return ProductId;
	}

	public Object getRentalPrice() {
		return RentalPrice;
	}

	public boolean isCallForPrice() {
		return CallForPrice;
	}

	public boolean isCustomerEntersPrice() {
		return CustomerEntersPrice;
	}

	public boolean isDisplayTaxShippingInfo() {
		return DisplayTaxShippingInfo;
	}

	public boolean isHidePrices() {
		return HidePrices;
	}

	/**
	 * Reads the IsRental field, but the accessor pair is named isRental/setRental. Bean-style
	 * tools will therefore see a property called "rental".
	 */
	public boolean isRental() {
		return IsRental;
	}

	public void setBasePricePAngV(Object basePricePAngV) {
		BasePricePAngV = basePricePAngV;
	}

	public void setCallForPrice(boolean callForPrice) {
		CallForPrice = callForPrice;
	}

	public void setCurrencyCode(String currencyCode) {
		CurrencyCode = currencyCode;
	}

	public void setCustomerEntersPrice(boolean customerEntersPrice) {
		CustomerEntersPrice = customerEntersPrice;
	}

	public void setCustomProperties(CustomProperties customProperties) {
		this.customProperties = customProperties;
	}

	public void setDiscountOfferName(String discountOfferName) {
		DiscountOfferName = discountOfferName;
	}

	public void setDiscountPercentage(int discountPercentage) {
		DiscountPercentage = discountPercentage;
	}

	public void setDisplayTaxShippingInfo(boolean displayTaxShippingInfo) {
		DisplayTaxShippingInfo = displayTaxShippingInfo;
	}

	public void setForm(Object form) {
		Form = form;
	}

	public void setHidePrices(boolean hidePrices) {
		HidePrices = hidePrices;
	}

	public void setOldPrice(String oldPrice) {
		OldPrice = oldPrice;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public void setPriceValue(double priceValue) {
		PriceValue = priceValue;
	}

	public void setPriceWithDiscount(String priceWithDiscount) {
		PriceWithDiscount = priceWithDiscount;
	}

	public void setPriceWithDiscountValue(double priceWithDiscountValue) {
		PriceWithDiscountValue = priceWithDiscountValue;
	}

	public void setProductId(int productId) {
		ProductId = productId;
	}

	public void setRental(boolean rental) {
		IsRental = rental;
	}

	public void setRentalPrice(Object rentalPrice) {
		RentalPrice = rentalPrice;
	}
}
