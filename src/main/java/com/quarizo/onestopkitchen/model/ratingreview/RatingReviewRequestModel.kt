package com.quarizo.onestopkitchen.model.ratingreview

import unnamed.yg2

/**
 * Rating is a String here, unlike the Int rating in AppReviewAndRating.
 */
data class RatingReviewRequestModel(
    @field:yg2("Rating")
    var rating: String? = null,
    @field:yg2("ReviewText")
    var reviewText: String? = null,
    @field:yg2("Title")
    var title: String? = null
)
