/*
 * Position and selected are mutable fields outside the constructor, so equals and hashCode ignore
 * them.
 */
package com.global.zawa.payment.request

data class PaymentMethodData(
    val description: String,
    var url: String?,
    val pictureUrl: String
) {
    var position: Int = 0
    var selected = false
}
