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
import app.common.base.locale.AppLanguageUtils
import app.base.core.BindingConfig
import app.databinding2.VipCenterBinding
import app.common.main.databinding.VipGoodsItemBinding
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
import f.i.b.b
import f.o.u

class VipCenterFragment : BaseDataBindingFragment<VipCenterBinding>() {
    private val bannerImages =
        if (TextUtils.equals(AppLanguageUtils.getLanguage(AppContextHolder.getContext()), "ar-SA")) {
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
    private val handler = Handler(Looper.getMainLooper())
    private var currentPosition = 0
    private val autoScroller = AutoScroller()
    private val onPageChangeCallback: PageChangeCallback by lazy { PageChangeCallback() }
    private lateinit var shareViewModel: ShareViewModel
    private lateinit var paymentViewModel: PaymentViewModel
    private lateinit var vipBannerAdapter: BannerAdapter

    override val bindingConfig: BindingConfig
        get() {
            val config = BindingConfig(R.layout.vip_center_fragment)
            config.addExtraBinding(BR.listener, VipCenterActions())
            return config
        }

    override fun afterBindingCreated() {
        super.afterBindingCreated()
        val width = ScreenUtils.getScreenWidth(s1()) - DensityUtils.dp2px(AppContextHolder.getContext(), 30f)
        val height = width * 120 / 345

        binding.bannerPager.layoutParams.width = width
        binding.bannerPager.layoutParams.height = height

        vipBannerAdapter = BannerAdapter(bannerImages)

        with(binding.bannerPager) {
            adapter = vipBannerAdapter
            g(onPageChangeCallback)
        }
    }

    override fun I0() {
        super.I0()
        handler.removeCallbacks(autoScroller)
    }

    override fun N0() {
        super.N0()
        handler.postDelayed(autoScroller, 3000)
    }

    inner class VipCenterActions {
        fun goBack() {
            r1().onBackPressed()
        }

        fun refreshPayment() {
            paymentViewModel.loadPaymentMethods()
        }

        fun dismissPayment() {
            paymentViewModel.loadVipProductList()
        }
    }

    override fun onBackPressed2() {
        val userInfo = shareViewModel.userInfoLiveData.e() as UserInfo?
        if (userInfo != null && userInfo.userLevel == 2) {
            setBackPressEnabled(false)
            r1().onBackPressed()
        } else {
            showProfileDialog()
        }
    }

    override fun R0(view: View, savedInstanceState: Bundle?) {
        super.R0(view, savedInstanceState)
        registerBackPress(true)
        paymentViewModel.subsSkuDetails.h(V(), object : u<List<SkuDetails?>?> {
            override fun d(t: List<SkuDetails?>?) {
                if (t == null || t.isEmpty()) {
                    binding.tvError.visibility = View.VISIBLE
                } else {
                    binding.tvError.visibility = View.GONE
                    addSkuItems(t as List<SkuDetails>)
                }
            }
        })


        paymentViewModel.paymentMethodsLiveData.h(V(), object :
            u<List<PaymentMethodData>?> {
            override fun d(t: List<PaymentMethodData>?) {
                if (t != null) {
                    if (t.size == 1) {
                        val intent = Intent(s1(), WebViewActivity::class.java)
                        intent.putExtra("url", t[0].url)
                        intent.putExtra("title", Q(com.global.common.R.string.payment_title))
                        L1(intent, 111)
                    } else {
                        f.t.w.a.a(this@VipCenterFragment).l(R.id.action_vipCenterFragment_payWebFragment)
                    }
                }
            }
        })
        binding.listener?.dismissPayment()
        val source = paymentViewModel.source
        StatManager.track("vip", StatEntity("show", source))
    }


    override fun initView() {
        shareViewModel = getApplicationViewModel(ShareViewModel::class.java)
        paymentViewModel = getActivityViewModel(PaymentViewModel::class.java)
    }

    private fun addSkuItems(list: List<SkuDetails>) {
        if (list.size != 3) {
            return
        }
        val width = (ScreenUtils.getScreenWidth(s1()) - DensityUtils.dp2px(s1(), 30f)) / 3
        val height = width * 167 / 130
        val width2 = (0.90 * width).toInt()
        val height2 = (0.90 * height).toInt()
        for (i in list.indices) {
            val skuDetails = list[i]
            val binding2 = VipGoodsItemBinding.inflate(LayoutInflater.from(s1()))
            binding2.details = skuDetails
            val childParams = ViewGroup.LayoutParams(width, height)
            binding.tabLayout.addView(binding2.B(), childParams)

            val title = skuDetails.description
            val split = title.split(" ")
            if (split.size >= 2) {
                binding2.name1.text = split[0]
                binding2.name2.text = split[1]
            }

            val childLayoutParams = binding2.vipGoodsItem.layoutParams as FrameLayout.LayoutParams
            childLayoutParams.width = width2
            childLayoutParams.height = height2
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
                    binding2.vipGoodsItem.setBackgroundResource(R.drawable.vip_foc)
                    binding2.vipGoodsItem.layoutParams.width = width
                    binding2.vipGoodsItem.layoutParams.height = height
                    binding2.name1.setTextColor(
                        b.a(
                            s1(),
                            R.color.vip_sku_foc
                        )
                    )
                    binding2.name1.textSize = 25f
                    binding2.name2.setTextColor(b.a(s1(), R.color.vip_sku_foc))
                    binding2.price1.textSize = 22f
                } else {
                    binding2.vipGoodsItem.setBackgroundResource(R.drawable.vip_blur)
                    binding2.vipGoodsItem.layoutParams.width = width2
                    binding2.vipGoodsItem.layoutParams.height = height2
                    binding2.name1.setTextColor(
                        b.a(
                            s1(), R.color.vip_sku_normal
                        )
                    )
                    binding2.name1.textSize = 18f
                    binding2.name2.setTextColor(b.a(s1(), R.color.vip_sku_normal))
                    binding2.price1.textSize = 18f
                }
            }
            if (i == 1) {
                binding2.vipGoodsItem.requestFocus()
                paymentViewModel.selectSku(list[1], 1)
            }
            binding2.container.setOnClickListener {
                binding2.vipGoodsItem.requestFocus()
                paymentViewModel.selectSku(list[i], i)
            }
        }
    }

    private fun showProfileDialog() {
        CartItemListener().apply {
            val userInfo = shareViewModel.userInfoLiveData.e() as UserInfo?
            setAvatar(userInfo?.profilePhoto)
            setConfirm("") { }
            setCancel("") {
                setBackPressEnabled(false)
                r1().onBackPressed()
            }
        }.create(s1()).show()
    }

    inner class AutoScroller : Runnable {
        override fun run() {
            if (currentPosition + 1 >= bannerImages.size) {
                binding.bannerPager.setCurrentItem(0, false)
            } else {
                binding.bannerPager.currentItem = currentPosition + 1
            }
            handler.postDelayed(this, 3000)
        }
    }

    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun c(position: Int) {
            currentPosition = position
        }
    }

    override fun z0() {
        super.z0()
        handler.removeCallbacks(autoScroller)
        binding.bannerPager.n(onPageChangeCallback)
    }


}
