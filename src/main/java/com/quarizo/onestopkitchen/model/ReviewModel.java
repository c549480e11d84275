/*
 * Holds the review summary for one product, bound by Gson. All its fields use wrapper types, so
 * any of them can be null.
 */
package com.quarizo.onestopkitchen.model;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewModel implements Serializable {

    @Expose
    @SerializedName("ProductId")
    private Integer productId;

    /**
     * The implicit no-arg constructor lets Gson run this initializer. If the key is missing,
     * ratingSum stays 0.0f. An explicit JSON null replaces it with null, because Gson sets null on
     * non-primitive fields.
     */
    @Expose
    @SerializedName("RatingSum")
    private Float ratingSum = 0.0f;

    /**
     * There is no default here, so this is null when the key is missing. Code that unboxes it, or
     * allowCustomerReviews, to a primitive must check for null first.
     */
    @Expose
    @SerializedName("TotalReviews")
    private Integer totalReviews;

    @Expose
    @SerializedName("AllowCustomerReviews")
    private Boolean allowCustomerReviews;

    @Expose
    @SerializedName("RatingUrlFromGSMArena")
    private String ratingFromGSMArena;


    public Boolean getAllowCustomerReviews() {
        return allowCustomerReviews;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getRatingFromGSMArena() {
        return ratingFromGSMArena;
    }

    public Float getRatingSum() {
        return ratingSum;
    }

    public Integer getTotalReviews() {
        return totalReviews;
    }

    public void setAllowCustomerReviews(Boolean allowCustomerReviews) {
        this.allowCustomerReviews = allowCustomerReviews;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public void setRatingFromGSMArena(String ratingFromGSMArena) {
        this.ratingFromGSMArena = ratingFromGSMArena;
    }

    public void setRatingSum(Float ratingSum) {
        this.ratingSum = ratingSum;
    }

    public void setTotalReviews(Integer totalReviews) {
        this.totalReviews = totalReviews;
    }
}
