/*
 * Holds a transaction's amount, method, description, id, status code and discount as nullable
 * fields of a BaseResponse.
 */
package com.quarizo.onestopkitchen.model

import com.quarizo.onestopkitchen.networking.BaseResponse

data class SaveTransactionStatusModel(

    val transactionAmount: Double? = null,

    val paymentMethod: String? = null,

    val transactionDescription: String? = null,

    val transactionId: String? = null,

    val transactionStatusCode: String? = null,

    val DiscountAmount: Double? = null

) : BaseResponse() {

    override fun toString(): String {
        // Prints only four fields, labels transactionDescription as transactionStatus, and leaves
        // out transactionStatusCode and DiscountAmount.
        return "transactionAmount=" + transactionAmount +
                ", paymentMethod=" + paymentMethod +
                ", transactionStatus=" + transactionDescription +
                ", transactionId=" + transactionId
    }
}
