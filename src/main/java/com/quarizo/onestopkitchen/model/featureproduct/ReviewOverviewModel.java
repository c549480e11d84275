/*
 * Review summary for one product, filled by Gson: whether customer reviews are allowed, the
 * product id, the rating sum and the review count.
 */
package com.quarizo.onestopkitchen.model.featureproduct;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ReviewOverviewModel implements Serializable {

	@SerializedName("AllowCustomerReviews")
	private boolean allowCustomerReviews;

	@SerializedName("ProductId")
	private int productId;

	/**
	 * A boxed Float, so unlike the int and boolean fields it stays null when the key is missing or
	 * null; unboxing it without a check throws NullPointerException.
	 */
	@SerializedName("RatingSum")
	private Float ratingSum;

	@SerializedName("TotalReviews")
	private int totalReviews;

	public boolean isAllowCustomerReviews(){
		return allowCustomerReviews;
	}

	public int getProductId(){
		return productId;
	}

	public Float getRatingSum(){
		return ratingSum;
	}

	public int getTotalReviews(){
		return totalReviews;
	}

	public void setAllowCustomerReviews(boolean allowCustomerReviews){
		this.allowCustomerReviews = allowCustomerReviews;
	}

	public void setProductId(int productId){
		this.productId = productId;
	}

	public void setRatingSum(Float ratingSum){
		this.ratingSum = ratingSum;
	}

	public void setTotalReviews(int totalReviews){
		this.totalReviews = totalReviews;
	}
}
