/*
 * Mutable Gson body pairing a numeric rating and review text with an order number and a review
 * type.
 */
package com.quarizo.onestopkitchen.model.appratingandreview

import com.google.gson.annotations.SerializedName

data class AppReviewAndRating(
    @field:SerializedName("Rating")
    var rating: Int? = null,
    @field:SerializedName("ReviewText")
    var reviewText: String? = null,
    @field:SerializedName("OrderNo")
    var orderNo: String? = null,
    @field:SerializedName("ReviewType")
    var reviewType: Int? = null
)
