/*
 * Hosts a three-page pager switched by a bottom navigation bar, and wires shared and activity view
 * models to a level badge, call login and a short-lived video chat dialog. initView assigns the
 * lateinit view models and afterBindingCreated builds the bar and pager. onViewCreated reads those
 * fields when it attaches its observers, so they must already be assigned. A tab click goes
 * through selectTab, which changes the page without animation and increments refreshEvent, whose
 * observer has mainViewModel check its second video chat dialog type.
 */
package com.global.zawa

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.baselib.utils.AndroidUtilsCompat
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.zawa.message.MessageFragment
import com.global.zawa.mine.MineFragment
import app.dialog.BaseDialog
import app.base.core.BindingConfig
import app.base.core.EventViewModel
import app.core.base.util.idle.IdleTasks
import app.config.AppConfig
import app.lifecycle.ErrorToastHandler
import app.databinding2.AbstractBottomNavBinding
import app.core.feature.dialog.VideoChatDialog
import app.ui.home.HomeFragment
import permission.dialog.PermissionRequestKt as PermissionRequester
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.TextBadgeItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainFragment : BaseDataBindingFragment<AbstractBottomNavBinding>() {

    lateinit var shareViewModel: ShareViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var baseViewModel: EventViewModel
    /**
     * -1 means no tab has been chosen yet, so the first selectTab call for any position passes the
     * already-selected check.
     */
    private var currentTab = -1

    /**
     * Lazy so the same hidden badge instance is attached to the middle nav item and later updated
     * by the level observer.
     */
    private val numberBadge: TextBadgeItem by lazy {
        val item = TextBadgeItem().apply {
            setBackgroundColor(Color.parseColor("#ffff3b30"))
            setTextColor("#FFFFFF")
            hide()
        }
        item
    }

    private val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requestStoragePermissions()

        // Zero or negative hides the badge, 1 to 98 shows the number (level 5 shows "5"), and 99
        // or more shows a dotted placeholder instead of the count.
        shareViewModel.levelLiveData.observe(viewLifecycleOwner) { level ->
            if (level <= 0) {
                numberBadge.hide(false)
            } else if (level in 1..98) {
                numberBadge.setText(level.toString())
                numberBadge.show(false)
            } else {
                numberBadge.setText("···")
                numberBadge.show(false)
            }
        }

        // Refreshes user info when idle, then logs into call RTM only if the current user has
        // userLevel 2 or userType above 1; the empty branch covers a null user and every other
        // combination.
        IdleTasks.instance.add {
            shareViewModel.updateUserInfo()
            val info = shareViewModel.userInfoLiveData.value
            if (info == null || (info.userLevel != 2 && info.userType <= 1)) {
            }else{
                mainViewModel.loginCallRtm()
            }
            return@add false
        }

        shareViewModel.pageEvent.observeInFragment(this, Observer {
            mainViewModel.resetCallState(shareViewModel)
        })

        shareViewModel.refreshEvent.observeInFragment(this, Observer {
            mainViewModel.checkShowVideoChatDialogType2(shareViewModel)
        })

        // Same gate as the idle task: userLevel 1 with userType 1 returns early, while userLevel 2
        // or userType 2 logs in, so loginCallRtm can be reached from both places.
        shareViewModel.userInfoLiveData.observe(viewLifecycleOwner) { info ->
            if (info == null || (info.userLevel != 2 && info.userType <= 1)) {
                return@observe
            }
            mainViewModel.loginCallRtm()
        }

        // A non-null user posted by mainViewModel opens the video chat dialog for that user.
        mainViewModel.userInfoLiveData.observe(viewLifecycleOwner) { info ->
            info?.let {
                showVideoChatDialog(info)
            }
        }

        mainViewModel.initLocalConfig()

        if (AppConfig.instance.isTransparentBar) {
            baseViewModel.emptyState.setValue(true)
        }

        // In audit mode bar tab 1 is selected as soon as the flag is true.
        mainViewModel.auditModeLiveData.observeInFragment(this, Observer {
            if (it) {
                binding.navigationBar.selectTab(1)
            }
        })
    }


    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.fragment_main)
    }

    override fun afterBindingCreated() {
        setupBottomNavigation()
        setupViewPager()
    }

    override fun initView() {
        shareViewModel = getApplicationViewModel(ShareViewModel::class.java)
        mainViewModel = getActivityViewModel(MainViewModel::class.java)
        baseViewModel = getActivityViewModel(EventViewModel::class.java)
    }

    private fun setupBottomNavigation() {
        binding.navigationBar.apply {
            setMode(BottomNavigationBar.MODE_FIXED_NO_TITLE)
            setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
            setBarBackgroundColor(R.color.bottomNavBgColor)

            addItem(BottomNavigationItem(R.drawable.selector_nav_chat, getString(R.string.message)).apply {
                setInactiveIconResource(R.drawable.selector_nav_chat_off)
            })

            addItem(BottomNavigationItem(R.drawable.selector_nav_call, getString(R.string.tab_chat)).apply {
                setInactiveIconResource(R.drawable.selector_nav_call_off)
                setBadgeItem(numberBadge)
            })

            addItem(BottomNavigationItem(R.drawable.selector_nav_mine, getString(R.string.tab_mine)).apply {
                setInactiveIconResource(R.drawable.selector_nav_mine_off)
            })

            // initialise builds the bar from the items added above, so it has to come after them.
            initialise()

            setTabSelectedListener(object : BottomNavigationBar.SimpleOnTabSelectedListener() {
                override fun onTabSelected(position: Int) {
                    // 切换ViewPager页面
                    this@MainFragment.selectTab(position)
                }
            })
        }
    }

    private fun setupViewPager() {
        val fragmentList = arrayListOf<BaseDataBindingFragment<*>>(
            HomeFragment(),
            MessageFragment(),
            MineFragment(),
        )

        binding.pager.apply {
            // Swiping is off, so pages change only through the bar; a limit of 2 keeps both other
            // pages alive next to the current one.
            isUserInputEnabled = false
            offscreenPageLimit = 2
            // 默认显示首页
            adapter = MainPagerAdapter(fragmentList, this@MainFragment)
        }
    }

    /**
     * Reselecting the current tab returns early, so neither the pager nor refreshEvent changes.
     * From tab 0, tapping 2 moves the pager to 2, stores 2 and raises refreshEvent. A position
     * outside 0 to 2 skips the pager but still updates currentTab and refreshEvent.
     */
    private fun selectTab(position: Int) {
        when (position) {
            0 -> {
                if (currentTab == 0) {
                    return
                }
                binding.pager.setCurrentItem(0, false)
            }
            1 -> {
                if (currentTab == 1) {
                    return
                }
                binding.pager.setCurrentItem(1, false)
            }
            2 -> {
                if (currentTab == 2) {
                    return
                }
                binding.pager.setCurrentItem(2, false)
            }
        }
        currentTab = position

        // A null value counts as 0, so the first switch sets 1 and every switch posts a new
        // number.
        val value = shareViewModel.refreshEvent.value ?: 0
        shareViewModel.refreshEvent.value = value + 1
    }

    private fun requestStoragePermissions() {
        PermissionRequester.requestPermissions(this, permissions, ErrorToastHandler())
    }

    /**
     * Shows the user's photo and nickname; the result callback starts the strategy call whatever
     * the success flag is.
     */
    private fun showVideoChatDialog(info: UserInfo) {

        val builder = VideoChatDialog.Builder().apply {
            setProfilePhoto(info.profilePhoto)
            setNickname(info.nickname)
            setResultCallback(object : BaseDialog.ResultCallback2 {
                override fun onResult(success: Boolean) {
                    mainViewModel.startStrategyCall(info)
                }
            })
        }
        val context = requireContext()
        val dialog = builder.create(context)
        dialog.show()

        // The 1500 ms dismissal runs in mainViewModel's scope, not this fragment's, and is skipped
        // if the activity behind the context is gone.
        mainViewModel.viewModelScope.launch {
            delay(1500)
            if (!AndroidUtilsCompat.isActivityGone(context)) {
                dialog.dismiss()
            }
        }
    }

    /**
     * Returns the pre-built fragment instances from the list instead of creating a new fragment
     * per position.
     */
    private class MainPagerAdapter(
        private val fragmentList: ArrayList<BaseDataBindingFragment<*>>,
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = fragmentList.size
        override fun createFragment(position: Int): Fragment = fragmentList[position]
    }
}
