/*
 * Shows the coin center using the activity-scoped PaymentViewModel: a list of in-app SKUs and the
 * coin balance. Tapping a SKU selects it and asks for the payment methods. The methods observer
 * then either opens a web view for the only method, with request code 111, or moves to the
 * payment-method screen. Activity results go to the view model first and reach the default
 * handling only when it does not consume them.
 */
package com.global.zawa.payment.gold

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.core.BindingConfig
import app.databinding2.GoldCenterBinding
import app.lifecycle.EventCallback
import app.payment.adapter.PaymentAdapter
import app.stat.StatManager
import com.android.billingclient.api.SkuDetails
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.stat.StatEntity
import com.global.zawa.BR
import com.global.zawa.R
import com.global.zawa.payment.PaymentViewModel
import com.global.zawa.webview.WebViewActivity

/** The coin center: the balance, the coin products; a product is bought the way the VIP center buys. */
class GoldCenterFragment : BaseDataBindingFragment<GoldCenterBinding>() {
    private lateinit var paymentViewModel: PaymentViewModel
    private val paymentAdapter = PaymentAdapter()

    override fun getBindingConfig(): BindingConfig =
        BindingConfig(R.layout.fragment_gold_center).addExtraBinding(BR.listener, GoldCenterClickHandler())

    override fun initView() {
        paymentViewModel = getActivityViewModel(PaymentViewModel::class.java)
    }

    override fun afterBindingCreated() {
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = paymentAdapter
        // Each tap records the chosen SKU and its position before the methods are requested, so
        // the next screen works on that SKU.
        paymentAdapter.setOnItemClickListener(EventCallback<SkuDetails> { sku, position ->
            paymentViewModel.selectSku(sku, position)
            paymentViewModel.getPaymentMethodList()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        paymentViewModel.inAppSkuDetails.observe(viewLifecycleOwner) {
            // Null or empty emissions leave the adapter untouched.
            if (!it.isNullOrEmpty()) paymentAdapter.addItems(it)
        }
        paymentViewModel.coinCountLiveData.observe(viewLifecycleOwner) {
            binding.subtitle.text = it.toString()
        }
        paymentViewModel.paymentMethodsLiveData.observe(viewLifecycleOwner) { methods ->
            if (methods.size == 1) {
                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("url", methods[0].url)
                intent.putExtra("title", getString(R.string.wallet_recharge))
                // The 111 request code comes back through onActivityResult below.
                startActivityForResult(intent, 111)
            } else {
                NavHostFragment.findNavController(this).navigate(R.id.action_goldCenterFragment_to_paymentMethodFragment)
            }
        }
        // The products and the balance are requested each time the view is created; the observers
        // above receive the results.
        paymentViewModel.getGoldProductList()
        paymentViewModel.syncGoldCoin(false)
        // The show event carries the source that PaymentActivity read from its from extra.
        StatManager.track("coins", StatEntity("show", paymentViewModel.source))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // handlePayActivityResult returns true when it consumed the result, and any other result
        // falls through to the default handling.
        if (!paymentViewModel.handlePayActivityResult(requestCode, resultCode, data, "")) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    inner class GoldCenterClickHandler {
        fun goBack() {
            requireActivity().onBackPressed()
        }
    }
}
