/*
 * Shows the message page with two lists: followers from MessageViewModel.followers and recent
 * contacts from IMContactsViewModel.recentContacts, each fed into its adapter by an observer.
 * initView gets the four view models and makes MessageViewModel the contacts listener, so incoming
 * messages reach its popup logic. afterBindingCreated wires item clicks and attaches the adapters,
 * then onViewCreated registers observers and asks for contacts. The current user's level, read
 * from ShareViewModel, decides both the follower list's compact mode and where a follower click
 * leads. onResume and onPause toggle pageResumed so popups are suppressed while this page is
 * visible.
 */
package com.global.zawa.message

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.stat.StatManager
import app.databinding2.AbstractRecyclerBinding
import app.lifecycle.EventCallback
import app.message.follow.ui.FollowerAdapter
import app.base.core.BindingConfig
import app.base.core.EventViewModel
import app.base.core.navigateSafely
import app.core.DensityUtils
import app.core.WindowUtils
import com.global.baselib.ui.binding.BaseDataBindingFragment
import im.contacts.ui.ContactsViewModelFactory
import com.global.nimlib.contacts.IMContactsViewModel
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.global.zawa.R
import com.global.zawa.message.contacts.ContactsAdapter

class MessageFragment : BaseDataBindingFragment<AbstractRecyclerBinding>() {
    /**
     * Both adapters are created lazily on first use and belong to the fragment instance, so the
     * same ones are reattached if the view is rebuilt.
     */
    private val followerAdapter: FollowerAdapter by lazy {
        FollowerAdapter()
    }
    private val contactsAdapter: ContactsAdapter by lazy {
        ContactsAdapter()
    }

    /**
     * These lateinit fields are set in initView, and onViewCreated, onResume and onPause all read
     * them, so initView has to run first or access throws UninitializedPropertyAccessException.
     */
    private lateinit var shareViewModel: ShareViewModel
    private lateinit var messageViewModel: MessageViewModel

    lateinit var contactsViewModel: IMContactsViewModel

    lateinit var baseViewModel: EventViewModel

    override fun onPause() {
        super.onPause()
        messageViewModel.pageResumed = false
    }

    override fun onResume() {
        super.onResume()
        // refreshFollowers throttles itself, so frequent resumes do not refetch each time;
        // pageResumed is raised afterwards so onItemReceived skips popups while this page is
        // showing.
        messageViewModel.refreshFollowers()
        messageViewModel.pageResumed = true
    }

    override fun initView() {
        shareViewModel = getApplicationViewModel(ShareViewModel::class.java)
        messageViewModel = getFragmentViewModel(MessageViewModel::class.java)
        contactsViewModel =
            createViewModel(
                ContactsViewModelFactory(lifecycle, shareViewModel.levelLiveData),
                IMContactsViewModel::class.java
            )
        baseViewModel = getActivityViewModel(EventViewModel::class.java)
        // Routes received-message callbacks to MessageViewModel.onItemReceived.
        contactsViewModel.listener = messageViewModel
    }

    override fun afterBindingCreated() {
        val contentBinding = binding
        contentBinding.rvFollower.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every follower item, the last one included, gets a right gap of 10dp converted
                // to pixels for the screen density.
                outRect.right = DensityUtils.dp2px(requireContext(), 10f)
            }
        })

        val rvFollower = contentBinding.rvFollower
        followerAdapter.setOnItemClickListener(object :
            EventCallback<UserInfo> {
            override fun onEvent(data: UserInfo, pos: Int) {
                val userInfo = shareViewModel.userInfoLiveData.value
                userInfo?.let {
                    StatManager.track(
                        "news_chat",
                        StatEntity(result = "like_you_click", content = it.userLevel.toString(), amount = it.gender.toString())
                    )
                    // Levels above 1 open the chat with the clicked user: level 3 goes to
                    // chatFragment, while level 1 goes to vipFragment tagged as coming from like.
                    // When no user info is loaded, the click falls through to the chat.
                    if (it.userLevel == 2 || it.userLevel > 1) {
                        navigateSafely(
                            R.id.chatFragment,
                            Bundle().apply { putParcelable("key_bundle", data) })
                    } else {
                        navigateSafely(R.id.vipFragment, Bundle().apply {
                            putString("name", "vip")
                            putString("from","like")
                        })
                    }
                } ?: navigateSafely(
                    R.id.chatFragment,
                    Bundle().apply { putParcelable("key_bundle", data) })
            }
        })

        // Applies the level rule to the current value before the adapter is attached; the observer
        // in onViewCreated keeps it updated afterwards.
        shareViewModel.userInfoLiveData.value?.let {
            followerAdapter.compactMode =
                it.userLevel == 2 || it.userLevel > 1
        }
        rvFollower.adapter = followerAdapter

        val rvContacts = contentBinding.rvContacts
        contactsAdapter.setItemClickListener(object : EventCallback<UserInfo> {
            override fun onEvent(data: UserInfo, pos: Int) {
                navigateSafely(R.id.messageFragment, Bundle().apply {
                    this.putParcelable("key_bundle", data)
                })
                val userInfo = shareViewModel.userInfoLiveData.value
                userInfo?.let {
                    StatManager.track(
                        "news_chat",
                        StatEntity(
                            result = "list_click",
                            content = it.userLevel.toString(),
                            amount = it.gender.toString()
                        )
                    )
                }
            }
        })
        rvContacts.adapter = contactsAdapter
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        shareViewModel.userInfoLiveData.observe(viewLifecycleOwner, Observer<UserInfo?> {
            it?.let {
                followerAdapter.compactMode =
                    (it.userLevel == 2 || it.userLevel > 1)
            }
        })

        messageViewModel.followers.observe(viewLifecycleOwner, Observer {
            it?.let { followers ->
                followerAdapter.updateFollowers(followers, messageViewModel.followerCount)
            }
        })

        contactsViewModel.recentContacts.observe(viewLifecycleOwner, Observer {
            it?.let { contacts ->
                contactsAdapter.updateContacts(contacts)
                // An empty list shows the noContent placeholder, and a null emission is ignored,
                // leaving the placeholder as it was.
                if (contacts.isEmpty()) {
                    binding.noContent.visibility = View.VISIBLE
                } else {
                    binding.noContent.visibility = View.GONE
                }
            }
        })

        // This only ever hides the caption; a later false does not show it again.
        baseViewModel.emptyState.observeInFragment(this, Observer { empty ->
            if (empty)
                WindowUtils.hideView(binding.caption)
        })
        // Requested after the observers are registered, so the result flows into contactsAdapter
        // and the placeholder logic.
        contactsViewModel.refresh()
    }

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.fragment_message)
    }
}
