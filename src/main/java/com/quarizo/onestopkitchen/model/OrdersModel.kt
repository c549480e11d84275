/*
 * Describes an order as a BaseResponse whose fields are all nullable and default to null.
 */
package com.quarizo.onestopkitchen.model

import com.quarizo.onestopkitchen.networking.BaseResponse

/**
 * Items is the only var, so its PDFProductItem list can be replaced after construction, while the
 * monetary amounts stay strings.
 */
data class OrdersModel(

    val CustomOrderNumber: String? = null,

    val ExpectedDeliveryDate: String? = null,

    val OrderId: Int? = null,

    val Id: Int? = null,

    val CreatedOn: String? = null,

    val PickUpInStore: Boolean? = null,

    val OrderStatus: String? = null,

    val PaymentMethod: String? = null,

    val PaymentMethodStatus: String? = null,

    val OrderSubtotal: String? = null,

    val OrderShipping: String? = null,

    val Tax: String? = null,

    val RedeemedRewardPoints: String? = null,

    val OrderTotal: String? = null,

    val PaymentMethodAdditionalFee: String? = null,

    var Items: List<PDFProductItem>? = null

) : BaseResponse()
