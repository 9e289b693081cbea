/*
 * Fetches billing catalogues and runs the order flow through a BillInterface service. Product and
 * payment-method lists are returned as the response data. createOrder yields an order id, which
 * authPayResult sends back with a purchase token to get a Boolean result.
 */
package com.global.zawa.payment.request

import app.core.module.payment.api.BillInterface
import app.network2.MainNetworkApi
import com.global.net.base.BaseRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class BillingRequest : BaseRequest() {
    /**
     * Created from MainNetworkApi on first access, then reused by every call in this class.
     */
    val billInterface by lazy {
        MainNetworkApi.getInstance().create(BillInterface::class.java)
    }


    suspend fun getProductList(payPlatform: Int, productType: Int): List<PaymentData> =
        billInterface.getProducts(payPlatform, productType).data

    suspend fun getPaymentList(timeZone: String, orderType: Int): List<PaymentMethodData> =
        billInterface.getPaymentMethods(timeZone, orderType).data

    suspend fun createOrder(payPlatform: Int, productId: String): String {
        // The body is a hand-built JSON string with exactly these two keys, sent as UTF-8 JSON.
        val jsonObject = JSONObject().apply {
            put("payPlatform", payPlatform)
            put("productId", productId)
        }
        val jsonRequest = jsonObject.toString()
        val requestBody =
            jsonRequest.toRequestBody("application/json;charset=utf-8".toMediaType())
        return billInterface.createOrder(requestBody).data.orderId
    }

    suspend fun authPayResult(orderId: String, purchaseToken: String): Boolean {
        val jsonObject = JSONObject().apply {
            put("orderId", orderId)
            put("purchaseToken", purchaseToken)
        }
        val jsonRequest = jsonObject.toString()
        val requestBody =
            jsonRequest.toRequestBody("application/json;charset=utf-8".toMediaType())
        return billInterface.authPay(requestBody).data.valid()
    }

}
