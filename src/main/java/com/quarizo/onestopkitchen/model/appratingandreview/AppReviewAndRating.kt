package com.quarizo.onestopkitchen.model.appratingandreview

import unnamed.yg2

/**
 * Fields start null and stay mutable, so they can be filled after construction.
 */
data class AppReviewAndRating(
    @field:yg2("Rating")
    var rating: Int? = null,
    @field:yg2("ReviewText")
    var reviewText: String? = null,
    @field:yg2("OrderNo")
    var orderNo: String? = null,
    @field:yg2("ReviewType")
    var reviewType: Int? = null
)
