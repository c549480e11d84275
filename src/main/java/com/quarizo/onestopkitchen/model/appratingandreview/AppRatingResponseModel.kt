/*
 * Gson-mapped reply to an app rating submission.
 */
package com.quarizo.onestopkitchen.model.appratingandreview

import com.google.gson.annotations.SerializedName

data class AppRatingResponseModel(
    @field:SerializedName("SuccessMessage")
    val successMessage: Any? = null,
    @field:SerializedName("ErrorList")
    val errorList: List<Any>? = null,
    @field:SerializedName("StatusCode")
    val statusCode: Int? = 0
)
