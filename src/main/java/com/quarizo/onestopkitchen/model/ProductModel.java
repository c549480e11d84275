/*
 * Extends BaseProductModel with listing details for a product: short description, review summary,
 * price, sort order, creation time, wish-list and new flags, and vendor number, read by Gson
 * through @SerializedName keys. Accessors read and write the fields directly, and the Strings and
 * flags start with non-null defaults so a missing key yields "" or false.
 */
package com.quarizo.onestopkitchen.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductModel extends BaseProductModel implements Serializable {
    @Expose @SerializedName("ShortDescription") private String ShortDescription = "";
    @Expose @SerializedName("ProductReviewOverview") private ReviewModel ProductReviewOverview;
    @Expose @SerializedName("ProductPrice") private ProductPrice ProductPrice;
    /**
     * Primitive, so it stays 0 when the key is absent or null.
     */
    @Expose @SerializedName("DisplayOrder") private int displayOrder = 0;
    @Expose @SerializedName("CreatedOn") private String createdOn = "";
    /**
     * These boxed Booleans start false, but an explicit JSON null replaces the default with null,
     * so unboxing getWishList or getMarkAsNew into a boolean can throw NullPointerException.
     */
    @Expose @SerializedName("IsWishList") private Boolean isWishList = false;
    @Expose @SerializedName("MarkAsNew") private Boolean markAsNew = false;
    @Expose @SerializedName("VendorNumber") private String vendorNum = "";
    private String DeliveryDate ="";
    private String Url ="";

    public String getCreatedOn() {
        return this.createdOn;
    }

    public String getDeliveryDate()
    {
        return this.DeliveryDate;
    }

    public int getDisplayOrder() {
        return this.displayOrder;
    }

    public Boolean getMarkAsNew() {
        return this.markAsNew;
    }

    public ProductPrice getProductPrice() {
        return this.ProductPrice;
    }

    /**
     * Reads the ProductReviewOverview field; the accessor name differs, but the JSON key stays
     * ProductReviewOverview.
     */
    public ReviewModel getReviewOverviewModel() {
        return this.ProductReviewOverview;
    }

    public String getShortDescription() {
        return this.ShortDescription;
    }

    public String getUrl() {
        return this.Url;
    }

    public Boolean getWishList() {
        return this.isWishList;
    }

    public void setCreatedOn(String str) {
        this.createdOn = str;
    }

    public void setDeliveryDate(String str)
    {
        this.DeliveryDate = str;
    }

    public void setDisplayOrder(int i) {
        this.displayOrder = i;
    }

    public void setMarkAsNew(Boolean bool) {
        this.markAsNew = bool;
    }

    public void setProductPrice(ProductPrice productPrice) {
        this.ProductPrice = productPrice;
    }

    public void setReviewOverviewModel(ReviewModel reviewOverviewModel) {
        this.ProductReviewOverview = reviewOverviewModel;
    }

    public void setShortDescription(String str) {
        this.ShortDescription = str;
    }

    public void setUrl(String str) {
        this.Url = str;
    }

    public void setWishList(Boolean bool) {
        this.isWishList = bool;
    }
}
