/*
 * Shows a user's profile page and turns its buttons into navigation, follow and call actions.
 * Setup runs in order: initView fetches the view models, getBindingConfig binds detailViewModel
 * and an ActionHandler into the layout, afterBindingCreated wires the app bar listener, and
 * onViewCreated observes data and then requests the user info. Each loaded UserInfo is rendered,
 * copied into the shared view model and tracked as an exposure. The follow, chat and video actions
 * set detailViewModel.loaded, and onDestroyView uses that flag to reset or increment the shared
 * pageEvent counter.
 */
package com.global.zawa.user.detail

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.base.core.BindingConfig
import app.base.core.navigateSafely
import app.base.core.navigateSafelyWithArgs
import app.core.DensityUtils
import app.core.ToastUtils
import app.databinding2.AbstractUserDetailBinding
import app.photo.ItemSpacingDecoration
import app.photo.PhotoAdapter
import app.photo.UserVideoAdapter
import app.lifecycle.CookieHelper
import app.stat.StatManager
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.repository.user.data.Videos
import com.global.stat.StatEntity
import com.global.zawa.BR
import com.global.zawa.R
import com.global.zawa.utils.startVideoCall

class UserDetailFragment : BaseDataBindingFragment<AbstractUserDetailBinding>() {

    /**
     * Kept so the shared user info observer can update the VIP state of the current video list; it
     * stays null until showVideos builds one.
     */
    private var videoAdapter: UserVideoAdapter? = null
    // the stub of the current binding: a recreated view has a new one
    private val photoEmptyView: View?
        get() = binding.photoEmpty.root ?: binding.photoEmpty.viewStub?.inflate()

    /**
     * Uses the inflated root if there is one and otherwise inflates the stub; the result may be
     * null.
     */
    private val videoEmptyView: View?
        get() = binding.videoEmpty.root ?: binding.videoEmpty.viewStub?.inflate()

    lateinit var shareViewModel: ShareViewModel
    lateinit var detailViewModel: UserDetailViewModel

    /**
     * getBindingConfig reads detailViewModel, so this must run before the binding config is
     * requested.
     */
    override fun initView() {
        shareViewModel = getApplicationViewModel(ShareViewModel::class.java)
        detailViewModel = getActivityViewModel(UserDetailViewModel::class.java)
    }

    /**
     * The ActionHandler becomes the binding's eventHandler, which BackClickListener calls for the
     * toolbar back button.
     */
    override fun getBindingConfig(): BindingConfig =
        BindingConfig(R.layout.fragment_user_detail, BR.detailViewModel, detailViewModel).apply {
            addExtraBinding(BR.eventHandler, ActionHandler())
        }

    override fun afterBindingCreated() {
        super.afterBindingCreated()
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(binding))
        // Nested scrolling is off on both lists so they do not scroll on their own inside the
        // page.
        binding.rvPhoto.isNestedScrollingEnabled = false
        binding.rvVideo.isNestedScrollingEnabled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailViewModel.userInfoLiveData.observe(viewLifecycleOwner) { userInfo ->
            renderUserInfo(userInfo)
            shareViewModel.userInfo = userInfo
            // 曝光用户详情页
            StatManager.track(
                "anchor_list",
                StatEntity(
                    "detail",
                    content = shareViewModel.userLevelText,
                    exp = userInfo.userId
                )
            )
        }
        // Re-enables the follow button that onAppointmentClick disabled, then toasts success or a
        // network error.
        detailViewModel.followResult.observe(viewLifecycleOwner, {
            binding.ivFollow.isEnabled = true
            ToastUtils.show(requireContext(), if (it) {
                R.string.online_livepage_title_appointmentsuccess
            } else {
                R.string.app_network_error
            })
        })
        // Requested after both observers are attached, so the result is rendered and tracked as
        // soon as it arrives.
        detailViewModel.getUserInfo()

        // A user level of 2 marks VIP on the existing video adapter, which is then redrawn; before
        // showVideos has run there is no adapter to update.
        shareViewModel.userInfoLiveData.observe(viewLifecycleOwner) { userInfo ->
            userInfo?.let { user ->
                videoAdapter?.run {
                    setVip(user.userLevel == 2)
                    notifyDataSetChanged()
                }
            }
        }
    }

    private fun showPhotos(imageUrls: List<String>) {
        binding.rvPhoto.run {
            setHasFixedSize(true)
            // The count check keeps repeated renders from stacking another 2.5 dp spacing
            // decoration on the list.
            if (itemDecorationCount == 0) addItemDecoration(ItemSpacingDecoration(DensityUtils.dp2px(2.5f).toInt()))
            adapter = PhotoAdapter(requireContext(), imageUrls)
        }
    }

    private fun renderUserInfo(userInfo: UserInfo) {
        binding.run {
            toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.my_fanhui)
            // Set on every render, so each new user info replaces the listener rather than adding
            // one.
            toolbar.setNavigationOnClickListener(BackClickListener(binding))
            tvTopName.text = userInfo.nickname
            tvTopAge.text = userInfo.age.toString()
            tvName.text = userInfo.nickname
            tvAge.visibility = View.VISIBLE
            tvAge.text = userInfo.age.toString()
            // A gender of 1 picks the male badge; any other value picks the female one.
            tvAge.setBackgroundResource(if (userInfo.gender == 1) {
                R.drawable.male
            } else {
                R.drawable.female
            })
            tvUid.visibility = View.VISIBLE
            tvUid.text = "UID:${userInfo.userId}"
            // With a charge of 60 the coin text is 60, then a slash, then the unit string.
            val unit = "/${resources.getString(R.string.online_livepage_unit)}"
            tvCoin.visibility = View.VISIBLE
            tvCoin.text = "${userInfo.charge}$unit"
            tvContent.text = userInfo.bio
            userInfo.imageUrls.let {
                // A null or empty list shows the placeholder and leaves the list untouched.
                if (it.isNullOrEmpty()) {
                    photoEmptyView?.visibility = View.VISIBLE
                } else {
                    showPhotos(it)
                }
            }
            userInfo.videos.let {
                if (it.isNullOrEmpty()) {
                    videoEmptyView?.visibility = View.VISIBLE
                } else {
                    showVideos(it)
                }
            }
            // On the viewer's own profile both chat buttons are disabled and dimmed to 0.4 alpha.
            if (CookieHelper.isCurrentUser(userInfo.userId)) {
                tvChat.alpha = 0.4f
                tvChat.isEnabled = false
                tvVideoChat.alpha = 0.4f
                tvVideoChat.isEnabled = false
            } else {
                tvChat.alpha = 1f
                tvChat.isEnabled = true
                tvVideoChat.alpha = 1f
                tvVideoChat.isEnabled = true
            }
        }
    }

    private fun showVideos(videos: List<Videos>) {
        binding.rvVideo.run {
            setHasFixedSize(true)
            if (itemDecorationCount == 0) addItemDecoration(ItemSpacingDecoration(DensityUtils.dp2px(2.5f).toInt()))
            // VIP is read from shared user info when the adapter is built; a null value counts as
            // not VIP, and later changes arrive through the observer in onViewCreated.
            val userInfo = shareViewModel.userInfoLiveData.value
            val isUserVip = userInfo != null && userInfo.userLevel == 2
            videoAdapter = UserVideoAdapter(
                requireContext(),
                videos,
                isUserVip
            )
            binding.rvVideo.adapter = videoAdapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset the count after an action on this page, otherwise add one to it
        if (detailViewModel.loaded) {
            shareViewModel.pageEvent.value = 0
        } else {
            // A null count starts from 0, so the first exit without an action stores 1.
            val currentValue = shareViewModel.pageEvent.value ?: 0
            shareViewModel.pageEvent.value = currentValue + 1
        }
    }

    inner class ActionHandler {
        /**
         * Finishes the whole hosting activity rather than popping back within navigation.
         */
        fun onBackClick() = requireActivity().finish()

        fun onPageClick() = navigateSafely(R.id.toOnlinePage)

        fun onAppointmentClick() {
            // The button stays disabled until followResult reports back.
            detailViewModel.requestFollow()
            binding.ivFollow.isEnabled = false
            detailViewModel.loaded = true
            StatManager.track(
                "anchor_list",
                StatEntity(
                    "appointment",
                    content = shareViewModel.userLevelText,
                    exp = detailViewModel.userInfoLiveData.value?.userId
                )
            )
        }

        fun onChatClick() {
            // The user goes in as a parcelable under key_bundle; navigation is skipped when no
            // user is loaded, but loaded is still set.
            detailViewModel.userInfoLiveData.value?.let {
                navigateSafelyWithArgs(R.id.top_message, Bundle().apply { putParcelable("key_bundle", it) })
            }
            detailViewModel.loaded = true
            StatManager.track(
                "anchor_list",
                StatEntity(
                    "chat",
                    content = shareViewModel.userLevelText,
                    exp = detailViewModel.userInfoLiveData.value?.userId
                )
            )
        }

        fun onVideoClick() {
            // The current user info is passed even if it has not loaded yet, so it may be null.
            startVideoCall(
                this@UserDetailFragment,
                shareViewModel,
                detailViewModel.userInfoLiveData.value,
                "detail_video"
            )
            detailViewModel.loaded = true
            StatManager.track(
                "anchor_list",
                StatEntity(
                    "video",
                    content = shareViewModel.userLevelText,
                    exp = detailViewModel.userInfoLiveData.value?.userId
                )
            )
        }
    }

}
