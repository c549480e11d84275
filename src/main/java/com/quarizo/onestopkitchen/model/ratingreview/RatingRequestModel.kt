package com.quarizo.onestopkitchen.model.ratingreview

import unnamed.yg2

/**
 * Every field defaults to null, so an absent Data reads as null, not false.
 */
data class RatingRequestModel(
    @field:yg2("SuccessMessage")
    val successMessage: String? = null,
    @field:yg2("ErrorList")
    val errorList: List<Any>? = null,
    @field:yg2("Data")
    val data: Boolean? = null,
    @field:yg2("StatusCode")
    val statusCode: Int? = null,
    @field:yg2("IsDeliveryAllowed")
    val isDeliveryAllowed: Boolean? = null
)
