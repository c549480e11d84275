/*
 * Pairs a rating total and a review count as strings, each starting empty so a getter returns ""
 * rather than null until a setter passes something else.
 */
package com.quarizo.onestopkitchen.model.ratingreview;

public class RatingModel {
    private String RatingSum="";

    private String TotalReviews="";

    public String getRatingSum() {
        return RatingSum;
    }

    public void setRatingSum(String ratingSum) {
        RatingSum = ratingSum;
    }

    public String getTotalReviews() {
        return TotalReviews;
    }

    public void setTotalReviews(String totalReviews) {
        TotalReviews = totalReviews;
    }
}
