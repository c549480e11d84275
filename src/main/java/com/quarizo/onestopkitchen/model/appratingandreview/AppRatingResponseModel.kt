package com.quarizo.onestopkitchen.model.appratingandreview

import unnamed.yg2

/**
 * statusCode defaults to 0 rather than null, so an absent code reads as zero.
 */
data class AppRatingResponseModel(
    @field:yg2("SuccessMessage")
    val successMessage: Any? = null,
    @field:yg2("ErrorList")
    val errorList: List<Any>? = null,
    @field:yg2("StatusCode")
    val statusCode: Int? = 0
)
