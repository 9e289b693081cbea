/*
 * Runs one purchase as a suspending call. It connects billing, obtains an order id from
 * billingRequest, hands the order id and isSub to the purchases listener, and then launches the
 * Play Billing flow for the SKU. The channel goes in as the profile id and the order id goes in,
 * wrapped in JSON, as the account id. A failed connection or a non-OK launch is reported through
 * onPurchaseFail.
 */
package com.global.zawa.payment.state

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Implements the suspend function type that takes a CoroutineScope, so an instance can be invoked
 * like a lambda; the scope argument itself is not used.
 */
class BillingViewModelPurchaseClosure(
    private val model: BillingViewModel,
    private val isSub: Boolean,
    private val skuDetails: SkuDetails
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val connected = model.connectBilling()
        // Stops before any order is created, and also before the loading flag below is reached.
        if (!connected) {
            model.onPurchaseFail(isSub, errorReason = "1")
            return
        }
        val billingRequest = model.billingRequest
        val response: String = billingRequest.createOrder(2, skuDetails.sku)
        // Set before launch, so both values are in place on the listener before any purchase
        // result can arrive.
        model.purchasesListener.pendingOrderId = response
        model.purchasesListener.isSub = isSub
        val flowParams = BillingFlowParams.newBuilder()
        flowParams.setSkuDetails(skuDetails)
        // A null channel is sent as an empty string.
        flowParams.setObfuscatedProfileId(model.channel ?: "")

        // 透传 order_id
        val jsonObject = JSONObject()
        // For example, an order id "abc" is sent as {"order_id":"abc"}.
        jsonObject.put("order_id", response)
        flowParams.setObfuscatedAccountId(jsonObject.toString())

        // the flow is started from the UI thread, as Play Billing asks
        val result = withContext(Dispatchers.Main) { model.billingClient.launchBillingFlow(model.activity, flowParams.build()) }
        val responseCode = result.responseCode
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            // The code is appended to the reason, e.g. response code 7 gives "1_7".
            model.onPurchaseFail(isSub, errorReason = "1_$responseCode")
        }
        // Reached after every launch attempt, OK or not.
        model.viewModelScope.launch(Dispatchers.Main) {
            model.loadingState.value = false
        }

    }
}
