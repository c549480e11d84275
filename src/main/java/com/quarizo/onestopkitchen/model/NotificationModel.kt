/*
 * Holds one required name string, with equality and copying from the data class.
 */
package com.quarizo.onestopkitchen.model

data class NotificationModel(
    val name: String
)
