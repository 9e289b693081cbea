/*
 * Runs the purchase screen's flow for coin packs and VIP subscriptions on top of
 * BillingViewModel's store billing. getGoldProductList or getVipProductList fetches the server's
 * products, and selectSku records the user's pick by SKU and list position. getPaymentMethodList
 * then either lists alternative pay URLs or falls through to startPayment and the store purchase.
 * Results come back through onPurchaseResult or handlePayActivityResult, which upgrade the user or
 * refresh the coin balance and report stats. Every stat carries the selected SKU, the source page
 * and a price looked up by position.
 */
package com.global.zawa.payment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import app.payment.model.PaymentItem
import app.stat.StatManager
import com.android.billingclient.api.SkuDetails
import com.global.repository.net.simple.safeLaunch
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.global.zawa.call.request.CallRequest
import com.global.zawa.payment.request.BillingRequest
import com.global.zawa.payment.request.PaymentData
import com.global.zawa.payment.request.PaymentMethodData
import com.global.zawa.payment.state.BillingViewModel
import java.util.TimeZone

class PaymentViewModel(
    activity: ComponentActivity,
    private val userInfoLiveData: MutableLiveData<UserInfo>
) : BillingViewModel(activity, userInfoLiveData.value?.userId) {

    /**
     * Server product lists, indexed by the same position that selectSku stores; getPaymentData
     * relies on that order.
     */
    private var coinProducts: List<PaymentData>? = null
    private var vipProducts: List<PaymentData>? = null
    var selectedSku: PaymentItem? = null
        private set

    private val paymentRequest by lazy { BillingRequest() }
    private val callRequest by lazy { CallRequest() }

    val coinCountLiveData = MutableLiveData<Int>()
    val paymentMethodsLiveData = MutableLiveData<List<PaymentMethodData>>()

    /**
     * Page label written into every stat event; callers set it before paying.
     */
    var source = ""

    override fun onPurchaseResult(
        isVip: Boolean,
        success: Boolean,
        payFrom: String,
        reason: String
    ) {
        // The purchase stat below is tracked on failure too; only a success changes the user's
        // level or coins.
        if (success) {
            if (isVip) {
                upgradeToVip()
            } else {
                syncGoldCoin(true)
            }
        }
        val statType = if (isVip) "vip" else "coins"
        val statResult = if (success) "success" else "fail"
        val statPage = source
        val statContent = selectedSku?.skuDetails?.sku
        val statExp = payFrom

        val statEntity = StatEntity(
            result = statResult,
            page = statPage,
            content = statContent,
            exp = statExp,
            reason = reason,
            amount = getPaymentData(isVip)?.price.toString()
        )
        StatManager.track(statType, statEntity)
    }

    private fun buildPayUrl(url: String, skuDetails: SkuDetails): String {
        val gid = skuDetails.sku
        val currency = skuDetails.priceCurrencyCode
        val amount = skuDetails.priceAmountMicros
        // Adds the SKU, its currency and its price in micros, e.g. "pay/x" becomes
        // "pay/x?productId=…&amount=4990000" for 4.99; a URL that already has a query gets "&"
        // instead.
        return if (url.contains("?")) {
            "$url&productId=$gid&currency=$currency&amount=$amount"
        } else {
            "$url?productId=$gid&currency=$currency&amount=$amount"
        }
    }

    fun getGoldProductList() {
        loadingState.value = true
        safeLaunch(
            {
                val products = paymentRequest.getProductList(2, 2)
                val productIds = products.map { it.productId }
                querySkuDetails(productIds, false)
                // The list is stored only after querySkuDetails returns without throwing, so a
                // failed query keeps the earlier list.
                coinProducts = products
            },
            {
                loadingState.value = false
                inAppSkuDetails.value = null
            }
        )
    }

    fun getVipProductList() {
        loadingState.value = true
        safeLaunch(
            {
                val products = paymentRequest.getProductList(2, 1)
                val productIds = products.map { it.productId }
                querySkuDetails(productIds, true)
                vipProducts = products
            },
            {
                loadingState.value = false
                subsSkuDetails.value = null
            }
        )
    }

    fun startPayment(payChannel: String = "google_pay") {
        val skuDetails = selectedSku?.skuDetails ?: return
        val skuType = skuDetails.type
        // Subscriptions count as VIP; every other SKU type counts as coins.
        val isVip = skuType == "subs"
        val statType = if (isVip) "vip" else "coins"
        val statResult = "click"
        val statPage = source
        val statContent = skuDetails.sku
        val statExp = payChannel

        val statEntity = StatEntity(
            result = statResult,
            page = statPage,
            content = statContent,
            exp = statExp,
            amount = getPaymentData(isVip)?.price.toString()
        )
        StatManager.track(statType, statEntity)

        // The click stat is tracked before the store flow starts.
        purchase(skuDetails)
    }

    fun getPaymentMethodList() {
        // In audit mode the method list is skipped and the store purchase starts at once.
        if (ShareViewModel.auditMode) {
            startPayment()
            return
        }
        val skuDetails = selectedSku?.skuDetails ?: return
        loadingState.value = true
        safeLaunch(
            {
                val skuType = skuDetails.type
                val isVip = skuType == "subs"
                val paymentMethods = paymentRequest.getPaymentList(TimeZone.getDefault().id, if (isVip) 1 else 0)
                // With two or more methods, each URL gets the SKU query and the list is posted for
                // the user to choose from; postValue is used because this block may run off the
                // main thread.
                if (!paymentMethods.isNullOrEmpty() && paymentMethods.size != 1) {
                    paymentMethods.forEach {
                        val url = it.url
                        if (!url.isNullOrEmpty()) {
                            it.url = buildPayUrl(url, skuDetails)
                        }
                    }
                    loadingState.postValue(false)
                    paymentMethodsLiveData.postValue(paymentMethods)
                } else {
                    // A single method without a url falls back to Google Pay
                    if (TextUtils.isEmpty(paymentMethods!![0].url)) {
                        startPayment()
                    } else {
                        paymentMethods[0].url = buildPayUrl(paymentMethods[0].url!!, skuDetails)
                        paymentMethodsLiveData.postValue(paymentMethods)
                    }
                    loadingState.postValue(false)

                    val statType = if (isVip) "vip" else "coins"
                    val statResult = "click"
                    val statPage = source
                    val statContent = skuDetails.sku
                    val statExp = paymentMethods[0].description

                    val statEntity = StatEntity(
                        result = statResult,
                        page = statPage,
                        content = statContent,
                        exp = statExp,
                        amount = getPaymentData(isVip)?.price.toString()
                    )
                    StatManager.track(statType, statEntity)
                }
            },
            {
                // Any error in fetching methods falls back to a direct store purchase.
                startPayment()
            }
        )
    }

    fun getPaymentData(isVip: Boolean): PaymentData? {
        val skuItem = selectedSku ?: return null
        return if (isVip) {
            // Position must be inside the list, e.g. position 3 with three VIP products gives
            // null.
            if (vipProducts != null && skuItem.position in 0 until vipProducts!!.size) vipProducts!![skuItem.position]
            else null
        } else {
            if (coinProducts != null && skuItem.position in 0 until coinProducts!!.size) coinProducts!![skuItem.position]
            else null
        }
    }

    fun handlePayActivityResult(requestCode: Int, resultCode: Int, data: Intent?, payFrom: String): Boolean {
        // Only request code 111 with RESULT_OK is claimed; any other result returns false so the
        // caller can handle it.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            var success = false
            var id: String? = null
            data?.let {
                val bundle = it.getBundleExtra("key_bundle")
                success = bundle?.getBoolean("result") ?: false
                id = bundle?.getString("id")
                // The result is still claimed (true) when nothing is selected or the returned id
                // names another SKU; in those cases no status or stat is updated.
                val skuDetails = selectedSku?.skuDetails ?: return true
                if (TextUtils.equals(id, skuDetails.sku)) {
                    val skuType = skuDetails.type
                    val isVip = skuType == "subs"
                    if (isVip) {
                        // setValue requires the main thread, which holds for activity results.
                        subsPurchaseStatus.value = success
                    } else {
                        inAppPurchaseStatus.value = success
                    }
                    onPurchaseResult(isVip, success, payFrom, "2")
                }
            }
            return true
        }
        return false
    }

    fun upgradeToVip() {
        reportPurchase(true)
        userInfoLiveData.value?.let {
            it.userLevel = 2
            // The same object is set again so that observers see the new level.
            userInfoLiveData.value = it
        }
    }

    fun reportPurchase(isVip: Boolean) {
        getPaymentData(isVip)?.apply {
            // Two revenue events per purchase: a generic "purchase" and a type-specific one.
            StatManager.trackRevenue("purchase", price, productId)
            StatManager.trackRevenue(if (isVip) "subscribe" else "add_to_cart", price, productId)
        }
    }

    fun syncGoldCoin(reportCoin: Boolean) {
        // Revenue is reported before the balance request, so it is recorded even if that request
        // fails.
        if (reportCoin) reportPurchase(false)
        safeLaunch(
            {
                val balance = callRequest.requestBalance()
                // The balance is posted as an Int for the coin display.
                coinCountLiveData.postValue(balance.toInt())
            },
            false
        )
    }

    fun selectSku(skuDetails: SkuDetails, position: Int) {
        // An existing PaymentItem is changed in place, so holders of the earlier reference see the
        // new SKU and position.
        if (selectedSku == null) {
            selectedSku = PaymentItem(skuDetails, position)
        } else {
            selectedSku!!.apply {
                this.skuDetails = skuDetails
                this.position = position
            }
        }
    }

}
