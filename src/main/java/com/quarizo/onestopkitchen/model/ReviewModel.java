package com.quarizo.onestopkitchen.model;

import java.io.Serializable;

import unnamed.wg2;
import unnamed.yg2;

/**
 * All fields are boxed, so each can be null. Unboxing a null, as in an int assignment, throws
 * NullPointerException.
 */
public class ReviewModel implements Serializable {

    @wg2
    @yg2("ProductId")
    private Integer productId;

    /**
     * The only field with a default, but setRatingSum(null) still clears it.
     */
    @wg2
    @yg2("RatingSum")
    private Float ratingSum = 0.0f;

    @wg2
    @yg2("TotalReviews")
    private Integer totalReviews;

    @wg2
    @yg2("AllowCustomerReviews")
    private Boolean allowCustomerReviews;

    /**
     * The annotation says RatingUrlFromGSMArena, while the field and accessors leave out Url.
     */
    @wg2
    @yg2("RatingUrlFromGSMArena")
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
