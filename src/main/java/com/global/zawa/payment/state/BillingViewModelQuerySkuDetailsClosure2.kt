/*
 * Receives Play Billing's SKU query answer and publishes it on the main thread. It clears the
 * loading flag, then stores the filtered details in the subs or in-app state chosen by isSub. Any
 * non-OK response goes to onQuerySkuFail, and skuList carries the requested ids into
 * filterSkuDetails.
 */
package com.global.zawa.payment.state

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BillingViewModelQuerySkuDetailsClosure2(
    private val model: BillingViewModel,
    private val isSub:Boolean,
    private val skuList: List<String>
) : SkuDetailsResponseListener {

    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {

        // Switches to the main dispatcher before touching the model's state; loading is cleared
        // for both outcomes.
        model.viewModelScope.launch(Dispatchers.Main) {
            model.loadingState.value = false
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if(isSub){
                    // skuDetailsList may be null and is passed to filterSkuDetails unchanged.
                    model.subsSkuDetails.value = model.filterSkuDetails(skuList, skuDetailsList)
                }else{
                    model.inAppSkuDetails.value = model.filterSkuDetails(skuList, skuDetailsList)
                }
            } else {
                model.onQuerySkuFail(isSub)
            }
        }

    }



}
