/*
 * Builds the profile tab: the layout is bound to MineViewModel and to a MineMenuActions instance,
 * and several reusable row layouts get their titles, icons and visibility set once on first load.
 * User data flows from the application-scoped ShareViewModel: onResume requests an update, and the
 * observer registered in onFirstLoad copies each non-null UserInfo into MineViewModel's observable
 * fields and toggles the VIP badge. Menu handlers navigate to profile, recharge, web page and
 * settings destinations. Both logout dialogs end in doLogOut, which lets the view model clear the
 * session before the screen moves to login and finishes the activity.
 */
package com.global.zawa.mine

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.dialog.CommonDialog
import app.base.core.BindingConfig
import app.base.core.EventViewModel
import app.base.core.navigateSafely
import app.base.core.navigateSafelyWithArgs
import app.databinding2.AbstractProfileBinding
import app.network2.WebNetworkApi
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.zawa.BR
import com.global.zawa.R

class MineFragment : BaseDataBindingFragment<AbstractProfileBinding>() {


    /**
     * Fragment-scoped; getBindingConfig reads it, so initView must have assigned it before the
     * binding is built, or the lateinit access throws.
     */
    private lateinit var mineViewModel: MineViewModel
    /**
     * Application-scoped, so its user info is shared beyond this screen; it is refreshed in
     * onResume and observed from onFirstLoad.
     */
    private lateinit var shareViewModel: ShareViewModel
    /**
     * Activity-scoped; used here only to set its empty-state flag at the end of onFirstLoad.
     */
    private lateinit var baseViewModel: EventViewModel

    override fun getBindingConfig(): BindingConfig {
        // binding variable ids for the view model and the menu actions
        return BindingConfig(R.layout.fragment_mine, BR.viewModel, mineViewModel).apply {
            // A new MineMenuActions is created each time the config is built; as an inner class it
            // reaches this fragment's view models and navigation helpers.
            addExtraBinding(BR.actions, MineMenuActions())
        }
    }

    override fun initView() {
        shareViewModel = getApplicationViewModel(ShareViewModel::class.java)
        baseViewModel = getActivityViewModel(EventViewModel::class.java)
        mineViewModel = getFragmentViewModel(MineViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first load, so the observer registered in onFirstLoad
        // can react to updated user info whenever the screen returns.
        shareViewModel.updateUserInfo(null, true)
    }


    /**
     * Each row layout reuses the same child ids, so findViewById inside apply only touches that
     * row; the !! throws if a row's layout lacks one of these ids.
     */
    override fun onFirstLoad() {
        binding.layoutGoldCenter.apply {
            findViewById<TextView>(R.id.tv_title)!!.setText(R.string.my_gold)
            // Only the gold row gets a custom title color; the other rows keep the layout's
            // default.
            findViewById<TextView>(R.id.tv_title)!!.setTextColor(Color.parseColor("#FF6CCD"))
            findViewById<TextView>(R.id.tv_content)!!.visibility = View.GONE
            findViewById<ImageView>(R.id.iv_icon)!!.setImageResource(R.mipmap.icon_coin)
            findViewById<ImageView>(R.id.iv_icon)!!.visibility = View.VISIBLE
        }

        binding.layoutUserAgreement.apply {
            findViewById<TextView>(R.id.tv_title)!!.setText(R.string.user_agreement)
            findViewById<TextView>(R.id.tv_content)!!.visibility = View.GONE
        }

        binding.layoutUserPrivacy.apply {
            findViewById<TextView>(R.id.tv_title)!!.setText(R.string.privacy_policy)
            findViewById<TextView>(R.id.tv_content)!!.visibility = View.GONE
        }

        binding.settingsRow.apply {
            findViewById<TextView>(R.id.tv_title)!!.setText(R.string.settings)
            // The settings row shows this fixed text in its content view instead of hiding it like
            // the other rows do.
            findViewById<TextView>(R.id.tv_content)!!.text = "1.1.10"
            findViewById<ImageView>(R.id.iv_forward)!!.visibility = View.GONE
        }


        binding.layoutLogout.apply {
            findViewById<TextView>(R.id.tv_title)!!.setText(R.string.abouts)
            findViewById<ImageView>(R.id.iv_forward)!!.visibility = View.GONE
            findViewById<TextView>(R.id.tv_content)!!.visibility = View.GONE
        }

        binding.layoutCallRecall.apply {
            findViewById<TextView>(R.id.tv_title)!!.setText(R.string.account_settings)
            findViewById<ImageView>(R.id.iv_forward)!!.visibility = View.GONE
            findViewById<TextView>(R.id.tv_content)!!.visibility = View.GONE
        }

        // Tied to viewLifecycleOwner, so the observer is removed with the view; a null value is
        // ignored and leaves the fields as they were.
        shareViewModel.userInfoLiveData.observe(viewLifecycleOwner, object : Observer<UserInfo?> {
            override fun onChanged(userInfo: UserInfo?) {
                userInfo?.let {
                    mineViewModel.updateUserInfo(it)
                    // userLevel 2 shows the VIP badge; any other value, such as 0 or 1, hides it.
                    binding.ivVip.visibility =
                        if (it.userLevel == 2) View.VISIBLE else View.GONE
                }
            }
        })


        // Marks the activity-scoped empty state true once the rows and the observer are set up.
        baseViewModel.getEmptyState().value = true

    }

    inner class MineMenuActions {
        fun openUserProfile() {
            // Does nothing until user info has arrived, so a tap before the first update opens
            // nothing.
            if (shareViewModel.userInfoLiveData.value != null) {
                navigateSafely(R.id.profile_to_user_profile)
            }
        }

        fun openGoldPage() {
            // Gold and VIP both go to the recharge destination and differ only in the name
            // argument, here name "gold" with from "me".
            val arguments = Bundle().apply {
                putString("name", "gold")
                putString("from", "me")
            }
            navigateSafelyWithArgs(R.id.profile_to_recharge, arguments)
        }

        fun openVipPage() {
            val arguments = Bundle().apply {
                putString("name", "vip")
                putString("from", "me")
            }
            navigateSafelyWithArgs(R.id.profile_to_recharge, arguments)
        }

        fun openUserAgreement() {
            // The path is appended without a separator, so the base URL must end with a slash for
            // the result to be valid.
            var url =
                WebNetworkApi.getInstance().getCurrentBaseUrl() + "user-agreement"
            navigateSafelyWithArgs(R.id.profile_to_webview, Bundle().apply {
                putString("url", url)
                putString("title", getString(R.string.user_agreement))
            })
        }

        fun openPrivacyPolicy() {
            // The base URL is read on each tap, so any change to it applies to the next opening.
            var url =
                WebNetworkApi.getInstance().getCurrentBaseUrl() + "privacy-policy"
            navigateSafelyWithArgs(R.id.profile_to_webview, Bundle().apply {
                putString("url", url)
                putString("title", getString(R.string.privacy_policy))
            })
        }

        fun openSettings() {
            navigateSafely(R.id.profile_to_settings)
        }

        fun showConfirmDialog() {
            val builder = CommonDialog.CommonBuilder()
            builder.setTitle(getString(R.string.log_out)) // get from string res
            builder.setButtonColor(ContextCompat.getColor(requireContext(), R.color.color_ff6ccd))
            builder.setConfirm(getString(R.string.message_yes), View.OnClickListener {
                doLogOut()
            });
            // The cancel listener is empty, so cancel does nothing beyond whatever CommonDialog
            // itself does on click.
            builder.setCancel(getString(R.string.message_no), View.OnClickListener { });
            val dialog = builder.build(requireContext())
            dialog.show()
        }

        /**
         * Same flow as showConfirmDialog, but with a prompt title and a confirm_logout message
         * body.
         */
        fun showMessageConfirmDialog() {
            val builder = CommonDialog.CommonBuilder()
            builder.setTitle(getString(R.string.prompt)) // get from string res
            builder.setMessage(getString(R.string.confirm_logout))
            builder.setButtonColor(ContextCompat.getColor(requireContext(), R.color.color_ff6ccd))
            builder.setConfirm(getString(R.string.message_yes), View.OnClickListener {
                doLogOut()
            });
            builder.setCancel(getString(R.string.message_no), View.OnClickListener { });
            val dialog = builder.build(requireContext())
            dialog.show()
        }
    }

    /**
     * The callback runs on the main thread only after clearing finishes; it navigates to login
     * first and then finishes the host activity.
     */
    fun doLogOut() {
        mineViewModel.doLogout {
            navigateSafely(R.id.profile_to_login)
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
