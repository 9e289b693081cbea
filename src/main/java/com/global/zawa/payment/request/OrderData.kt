/*
 * Holds the single order id field of an order record.
 */
package com.global.zawa.payment.request

data class OrderData(
    val orderId: String
)
