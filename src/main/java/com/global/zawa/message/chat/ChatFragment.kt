/*
 * Runs a one-to-one chat screen. It shows paged messages in a bottom-anchored list, sends text,
 * inserts emoji, follows the keyboard height, and offers a VIP banner, video calls and image
 * picking behind a storage permission. initView must assign the view models before
 * getBindingConfig reads chatUserViewModel. The loading flag on chatUserViewModel drives the emoji
 * panel and back-press handling. skipNextPage, set in onSaveInstanceState, makes the pagedList
 * observer drop one delivery.
 */
package com.global.zawa.message.chat

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.core.BindingConfig
import app.base.core.EventViewModel
import app.base.core.navigateSafelyWithArgs
import app.core.DensityUtils
import app.core.base.utils.KeyboardHelper
import app.chat.viewmodel.ChatViewModelFactory
import app.databinding2.LayoutChatPurchaseVipBinding
import app.databinding2.ChatFragmentBinding
import app.ui.directions.ChatUserViewModelFactory
import app.message.chat.adapter.ChatMessageAdapter
import app.stat.StatManager
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.nimlib.chat.IMMessageViewModel
import com.global.nimlib.chat.action.EmojiLayout
import com.global.repository.ShareViewModel
import com.global.stat.StatEntity
import com.global.zawa.BR
import com.global.zawa.R
import com.global.zawa.utils.startVideoCall
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.dialog.BaseDialogHandler
import permission.dialog.PermissionRequestKt

/**
 * Implements the keyboard and emoji listener callbacks so keyboard height and emoji taps reach the
 * input row directly.
 */
class ChatFragment : BaseDataBindingFragment<ChatFragmentBinding>(), KeyboardHelper.Listener,
    EmojiLayout.OnEmojiItemClickListener {

    /**
     * The four lateinit view models are assigned in initView; reading any of them earlier throws.
     */
    private lateinit var shareViewModel: ShareViewModel
    private lateinit var chatUserViewModel: ChatUserViewModel
    private lateinit var imMessageViewModel: IMMessageViewModel
    private lateinit var baseViewModel: EventViewModel
    /**
     * Lazily built once, so the same adapter is reused when the view is recreated.
     */
    private val chatAdapter by lazy { ChatMessageAdapter() }
    /**
     * Stays null until the VIP stub is inflated, so the visibility update in the user-info
     * observer does nothing before then.
     */
    private var vipStubView: View? = null

    /**
     * Reads chatUserViewModel, so initView must already have run; the layout gets a ChatActions
     * instance as its eventHandler.
     */
    override fun getBindingConfig(): BindingConfig =
        BindingConfig(R.layout.fragment_chat, BR.viewModel, chatUserViewModel)
            .apply { addExtraBinding(BR.eventHandler, ChatActions()) }

    override fun afterBindingCreated() {
        // Bound with true here and unbound with false in onDestroyView.
        KeyboardHelper.getInstance().bind(this, binding.root, true)
        binding.emojiLayout.setOnEmojiItemClickListener(this)
        // Starts disabled; the loading observer later makes it follow the emoji panel's state.
        registerBackPress(false)
        // Fires when the stub is inflated in onViewCreated and wires the inflated layout to its
        // own ChatActions instance.
        binding.chatPurchaseVipStub.setOnInflateListener { _, inflated ->
            DataBindingUtil.bind<LayoutChatPurchaseVipBinding>(inflated)?.setListener(ChatActions())
        }
        if (imMessageViewModel.isXiaomishuChat) {
            binding.videoChatButton.isVisible = false
        }
    }

    /**
     * Pads the input row by the keyboard height plus 15dp; for example, a 800 px keyboard at
     * density 3 gives 800 + 45 = 845 px.
     */
    override fun onKeyboardHeightChanged(height: Int) {
        // requireContext throws when the fragment is detached, hence the guard.
        if (isAdded && isVisible) {
            binding.inputLayout.setPadding(0, 0, 0, height + DensityUtils.dp2px(requireContext(), 15f))
        }
        // Setting loading to false hides an open emoji panel through the loading observer.
        if (binding.emojiLayout.isVisible) {
            chatUserViewModel.loading.value = false
        }
    }

    override fun initView() {
        shareViewModel = getApplicationViewModel(ShareViewModel::class.java)
        baseViewModel = getActivityViewModel(EventViewModel::class.java)
        // Built after shareViewModel because its factory takes userInfoLiveData.
        chatUserViewModel = createActivityViewModel(
            ChatUserViewModelFactory(arguments, shareViewModel.userInfoLiveData),
            ChatUserViewModel::class.java
        )
        // Built after chatUserViewModel because its userId selects the P2P session.
        imMessageViewModel = createViewModel(
            ChatViewModelFactory(lifecycle, chatUserViewModel.userId, SessionTypeEnum.P2P),
            IMMessageViewModel::class.java
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Shows the emoji panel and enables back-press handling when loading is true, and reverses
        // both when it is false.
        chatUserViewModel.loading.observe(viewLifecycleOwner){
            setBackPressEnabled(it)
            binding.emojiLayout.setVisibilityWithAnim(it)
        }
        val refreshLayout = binding.refreshLayout
        // reverseLayout is true, so position 0 sits at the bottom and scrollToPosition(0) brings
        // the bottom into view.
        val layoutManager: LinearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        refreshLayout.recyclerView.layoutManager = layoutManager
        refreshLayout.setAdapter(chatAdapter)
        imMessageViewModel.pagedList.observe(viewLifecycleOwner, Observer {
            // one delivery is skipped after the instance state was saved
            if (!imMessageViewModel.skipNextPage.compareAndSet(true, false)) {
                chatAdapter.submitData(lifecycle, it)
            }
        })

        imMessageViewModel.msgItemUpdates.observe(viewLifecycleOwner, Observer {
            // the item's place now (items move as newer messages come in)
            val position = chatAdapter.snapshot().indexOf(it)
            // indexOf returns -1 for an item outside the loaded snapshot, and such an update is
            // ignored.
            if (position >= 0) chatAdapter.notifyItemChanged(position, it)
        })

        // After a send, the list jumps to the bottom and the submit state and report are
        // refreshed. Otherwise, it jumps only when the first visible position is below 10: a first
        // visible position of 3 jumps, and 25 stays put.
        imMessageViewModel.sendState.observe(viewLifecycleOwner, Observer {
            if (it) {
                refreshLayout.recyclerView.scrollToPosition(0)
                chatUserViewModel.updateSubmitState(imMessageViewModel.msgCount, imMessageViewModel.isXiaomishuChat)
                chatUserViewModel.reportNewsChat()
            } else if (layoutManager.findFirstVisibleItemPosition() < 10) {
                refreshLayout.recyclerView.scrollToPosition(0)
            }
        })
        chatAdapter.setChatListener(imMessageViewModel)

        shareViewModel.userInfoLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // The banner shows when userLevel is not 2 and userType is 1 or less; for example,
                // level 1 with type 0 shows it and level 2 hides it.
                vipStubView?.isVisible = it.userLevel != 2 && it.userType <= 1
                chatUserViewModel.updateSubmitState(imMessageViewModel.msgCount, imMessageViewModel.isXiaomishuChat)
            }
        })
        val userInfo = shareViewModel.userInfoLiveData.value
        if (userInfo != null) {
            // Returning here also skips the delayed submit-state launch below.
            if (imMessageViewModel.isXiaomishuChat) {
                return
            }
            if (userInfo.userLevel != 2 || userInfo.userLevel <= 1) {
                // viewStub is null once inflated, so the safe call prevents a second inflate.
                vipStubView = binding.chatPurchaseVipStub.viewStub?.inflate()
            }
        }

        // Recomputes the submit state once, 500 ms later, from the message count at that time.
        chatUserViewModel.viewModelScope.launch {
            delay(500)
            chatUserViewModel.updateSubmitState(imMessageViewModel.msgCount, imMessageViewModel.isXiaomishuChat)
        }
    }

    inner class ChatActions {
        fun toggleEmojiPanel() {
            baseViewModel.finishState.value = true
            binding.emojiLayout.apply {
                // Only VISIBLE and GONE are handled; an INVISIBLE panel is left unchanged.
                when (visibility) {
                    View.VISIBLE -> {
                        chatUserViewModel.loading.value = false
                    }
                    View.GONE -> {
                        chatUserViewModel.loading.value = true
                    }
                }
            }
        }

        fun onImageClick() {
            baseViewModel.finishState.value = true
            chatUserViewModel.loading.value = false
            // The media selector opens only from the permission's granted callback.
            requestStoragePermission()
        }

        fun openVipPage(isBanner: Boolean) {
            this@ChatFragment.navigateSafelyWithArgs(
                R.id.action_chatFragment_to_paymentActivity2,
                Bundle().apply {
                    putString("name", "vip")
                    putString("from", if (isBanner) "banner" else "chat")
                }
            )
        }

        /**
         * Empty or null content does nothing. A false inputEnabled opens the VIP page, and a null
         * one counts as enabled. Sending and clearing happen only when canSubmit is true.
         */
        fun sendMessage() {
            if (chatUserViewModel.content.value.isNullOrEmpty()) {
                return
            }
            if (chatUserViewModel.inputEnabled.value == false) {
                openVipPage(false)
                return
            }
            if (chatUserViewModel.canSubmit.value == true) {
                chatUserViewModel.content.value?.let { imMessageViewModel.sendText(it) }
                chatUserViewModel.content.value = ""
            }
        }

        fun openVideoChat() {
            startVideoCall(
                this@ChatFragment,
                shareViewModel,
                chatUserViewModel.userInfo,
                "im_video"
            )
            // A null user info gives the string "null", because toString is called on a nullable
            // value.
            val level = shareViewModel.userInfoLiveData.value?.userLevel.toString()
            StatManager.track("news_chat", StatEntity("video", null, level, chatUserViewModel.userInfo?.userId))
        }

    }

    override fun onEmojiClicked(content: String, isDelete: Boolean) {
        binding.inputField.let { editText ->
            if (isDelete){
                // Sends a DEL key so the EditText performs its own deletion at the cursor.
                editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            }
            else {
                val editable: Editable? = editText.editableText
                if (editable != null) {
                    val index: Int = editText.selectionStart
                    // Inserts at a cursor inside the text and appends otherwise; for "hi", cursor
                    // 1 inserts between the letters, while cursor 2 or -1 appends.
                    if (index in 0 until editable.length) {
                        editable.insert(index, content)
                    } else
                        editable.append(content)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so the view model receives what the media selector returns.
        imMessageViewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Makes the pagedList observer drop its next delivery.
        imMessageViewModel.skipNextPage.set(true)
    }

    private val storagePermissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun requestStoragePermission() {
        PermissionRequestKt.requestPermissions(this, storagePermissions, object : BaseDialogHandler() {
            override fun onGranted() {
                imMessageViewModel.openMediaSelector(this@ChatFragment)
            }

            // Denial and rationale are both ignored, so nothing opens.
            override fun onDenied() {}

            override fun onShowRationale() {}
        })
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume.
        imMessageViewModel.setVolumeStream(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        KeyboardHelper.getInstance().bind(this, binding.root, false)
    }

    override fun onBackPressed() {
        // Closes an open emoji panel through the loading flag; otherwise this handler does
        // nothing.
        if (binding.emojiLayout.isVisible) {
            chatUserViewModel.loading.value = false
        }
    }
}
