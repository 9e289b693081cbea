/*
 * Shows the VIP screen: an auto-scrolling banner of three language-chosen images, three SKU tiles
 * built from the subscription details, and routing to payment. initView fills the lateinit view
 * models, which must be set before onViewCreated and the bound actions use them. onViewCreated
 * then observes subsSkuDetails to build the tiles and paymentMethodsLiveData to open a web page or
 * navigate, and finally requests the product list. Focusing or clicking a tile calls selectSku. A
 * main-thread handler advances the banner every 3 s between onResume and onPause, while the back
 * press either leaves or shows a dialog, depending on the user.
 */
package com.global.zawa.payment.vip

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import app.core.AppContextHolder
import app.core.DensityUtils
import app.core.ScreenUtils
import lib.common.base.locale.LocaleManager
import app.base.core.BindingConfig
import app.databinding2.FragmentVipCenterBinding
import app.databinding2.SkuDetailBinding
import app.banner.BannerAdapter
import app.common.main.payment.vip.dialog.CartItemListener
import app.stat.StatManager
import com.android.billingclient.api.SkuDetails
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.global.zawa.BR
import com.global.zawa.R
import com.global.zawa.payment.PaymentViewModel
import com.global.zawa.payment.request.PaymentMethodData
import com.global.zawa.webview.WebViewActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment

class VipCenterFragment : BaseDataBindingFragment<FragmentVipCenterBinding>() {
    /**
     * Chosen once, when the fragment is constructed: the "ar-SA" language gets the vip_ab set and
     * every other language gets the vip_b set, each with three entries.
     */
    private val bannerImages =
        if (TextUtils.equals(LocaleManager.getLanguage(AppContextHolder.getContext()), "ar-SA")) {
            listOf(
                R.drawable.vip_ab_1,
                R.drawable.vip_ab_2,
                R.drawable.vip_ab_3,
            )
        } else {
            listOf(
                R.drawable.vip_b_1,
                R.drawable.vip_b_2,
                R.drawable.vip_b_3,
            )
        }
    /**
     * Bound to the main looper, so AutoScroller runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Written by PageChangeCallback and read by AutoScroller.
     */
    private var currentPosition = 0
    private val autoScroller = AutoScroller()
    /**
     * Lazy, so the same instance is both registered and unregistered.
     */
    private val onPageChangeCallback: PageChangeCallback by lazy { PageChangeCallback() }
    private lateinit var shareViewModel: ShareViewModel
    private lateinit var paymentViewModel: PaymentViewModel
    private lateinit var vipBannerAdapter: BannerAdapter

    override fun getBindingConfig(): BindingConfig {
            val config = BindingConfig(R.layout.fragment_vip_center)
            // Exposes VipCenterActions to the layout as the listener variable.
            config.addExtraBinding(BR.listener, VipCenterActions())
            return config
        }

    override fun afterBindingCreated() {
        super.afterBindingCreated()
        // Width is the screen minus 30 dp, and height keeps a 345:120 ratio; e.g. a 1080 px screen
        // where 30 dp is 90 px gives 990 and 990*120/345 = 344.
        val width = ScreenUtils.getScreenWidth(requireContext()) - DensityUtils.dp2px(AppContextHolder.getContext(), 30f)
        val height = width * 120 / 345

        binding.bannerPager.layoutParams.width = width
        binding.bannerPager.layoutParams.height = height

        vipBannerAdapter = BannerAdapter(bannerImages)

        with(binding.bannerPager) {
            adapter = vipBannerAdapter
            registerOnPageChangeCallback(onPageChangeCallback)
        }
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(autoScroller)
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts one chain after 3 s, and onPause removes it, so no two chains run
        // together.
        handler.postDelayed(autoScroller, 3000)
    }

    inner class VipCenterActions {
        fun goBack() {
            requireActivity().onBackPressed()
        }

        fun refreshPayment() {
            // The result arrives through the paymentMethodsLiveData observer in onViewCreated.
            paymentViewModel.getPaymentMethodList()
        }

        fun dismissPayment() {
            // The same call that onViewCreated makes to load the screen's products.
            paymentViewModel.getVipProductList()
        }
    }

    override fun onBackPressed() {
        // A null user takes the dialog branch.
        val userInfo = shareViewModel.userInfoLiveData.value as UserInfo?
        if (userInfo != null && userInfo.userLevel == 2) {
            // Back handling is turned off first, so the following back press is not intercepted by
            // this method again.
            setBackPressEnabled(false)
            requireActivity().onBackPressed()
        } else {
            showProfileDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPress(true)
        paymentViewModel.subsSkuDetails.observe(viewLifecycleOwner, object : Observer<List<SkuDetails?>?> {
            override fun onChanged(t: List<SkuDetails?>?) {
                // A non-empty list that is not exactly three long hides the error but adds no
                // tiles (see addSkuItems).
                if (t == null || t.isEmpty()) {
                    binding.tvError.visibility = View.VISIBLE
                } else {
                    binding.tvError.visibility = View.GONE
                    addSkuItems(t as List<SkuDetails>)
                }
            }
        })


        paymentViewModel.paymentMethodsLiveData.observe(viewLifecycleOwner, object :
            Observer<List<PaymentMethodData>?> {
            override fun onChanged(t: List<PaymentMethodData>?) {
                if (t != null) {
                    // With exactly one method, its url opens in WebViewActivity under request code
                    // 111, and the result comes back to onActivityResult; an empty or longer list
                    // navigates to payWebFragment, and null is ignored.
                    if (t.size == 1) {
                        val intent = Intent(requireContext(), WebViewActivity::class.java)
                        intent.putExtra("url", t[0].url)
                        intent.putExtra("title", getString(R.string.payment_title))
                        startActivityForResult(intent, 111)
                    } else {
                        NavHostFragment.findNavController(this@VipCenterFragment).navigate(R.id.action_vipCenterFragment_payWebFragment)
                    }
                }
            }
        })
        // The listener is the VipCenterActions from getBindingConfig; the call runs after both
        // observers are attached.
        binding.listener?.dismissPayment()
        val source = paymentViewModel.source
        // Records a "show" event tagged with the payment view model's source.
        StatManager.track("vip", StatEntity("show", source))
    }


    override fun initView() {
        shareViewModel = getApplicationViewModel(ShareViewModel::class.java)
        paymentViewModel = getActivityViewModel(PaymentViewModel::class.java)
    }

    // the web page's result (a single payment method) comes back here
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Anything handlePayActivityResult does not consume goes to the default handling.
        if (!paymentViewModel.handlePayActivityResult(requestCode, resultCode, data, "")) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun addSkuItems(list: List<SkuDetails>) {
        // Any other count leaves the existing tiles untouched.
        if (list.size != 3) {
            return
        }
        binding.tabLayout.removeAllViews() // a list delivered again replaces the tiles
        // Each cell is a third of screen minus 30 dp, at 130:167, and the tile inside is 90 % of
        // it; e.g. 990 px gives 330×423, with the tile at 297×380.
        val width = (ScreenUtils.getScreenWidth(requireContext()) - DensityUtils.dp2px(requireContext(), 30f)) / 3
        val height = width * 167 / 130
        val width2 = (0.90 * width).toInt()
        val height2 = (0.90 * height).toInt()
        for (i in list.indices) {
            val skuDetails = list[i]
            val binding2 = SkuDetailBinding.inflate(LayoutInflater.from(requireContext()))
            binding2.details = skuDetails
            val childParams = ViewGroup.LayoutParams(width, height)
            binding.tabLayout.addView(binding2.root, childParams)

            val title = skuDetails.description
            // The first two space-separated words of the description fill name1 and name2, e.g.
            // "Gold VIP plan" gives "Gold" and "VIP"; a single word leaves the inflated text.
            val split = title.split(" ")
            if (split.size >= 2) {
                binding2.name1.text = split[0]
                binding2.name2.text = split[1]
            }

            val childLayoutParams = binding2.vipGoodsItem.layoutParams as FrameLayout.LayoutParams
            childLayoutParams.width = width2
            childLayoutParams.height = height2
            // The smaller tile is pinned to the start, the center or the end of its cell, so the
            // three tiles sit toward the outer edges and the middle.
            when (i) {
                0 -> {
                    childLayoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
                1 -> {
                    childLayoutParams.gravity = Gravity.CENTER
                }
                2 -> {
                    childLayoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }
            }

            // focused item grows to the full cell size, others shrink back
            binding2.vipGoodsItem.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Only the tile size, the background, both name colors and the name1/price1
                    // text sizes change; name2 keeps its size.
                    binding2.vipGoodsItem.setBackgroundResource(R.drawable.vip_foc)
                    binding2.vipGoodsItem.layoutParams.width = width
                    binding2.vipGoodsItem.layoutParams.height = height
                    binding2.name1.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.vip_sku_foc
                        )
                    )
                    binding2.name1.textSize = 25f
                    binding2.name2.setTextColor(ContextCompat.getColor(requireContext(), R.color.vip_sku_foc))
                    binding2.price1.textSize = 22f
                } else {
                    binding2.vipGoodsItem.setBackgroundResource(R.drawable.vip_blur)
                    binding2.vipGoodsItem.layoutParams.width = width2
                    binding2.vipGoodsItem.layoutParams.height = height2
                    binding2.name1.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.vip_sku_normal
                        )
                    )
                    binding2.name1.textSize = 18f
                    binding2.name2.setTextColor(ContextCompat.getColor(requireContext(), R.color.vip_sku_normal))
                    binding2.price1.textSize = 18f
                }
            }
            // Runs after the focus listener is attached, so the middle tile starts in its grown
            // style and is the selected SKU each time the tiles are built.
            if (i == 1) {
                binding2.vipGoodsItem.requestFocus()
                paymentViewModel.selectSku(list[1], 1)
            }
            // Focusing first switches the styles through the listener; list[i] and i are those
            // captured for this tile.
            binding2.container.setOnClickListener {
                binding2.vipGoodsItem.requestFocus()
                paymentViewModel.selectSku(list[i], i)
            }
        }
    }

    private fun showProfileDialog() {
        // Shows the user's avatar; confirm does nothing, while cancel disables back handling and
        // then leaves.
        CartItemListener().apply {
            val userInfo = shareViewModel.userInfoLiveData.value as UserInfo?
            setAvatar(userInfo?.profilePhoto)
            setConfirm("") { }
            setCancel("") {
                setBackPressEnabled(false)
                requireActivity().onBackPressed()
            }
        }.create(requireContext()).show()
    }

    inner class AutoScroller : Runnable {
        override fun run() {
            // Wraps without animation at the end, e.g. with 3 images, position 2 gives 3 >= 3, so
            // the pager returns to 0.
            if (currentPosition + 1 >= bannerImages.size) {
                binding.bannerPager.setCurrentItem(0, false)
            } else {
                binding.bannerPager.currentItem = currentPosition + 1
            }
            // Reposts itself, so it keeps running until removeCallbacks is called.
            handler.postDelayed(this, 3000)
        }
    }

    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Also tracks manual swipes, so auto-scrolling continues from the page the user chose.
            currentPosition = position
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the pending scroll and the page callback, so neither reaches the pager once its
        // view is destroyed.
        handler.removeCallbacks(autoScroller)
        binding.bannerPager.unregisterOnPageChangeCallback(onPageChangeCallback)
    }


}
