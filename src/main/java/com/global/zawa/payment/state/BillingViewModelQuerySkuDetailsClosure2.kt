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

        model.viewModelScope.launch(Dispatchers.Main) {
            model.loadingState.n(false)
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if(isSub){
                    model.subsSkuDetails.n(model.filterSkuDetailsOf(skuList, skuDetailsList))
                }else{
                    model.inAppSkuDetails.n(model.filterSkuDetailsOf(skuList, skuDetailsList))
                }
            } else {
                model.notifyQuerySkuFail(isSub)
            }
        }

    }



}
