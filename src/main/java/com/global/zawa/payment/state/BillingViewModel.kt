/*
 * Runs a Google Play Billing flow for subscriptions and one-time products, and reports results
 * through LiveData and an overridable hook. querySkuDetails waits in connectBilling for a
 * connection, asks Play for product details and then handles earlier purchases that were never
 * acknowledged. Play reports new purchases to MyPurchasesUpdatedListener, which asks the server
 * through BillingRequest to verify each order id and token, then acknowledges subscriptions or
 * consumes one-time items. Both the success and failure paths clear loadingState, set
 * subsPurchaseStatus or inAppPurchaseStatus and call onPurchaseResult. The listener's
 * pendingOrderId and isSub are read when Play reports a purchase, so they must be set before the
 * buy starts.
 */
package com.global.zawa.payment.state

import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.core.EventViewModel
import app.core.AppContextHolder
import app.core.ToastUtils
import app.livedata.NonForeverLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.global.repository.net.simple.safeLaunch
import com.global.repository.net.simple.simpleSafeLaunchModelWithUI
import com.global.zawa.payment.R
import com.global.zawa.payment.request.BillingRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class BillingViewModel(internal val activity: ComponentActivity,
                            internal val channel: String?)
    : EventViewModel() {

    /**
     * Hook for subclasses, called on both success and failure. errorReason is "" on success, "1"
     * when Play returns OK with no purchases, "1_" plus a billing response code for a Play or
     * consume/acknowledge error (for example "1_1" for USER_CANCELED), and "2" when server
     * verification fails or throws.
     */
    open fun onPurchaseResult(isSub: Boolean, isSuccess: Boolean, channel: String = "google_pay", errorReason: String) {

    }

    internal val billingRequest: BillingRequest by lazy { BillingRequest() }
    /**
     * A null value means the connection or the query failed, as set by onQuerySkuFail.
     */
    val subsSkuDetails = MutableLiveData<List<SkuDetails>?>()
    val inAppSkuDetails = MutableLiveData<List<SkuDetails>?>()
    /**
     * Posts true when the acknowledge or consume step succeeds, and false from onPurchaseFail.
     */
    val subsPurchaseStatus = NonForeverLiveData<Boolean>()
    val inAppPurchaseStatus = NonForeverLiveData<Boolean>()
    /**
     * Shared across calls so that connectBilling skips startConnection once setup has succeeded.
     * The connection callback sets it back to false on a disconnect.
     */
    internal val isConnected = AtomicBoolean(false)
    internal val purchasesListener = MyPurchasesUpdatedListener()
    /**
     * Every purchase result from Play goes to purchasesListener. It covers both product types, so
     * the listener's isSub decides which status is updated.
     */
    internal var billingClient: BillingClient = BillingClient.newBuilder(activity)
        .setListener(purchasesListener)
        .enablePendingPurchases()
        .build()

    override fun onCleared() {
        super.onCleared()
        // Releases the Play connection together with the ViewModel; the client is not rebuilt
        // afterwards.
        billingClient.endConnection()
    }

    internal fun onPurchaseFail(isSub: Boolean,
                               errorToast: Int = 0, errorReason: String) {
        // Switches to the main thread so that setting .value directly is allowed, because callers
        // may be Play or coroutine callbacks.
        viewModelScope.launch(Dispatchers.Main) {
            // Resets the order id so that a later purchase report is not tied to the failed order.
            purchasesListener.pendingOrderId = ""
            loadingState.value = false
            if (isSub) {
                subsPurchaseStatus.value = false
            } else {
                inAppPurchaseStatus.value = false
            }
            // Callers pass 0 to skip the toast.
            if (errorToast > 0) {
                ToastUtils.show(AppContextHolder.getContext(), errorToast)
            }
            onPurchaseResult(isSub, false, errorReason = errorReason)
        }
    }

    internal fun onQuerySkuFail(isSub: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            loadingState.value = false
            if (isSub) {
                subsSkuDetails.value = null
            } else {
                inAppSkuDetails.value = null
            }
        }
    }

    fun purchase(skuDetails: SkuDetails) {
        // The purchase type comes from the SKU itself: SUBS goes down the subscription path, and
        // any other type goes down the in-app path.
        simpleSafeLaunchModelWithUI(BillingViewModelPurchaseClosure(this, skuDetails.type == BillingClient.SkuType.SUBS, skuDetails),
            R.string.vip_pay_error)
    }

    inner class MyPurchasesUpdatedListener() : PurchasesUpdatedListener {
        var pendingOrderId: String? = null
        var isSub = true

        override fun onPurchasesUpdated(
            billingResult: BillingResult,
            purchases: MutableList<Purchase>?
        ) {
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> { // 购买成功
                    // An OK result with a null or empty list still counts as a failure, with
                    // reason "1".
                    if (purchases.isNullOrEmpty()) { // 购买结果异常
                        onPurchaseFail(isSub, R.string.vip_pay_error, errorReason = "1")
                    } else {
                       // Each purchase is verified and finished on its own, so a single update can
                       // post several results.
                       purchases.forEach {
                            handlePurchase(it)
                        }
                    }
                }
                BillingClient.BillingResponseCode.USER_CANCELED -> { // 用户取消
                    onPurchaseFail(isSub, R.string.vip_pay_cancel, errorReason = "1_" + billingResult.responseCode.toString())
                }
                else -> { // 后端服务、网络、2个服务连通性 等消息
                    onPurchaseFail(isSub,
                    R.string.vip_pay_error, errorReason = "1_" + billingResult.responseCode.toString())
                }
            }
        }

        fun consumePurchase(purchase: Purchase) {
            val consumeParams =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            billingClient.consumeAsync(consumeParams,
                object : ConsumeResponseListener {
                   override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // postValue is used because this callback is not switched to the main
                            // thread first.
                            loadingState.postValue(false)
                            if (isSub) {
                                subsPurchaseStatus.postValue(true)
                            } else {
                                inAppPurchaseStatus.postValue(true)
                            }
                            ToastUtils.show(AppContextHolder.getContext(), R.string.vip_pay_success)
                            onPurchaseResult(isSub, true, errorReason = "")
                        } else {
                            onPurchaseFail(isSub, R.string.vip_pay_error, errorReason = "1_" + billingResult.responseCode.toString())
                        }
                    }
                })
        }

        fun handlePurchase(purchase: Purchase) {
            // When no order id has been set, the purchase is ignored and no result is posted. The
            // id is captured here, so changing pendingOrderId later does not affect this launch.
            pendingOrderId?.also { orderId ->
                safeLaunch({
                    // Shows loading before the network call; the acknowledge, consume or fail path
                    // hides it again.
                    loadingState.postValue(true)
                    val success = billingRequest.authPayResult(orderId, purchase.purchaseToken)
                    if (success) {
                        if (isSub) {
                            // Subscriptions are acknowledged and one-time items are consumed, so
                            // they can be bought again.
                            acknowledgePurchase(purchase)
                        } else {
                            consumePurchase(purchase)
                        }
                    } else {
                        // the server did not accept the purchase: end the wait and say so
                        onPurchaseFail(isSub, R.string.vip_pay_error, errorReason = "2")
                    }
                }) {
                    // Runs when the verification call throws, and reports the same reason as a
                    // rejected purchase.
                    onPurchaseFail(isSub, R.string.vip_pay_error, errorReason = "2")
                }
            }
        }

        fun acknowledgePurchase(purchase: Purchase) {
            // Only completed purchases are acknowledged. A purchase in any other state, such as
            // pending, just hides loading and posts no status.
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                // An already acknowledged purchase is left as it is, with no status posted.
                if (!purchase.isAcknowledged) {
                    val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    billingClient.acknowledgePurchase(acknowledgeParams,
                        object : AcknowledgePurchaseResponseListener {
                            override fun onAcknowledgePurchaseResponse(billingResult1: BillingResult) {
                                if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK) {
                                    loadingState.postValue(false)
                                    if (isSub) {
                                        subsPurchaseStatus.postValue(true)
                                    } else {
                                        inAppPurchaseStatus.postValue(true)
                                    }
                                    ToastUtils.show(AppContextHolder.getContext(), R.string.vip_pay_success)
                                    onPurchaseResult(isSub, true, errorReason = "")
                                } else {
                                    onPurchaseFail(isSub, R.string.vip_pay_error, errorReason = "1_" + billingResult1.responseCode.toString())
                                }
                            }
                        })
                }
            } else {
                loadingState.postValue(false)
            }
        }
    }

    private fun queryPurchases(isSub: Boolean) {
        // Synchronous query of the purchases cached by Play for the given type.
        val result = billingClient.queryPurchases(if (isSub) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            result.purchasesList?.takeIf { it.isNotEmpty() }?.also {
                // Uses a separate listener instance, so the fields of the main purchasesListener
                // belonging to an ongoing buy are not overwritten.
                val listener = MyPurchasesUpdatedListener()
                for (purchase in it) {
                    // Skips purchases that were already acknowledged. Unacknowledged ones are
                    // handled again, which covers a flow that was interrupted before verification.
                    if (purchase.isAcknowledged) continue
                    // Only purchases that carry an account id can be linked to an order. That id
                    // is parsed as JSON for its "order_id" field, and a value that is not JSON
                    // makes the JSONObject constructor throw.
                    if (purchase.accountIdentifiers?.obfuscatedAccountId != null) {
                        listener.pendingOrderId =
                            JSONObject(purchase.accountIdentifiers!!.obfuscatedAccountId!!).optString("order_id")
                        listener.isSub = isSub
                        // The same listener is reused in the loop, but handlePurchase captures the
                        // order id right away, so each purchase is verified with its own id.
                        listener.handlePurchase(purchase)
                    }
                }
            }
        }
    }

    suspend fun querySkuDetails(skuIds: List<String>, isSub: Boolean) {
        if (connectBilling()) {
            val params =
                SkuDetailsParams
                    .newBuilder()
                    .setSkusList(skuIds)
                    .setType(if (isSub) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP)
                    .build()
            // The details arrive asynchronously in the closure, while the purchase check below
            // runs right away without waiting for them.
            billingClient.querySkuDetailsAsync(params, BillingViewModelQuerySkuDetailsClosure2(this, isSub, skuIds))
            queryPurchases(isSub)
        } else {
            onQuerySkuFail(isSub)
        }
    }

    // Orders the details by skuIds, taking the first match for each id
    internal fun filterSkuDetails(skuIds: List<String>, skuDetails: List<SkuDetails>?): List<SkuDetails>? {
        // Example: skuIds [a, b, c] with details [c, a] gives [a, c]. Ids with no match are
        // dropped, repeated ids give repeated entries, and an empty details list gives an empty
        // list.
        if (skuDetails != null) {
            val list = ArrayList<SkuDetails>()
            for (sku in skuIds) {
                for (details in skuDetails) {
                    if (TextUtils.equals(details.sku, sku)) {
                        list.add(details)
                        break
                    }
                }
            }
            return list
        }
        return null
    }


    /**
     * Suspends until the client is usable and returns false when setup fails or the service
     * disconnects first.
     */
    internal suspend fun connectBilling() = suspendCoroutine<Boolean> { continuation ->
        val connected = AtomicBoolean(false)
        if(isConnected.get()) {
            if (connected.compareAndSet(false, true)) {
                continuation.resume(true)
            }
        } else {
            // The callback may also be invoked later, on a disconnect. By then the guard is
            // already set, so that call only updates isConnected.
            billingClient.startConnection(BillingConnectionCallback(connected, continuation, this))
        }
    }

    private class BillingConnectionCallback(private val connected: AtomicBoolean,
                                            private val continuation: Continuation<Boolean>,
                                            private val model: BillingViewModel
    ) : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    if (connected.compareAndSet(false, true)) {
                        model.isConnected.set(true)
                        continuation.resume(true)
                    }
                }
                else -> if (connected.compareAndSet(false, true)) {
                    model.isConnected.set(false)
                    continuation.resume(false)
                }
            }
        }

        override fun onBillingServiceDisconnected() {
            model.isConnected.set(false) // also after a setup that succeeded: the next query connects again
            if (connected.compareAndSet(false, true)) {
                continuation.resume(false)
            }
        }
    }
}
