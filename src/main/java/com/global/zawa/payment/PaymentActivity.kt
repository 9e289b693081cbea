package com.global.zawa.payment

import androidx.navigation.fragment.NavHostFragment
import app.base.core.BindingConfig
import app.base.core.EventViewModel
import app.databinding2.FrameLayoutBinding2
import app.payment.PaymentViewModelFactory
import com.global.baselib.ui.binding.BaseDataBindingActivity
import com.global.repository.ShareViewModel
import com.global.zawa.R

/**
 * Hosts the payment screens (payment_navigation): the VIP center for extra name "vip", the coin center for "gold";
 * extra from = where the user came from (stats). The activity-scoped PaymentViewModel is made here before the
 * fragments ask for it.
 */
class PaymentActivity : BaseDataBindingActivity<FrameLayoutBinding2>() {
    private lateinit var paymentViewModel: PaymentViewModel

    override fun initBeforeBinding() {
        val shareViewModel = getApplicationViewModel(ShareViewModel::class.java)
        // Made here with the factory, so fragments that later ask for the activity's
        // PaymentViewModel get this instance, built with the shared user info.
        paymentViewModel = createViewModel(PaymentViewModelFactory(this, shareViewModel.userInfoLiveData), PaymentViewModel::class.java)
        // A missing "from" is stored as an empty string.
        paymentViewModel.source = intent.getStringExtra("from") ?: ""
    }

    override fun getBindingConfig() = BindingConfig(R.layout.activity_payment)

    override fun createBaseViewModel(): EventViewModel = paymentViewModel

    override fun observeViewModel() {
        super.observeViewModel()
        val host = supportFragmentManager.findFragmentById(R.id.nav_payment_fragment) as NavHostFragment
        val graph = host.navController.navInflater.inflate(R.xml.payment_navigation)
        // Only "gold" opens the coin center; any other name, or none, opens the VIP center.
        graph.setStartDestination(if (intent.getStringExtra("name") == "gold") R.id.goldCenterFragment else R.id.vipCenterFragment)
        // The start destination is set on the inflated graph before setGraph, and the intent
        // extras become its arguments.
        host.navController.setGraph(graph, intent.extras)
    }
}
