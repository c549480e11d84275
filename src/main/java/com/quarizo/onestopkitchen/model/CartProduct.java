/*
 * Carries one product line as a plain data holder: its identity, name, picture, quantity limits,
 * price and discount figures kept as text, rating data, and a few boolean flags. Each member is a
 * private field paired with a getter and setter that read or write it directly, with no
 * validation, parsing or derived values. Two fields have a second accessor pair under another
 * name, so either pair changes the same state. Gson annotations on two fields fix their JSON key
 * names.
 */
package com.quarizo.onestopkitchen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quarizo.onestopkitchen.model.ratingreview.RatingModel;

import java.util.ArrayList;
import java.util.List;

public class CartProduct {

    private int Id;
    private int ProductId;
    private String ProductName;
    private String ProductSeName;
    private PictureModel Picture;
    /**
     * Typed as Object, so any value can be stored, and callers must cast or test it before use.
     */
    private Object Sku;
    /**
     * Starts as an empty list, so it can be read before any data is set. The setter keeps the
     * caller's list itself rather than a copy, and the getter hands out this same list, so changes
     * made through either reference are shared.
     */
    private List<Object> AllowedQuantities = new ArrayList<>();
    private boolean AllowItemEditing;
    /**
     * Quantity, AvailableQuantity and maxItemQuantity are independent ints, and no setter compares
     * them, so nothing here keeps Quantity within those limits.
     */
    private int Quantity;
    /**
     * All price, discount, subtotal and rating values are kept as strings exactly as set. Nothing
     * in this class parses, formats or checks them, so any arithmetic must convert them first.
     */
    private String UnitPrice;
    private String ActualPrice;
    private String Discount;
    private String DiscountAmount;
    private String SubTotal;
    private String Rating;
    private String RatingCount;
    private String PriceAfterDiscount;
    private String DiscountOfferName;
    private String DiscountPercentage;
    private String DiscountPrice;
    private String AttributeInfo;
    private String DeliveryDays;
    private int AvailableQuantity;
    private String Price;
    private List<Object> Warnings = new ArrayList<>();
    /**
     * Read and written by two accessor pairs, isFromSelection/setFromSelection and
     * getSelectedCount/setSelectedCount, and both touch this one field.
     */
    private boolean fromSelection = false;
    /**
     * The annotation makes Gson use the key MaxItemQuantity for this lower-case field; without it
     * Gson would match the key maxItemQuantity. The value is 0 until it is set.
     */
    @SerializedName("MaxItemQuantity")
    private int maxItemQuantity = 0;
    private String OldPrice;
    private boolean whichViewClick;
    private boolean isMacCount = false;
    @Expose
    @SerializedName("CGMItemID")
    private String CGMItemID = "";
    /**
     * Shared by getProductReviewOverview/setProductReviewOverview and
     * getRatingModel/setRatingModel, which read and write this same reference.
     */
    private RatingModel ProductReviewOverview;

    public String getActualPrice() {
        return ActualPrice;
    }

    public List<Object> getAllowedQuantities() {
        return AllowedQuantities;
    }

    public String getAttributeInfo() {
        return AttributeInfo;
    }

    public int getAvailableQuantity() {
        return AvailableQuantity;
    }

    public String getCGMItemID() {
        return CGMItemID;
    }

    public String getDeliveryDays() {
        return DeliveryDays;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getDiscountAmount() {
        return DiscountAmount;
    }

    public String getDiscountOfferName() {
        return DiscountOfferName;
    }

    public String getDiscountPercentage() {
        return DiscountPercentage;
    }

    public String getDiscountPrice() {
        return DiscountPrice;
    }

    public int getId() {
        return Id;
    }

    public int getMaxItemQuantity() {
        return maxItemQuantity;
    }

    public String getOldPrice() {
        return OldPrice;
    }

    public PictureModel getPicture() {
        return Picture;
    }

    public String getPrice() {
        return Price;
    }

    public String getPriceAfterDiscount() {
        return PriceAfterDiscount;
    }

    public int getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public RatingModel getProductReviewOverview() {
        return ProductReviewOverview;
    }

    public String getProductSeName() {
        return ProductSeName;
    }

    public int getQuantity() {
        return Quantity;
    }

    public String getRating() {
        return Rating;
    }

    public String getRatingCount() {
        return RatingCount;
    }

    public RatingModel getRatingModel() {
        return ProductReviewOverview;
    }

    public boolean getSelectedCount() {
        return fromSelection;
    }

    public Object getSku() {
        return Sku;
    }

    public String getSubTotal() {
        return SubTotal;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public List<Object> getWarnings() {
        return Warnings;
    }

    public boolean isAllowItemEditing() {
        return AllowItemEditing;
    }

    public boolean isFromSelection() {
        return fromSelection;
    }

    public boolean isMacCount() {
        return isMacCount;
    }

    public boolean isWhichViewClick() {
        return whichViewClick;
    }

    public void setActualPrice(String actualPrice) {
        ActualPrice = actualPrice;
    }

    public void setAllowItemEditing(boolean allowItemEditing) {
        AllowItemEditing = allowItemEditing;
    }

    /**
     * Stores the given reference as is. Passing null replaces the empty default, after which
     * getAllowedQuantities returns null.
     */
    public void setAllowedQuantities(List<Object> allowedQuantities) {
        AllowedQuantities = allowedQuantities;
    }

    public void setAttributeInfo(String attributeInfo) {
        AttributeInfo = attributeInfo;
    }

    public void setAvailableQuantity(int availableQuantity) {
        AvailableQuantity = availableQuantity;
    }

    public void setCGMItemID(String CGMItemID) {
        this.CGMItemID = CGMItemID;
    }

    public void setDeliveryDays(String deliveryDays) {
        DeliveryDays = deliveryDays;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setDiscountAmount(String discountAmount) {
        DiscountAmount = discountAmount;
    }

    public void setDiscountOfferName(String discountOfferName) {
        DiscountOfferName = discountOfferName;
    }

    public void setDiscountPercentage(String discountPercentage) {
        DiscountPercentage = discountPercentage;
    }

    public void setDiscountPrice(String discountPrice) {
        DiscountPrice = discountPrice;
    }

    public void setFromSelection(boolean fromSelection) {
        this.fromSelection = fromSelection;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setMacCount(boolean macCount) {
        isMacCount = macCount;
    }

    public void setMaxItemQuantity(int maxItemQuantity) {
        this.maxItemQuantity = maxItemQuantity;
    }

    public void setOldPrice(String oldPrice) {
        OldPrice = oldPrice;
    }

    public void setPicture(PictureModel picture) {
        Picture = picture;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setPriceAfterDiscount(String priceAfterDiscount) {
        PriceAfterDiscount = priceAfterDiscount;
    }

    public void setProductId(int productId) {
        ProductId = productId;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setProductReviewOverview(RatingModel productReviewOverview) {
        ProductReviewOverview = productReviewOverview;
    }

    public void setProductSeName(String productSeName) {
        ProductSeName = productSeName;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }

    public void setRating(String rating) {
        Rating = rating;
    }

    public void setRatingCount(String ratingCount) {
        RatingCount = ratingCount;
    }

    public void setRatingModel(RatingModel ratingModel) {
        ProductReviewOverview = ratingModel;
    }

    /**
     * Writes fromSelection, so it overrides any earlier setFromSelection call, and a later
     * setFromSelection call overrides it.
     */
    public void setSelectedCount(boolean selectedCount) {
        fromSelection = selectedCount;
    }

    public void setSku(Object sku) {
        Sku = sku;
    }

    public void setSubTotal(String subTotal) {
        SubTotal = subTotal;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    /**
     * Works like setAllowedQuantities: the list is kept by reference, and null is accepted.
     */
    public void setWarnings(List<Object> warnings) {
        Warnings = warnings;
    }

    public void setWhichViewClick(boolean whichViewClick) {
        this.whichViewClick = whichViewClick;
    }
}
