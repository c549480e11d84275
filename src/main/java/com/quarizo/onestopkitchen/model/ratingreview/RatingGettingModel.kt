/*
 * Gson model of a product's rating data, holding the product's identity, a status code and a list
 * of review entries.
 */
package com.quarizo.onestopkitchen.model.ratingreview

import com.google.gson.annotations.SerializedName

data class RatingGettingModel(
    @field:SerializedName("ProductId")
    val productId: String? = null,
    @field:SerializedName("ProductName")
    val productName: String? = null,
    @field:SerializedName("ProductSeName")
    val productSeName: String? = null,
    @field:SerializedName("StatusCode")
    val statusCode: Int? = null,
    @field:SerializedName("Items")
    var items: List<RatingReviewRequestModel>? = null
)
