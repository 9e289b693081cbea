/*
 * Holds the follower list and the popup logic for incoming IM messages. refreshFollowers, called
 * from MessageFragment.onResume, fetches followers through MessageRequest at most once every 30
 * seconds and publishes followerCount and followers on the main thread. As the contacts listener,
 * onItemReceived fills a reused banner binding and hands it to PushManager. It does not do this
 * when the top activity is a chat or call screen or pageResumed is true.
 */
package com.global.zawa.message

import android.content.Intent
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.databinding2.LayoutImPushBinding
import app.image.FrescoImageUtils
import app.push.PushData
import app.push.PushManager
import app.core.ActivityTracker
import im.contacts.ui.ReceiveMessageData
import com.global.nimlib.contacts.IMContactsViewModel
import com.global.nimlib.login.IMLoginManager
import com.global.repository.net.simple.safeLaunch
import com.global.repository.user.data.UserInfo
import com.global.zawa.R
import com.global.zawa.call.ui.BaseVideoCallActivity
import com.global.zawa.message.chat.ChatActivity
import com.global.zawa.message.data.MessageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MessageViewModel : ViewModel(), IMContactsViewModel.ContactItemListener {

    private var lastRefreshTime = 0L
    var followerCount: Int = 0

    // Set to true while the message page is resumed; no popup is shown then
    var pageResumed: Boolean = false

    /**
     * Null until the first popup, then reused for later messages from the same top activity.
     */
    private var binding: LayoutImPushBinding? = null

    private val messageRequest: MessageRequest by lazy {
        MessageRequest()
    }

    val followers = MutableLiveData<List<UserInfo>>()

    // Shows an in-app popup for an incoming message unless a chat or call screen is on top
    override fun onItemReceived(msgData: ReceiveMessageData) {
        val activity = ActivityTracker.getInstance().getTopActivity()
        if (activity == null
            || activity is ChatActivity
            || activity is BaseVideoCallActivity<*>
            || pageResumed
        ) {
            return
        }
        // the banner view belongs to the activity it is shown in
        if (binding == null || binding?.root?.context != activity) {
            binding = DataBindingUtil.inflate<LayoutImPushBinding>(
                LayoutInflater.from(activity),
                R.layout.layout_im_push, null, false
            )
        }
        binding?.let {
            // The click opens ChatActivity for the sender, with a UserInfo built from the session
            // id alone.
            it.valueText.setOnClickListener {
                val intent = Intent(activity, ChatActivity::class.java)
                intent.putExtra("key_bundle", UserInfo(msgData.sessionId))
                activity.startActivity(intent)
            }
            FrescoImageUtils.setUriImage(it.avatar, msgData.avatar)
            it.tvName.text = msgData.name
            it.tvContent.text = msgData.content
            PushManager.getInstance().addPush(
                activity,
                PushData(
                    it.root,
                    R.raw.im_push_sound
                )
            )
        }
    }

    fun refreshFollowers() {
        val current = System.currentTimeMillis()
        // Refresh at most once every 30 seconds
        if (current - lastRefreshTime < 30_000) {
            return
        }
        // The time is stored before the request starts, so calls at 0s and 20s fetch once and a
        // call at 35s fetches again, whatever the outcome of the first request.
        lastRefreshTime = current
        safeLaunch {
            val followersData = messageRequest.getFollowers()
            withContext(Dispatchers.Main) {
                // followerCount is set before followers, so the observer in MessageFragment reads
                // the matching total when the list arrives.
                followerCount = followersData.totalCount;
                followers.value = followersData.followedUsers
            }
        }
        // This runs only on calls that are not throttled, since the early return skips it.
        IMLoginManager.getInstance().autoLogin()
    }
}
