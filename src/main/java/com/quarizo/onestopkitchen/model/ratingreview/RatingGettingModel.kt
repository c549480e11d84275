package com.quarizo.onestopkitchen.model.ratingreview

import com.google.gson.annotations.SerializedName

/**
 * Items alone has no SerializedName key annotation and keeps its capitalised name.
 */
data class RatingGettingModel(
    @field:SerializedName("ProductId")
    val productId: String? = null,
    @field:SerializedName("ProductName")
    val productName: String? = null,
    @field:SerializedName("ProductSeName")
    val productSeName: String? = null,
    @field:SerializedName("StatusCode")
    val statusCode: Int? = null,
    var Items: List<RatingReviewRequestModel>? = null
)
