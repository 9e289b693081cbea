/*
 * One product entry as returned by getProductList.
 */
package com.global.zawa.payment.request

data class PaymentData(
    val productId: String,
    val name: String,
    val price: Double,
    val type: Int
)
