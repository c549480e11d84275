package com.quarizo.onestopkitchen.model.ratingreview

import unnamed.yg2

/**
 * Items alone has no yg2 key annotation and keeps its capitalised name.
 */
data class RatingGettingModel(
    @field:yg2("ProductId")
    val productId: String? = null,
    @field:yg2("ProductName")
    val productName: String? = null,
    @field:yg2("ProductSeName")
    val productSeName: String? = null,
    @field:yg2("StatusCode")
    val statusCode: Int? = null,
    var Items: List<RatingReviewRequestModel>? = null
)
