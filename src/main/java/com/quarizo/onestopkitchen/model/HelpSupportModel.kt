/*
 * Wraps a nullable HelpSupportDataItem list in Data and implements java.io.Serializable.
 */
package com.quarizo.onestopkitchen.model

import java.io.Serializable

data class HelpSupportModel(
    val Data: List<HelpSupportDataItem>? = null
) : Serializable
