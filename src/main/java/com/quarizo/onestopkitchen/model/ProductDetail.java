/*
 * Binds the whole product detail answer for one product into nested models. Nothing is derived;
 * every getter returns the parsed value or object unchanged.
 */
package com.quarizo.onestopkitchen.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Everything the product detail screen shows: pictures, prices, attributes with their choices,
 * specifications, reviews and stock.
 */
public class ProductDetail {

    @SerializedName("Id")
    private int id;

    @SerializedName("Name")
    private String name;

    @SerializedName("ShortDescription")
    private String shortDescription;

    @SerializedName("FullDescription")
    private String fullDescription;

    @SerializedName("Sku")
    private String sku;

    /**
     * The price block is a nested object. If the key is absent it is null rather than an empty
     * price.
     */
    @SerializedName("ProductPrice")
    private ProductPrice productPrice;

    /**
     * The main picture is separate from the gallery list below it, so a product can have one
     * without the other.
     */
    @SerializedName("DefaultPictureModel")
    private DefaultPictureModel defaultPictureModel;

    @SerializedName("PictureModels")
    private List<PictureModel> pictureModels;

    /**
     * Each attribute carries its own values and the ids used to build its form key.
     */
    @SerializedName("ProductAttributes")
    private List<ProductAttribute> productAttributes;

    @SerializedName("ProductSpecifications")
    private List<ProductSpecification> productSpecifications;

    /**
     * The review summary is a nested ReviewModel, null when absent.
     */
    @SerializedName("ProductReviewOverview")
    private ReviewModel productReviewOverview;

    /**
     * The count and the availability text are independent. The count is 0 when missing, and the
     * text is shown as sent.
     */
    @SerializedName("StockQuantity")
    private int stockQuantity;

    @SerializedName("StockAvailability")
    private String stockAvailability;

    /**
     * Whether the product is already in the wish list, as the server reports it. Its getter is
     * isWishList.
     */
    @SerializedName("IsWishList")
    private boolean isWishList;

    @SerializedName("MarkAsNew")
    private boolean markAsNew;

    /**
     * The delivery date is text for display, not a parsed date.
     */
    @SerializedName("DeliveryDate")
    private String deliveryDate;

    /**
     * A nested Quantity object from the answer, null when absent.
     */
    @SerializedName("Quantity")
    private Quantity quantity;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    public String getSku() {
        return sku;
    }

    public ProductPrice getProductPrice() {
        return productPrice;
    }

    public DefaultPictureModel getDefaultPictureModel() {
        return defaultPictureModel;
    }

    public List<PictureModel> getPictureModels() {
        return pictureModels;
    }

    public List<ProductAttribute> getProductAttributes() {
        return productAttributes;
    }

    public List<ProductSpecification> getProductSpecifications() {
        return productSpecifications;
    }

    public ReviewModel getProductReviewOverview() {
        return productReviewOverview;
    }

    public int getStockQuantity() {
        return stockQuantity;
    }

    public String getStockAvailability() {
        return stockAvailability;
    }

    public boolean isWishList() {
        return isWishList;
    }

    public boolean isMarkAsNew() {
        return markAsNew;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public Quantity getQuantity() {
        return quantity;
    }
}
