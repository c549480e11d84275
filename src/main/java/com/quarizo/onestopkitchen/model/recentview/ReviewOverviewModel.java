/*
 * Holds review figures for one product: a rating sum and a review count as doubles, a product id,
 * a rating URL string and a flag for whether customer reviews are allowed.
 */
package com.quarizo.onestopkitchen.model.recentview;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ReviewOverviewModel implements Serializable{

    @SerializedName("RatingUrlFromGSMArena")
    private String ratingUrlFromGSMArena;

    /**
     * Double, so a JSON integer such as 14 reads as 14.0; an absent key leaves 0.0, and the same
     * holds for TotalReviews, so a caller dividing one by the other must handle a zero count.
     */
    @SerializedName("RatingSum")
    private double ratingSum;

    @SerializedName("ProductId")
    private int productId;

    @SerializedName("TotalReviews")
    private double totalReviews;

    @SerializedName("AllowCustomerReviews")
    private boolean allowCustomerReviews;

    public String getRatingUrlFromGSMArena(){
        return ratingUrlFromGSMArena;
    }

    public double getRatingSum(){
        return ratingSum;
    }

    public int getProductId(){
        return productId;
    }

    public double getTotalReviews(){
        return totalReviews;
    }

    public boolean isAllowCustomerReviews(){
        return allowCustomerReviews;
    }

    public void setRatingUrlFromGSMArena(String ratingUrlFromGSMArena){
        this.ratingUrlFromGSMArena = ratingUrlFromGSMArena;
    }

    public void setRatingSum(double ratingSum){
        this.ratingSum = ratingSum;
    }

    public void setProductId(int productId){
        this.productId = productId;
    }

    public void setTotalReviews(double totalReviews){
        this.totalReviews = totalReviews;
    }

    public void setAllowCustomerReviews(boolean allowCustomerReviews){
        this.allowCustomerReviews = allowCustomerReviews;
    }
}
