package com.global.zawa.home.popular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.base.core.BindingConfig
import app.core.DensityUtils
import app.databinding2.AbstractHomePopBinding
import app.databinding2.AbstractPagingRefreshBinding
import app.lifecycle.EventCallback
import app.stat.StatManager
import app.ui.home.popular.AnchorListAdapter
import app.ui.home.popular.GridSpacingDecoration
import app.ui.home.popular.PopUserViewModel
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.global.zawa.MainViewModel
import com.global.zawa.R
import com.global.zawa.utils.startVideoCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 热门
 */
class HomePopFragment : BaseDataBindingFragment<AbstractPagingRefreshBinding>() {


    lateinit var homePopViewModel: PopUserViewModel
    lateinit var shareViewModel: ShareViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var homeMsgBarBinding: AbstractHomePopBinding
    private val popItemAdapter: AnchorListAdapter by lazy {
        AnchorListAdapter()
    }

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.fragment_home_pop)
    }

    override fun initView() {
        shareViewModel = getApplicationViewModel(ShareViewModel::class.java)
        homePopViewModel = getFragmentViewModel(PopUserViewModel::class.java)
        mainViewModel = getActivityViewModel(MainViewModel::class.java)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.refreshLayout.recyclerView.run {
            layoutManager = HomePopLayoutManager(requireContext())
            addItemDecoration(GridSpacingDecoration())
        }
        binding.refreshLayout.setAdapter(popItemAdapter)

        popItemAdapter.videoChatClickListener = object : EventCallback<UserInfo> {
            override fun onEvent(t: UserInfo, data: Int) {
                StatManager.track("anchor_list",StatEntity("click", null,
                    shareViewModel.userLevelText, t.userId, null,null))
                startVideoCall(this@HomePopFragment, shareViewModel, t, "home_video")
            }
        }

        initMsgBar()

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            homePopViewModel.pagingData.collectLatest {
                popItemAdapter.submitData(it)
            }
        }
    }

    fun dismissMsgBar() {
        homePopViewModel.isMsgBarClosed = true
        homeMsgBarBinding.root.visibility = View.GONE
    }

    private fun initMsgBar() {
        homeMsgBarBinding = DataBindingUtil.inflate(
            LayoutInflater.from(requireContext()),
            R.layout.home_msg_bar, null, false
        )
        homeMsgBarBinding.setViewModel(homePopViewModel)
        homeMsgBarBinding.setFragment(this)
        binding.refreshLayout.addView(
            homeMsgBarBinding.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(
                    requireContext(),
                    40f
                )
            )
        )

        shareViewModel.levelLiveData.observe(viewLifecycleOwner) {
            if(homePopViewModel.isMsgBarClosed) return@observe
            if (it != null) {
                if (it <= 0) {
                    homeMsgBarBinding.root.visibility = View.GONE
                } else if (1 <= it && 98 >= it) {
                    homePopViewModel.statusText.set(String.format(getString(R.string.unread_msg_tip), it.toString()))
                    homeMsgBarBinding.root.visibility = View.VISIBLE
                } else {
                    homePopViewModel.statusText.set(String.format(getString(R.string.unread_msg_tip), "99+"))
                    homeMsgBarBinding.root.visibility = View.VISIBLE
                }
            }
        }
    }

    fun showMainTip(){
        mainViewModel.auditModeLiveData.value = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
