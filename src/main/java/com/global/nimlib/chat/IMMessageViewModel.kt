/*
 * Keeps one chat session's screen in step with the IM service. New and sent messages are prepended
 * to the provider, and the current paging source is invalidated so the list reloads. Status and
 * upload changes go out as single items through msgItemUpdates. On construction the view model
 * registers with the executor and the lifecycle, and onCleared undoes both; the lifecycle also
 * decides which session the service treats as open.
 */
package com.global.nimlib.chat

import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import app.picker.MatisseLauncher
import com.global.nimlib.IMAssistant
import com.global.nimlib.chat.message.IMMessageDataSource
import com.global.nimlib.chat.message.IMMessageProvider
import com.global.nimlib.chat.send.IMMessageExecutor
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import im.message.listener.MessageItemListener
import im.message.model.MessageItem
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One chat session: its messages page by page (newest first), sending, and the live updates of the IM service.
 */
class IMMessageViewModel(
    private val lifecycle: Lifecycle,
    private val sessionId: String,
    private val sessionType: SessionTypeEnum
) : ViewModel(), MessageItemListener, IMMessageExecutor.ChatMessageListener, LifecycleEventObserver {

    private val provider = IMMessageProvider(sessionId, sessionType)
    private val executor = IMMessageExecutor(sessionId, sessionType)
    private var dataSource: IMMessageDataSource? = null
    /**
     * Counts new messages sent from this view model; onMessageSending skips resends, so they never
     * add to msgCount.
     */
    private var sentCount = 0

    val isXiaomishuChat = IMAssistant.instance.isXiaomishuSession(sessionId)

    /** Set when the fragment's state was saved: the next page delivery is skipped. */
    val skipNextPage = AtomicBoolean(false)

    /** A message item whose status or upload progress changed. */
    val msgItemUpdates = MutableLiveData<MessageItem>()

    /** true after a message of mine was sent, false after messages were received. */
    val sendState = MutableLiveData<Boolean>()

    /** Messages I sent in this session (history and now): what the non-VIP limit counts. */
    val msgCount: Int
        get() = provider.sentHistoryCount.get() + sentCount

    val pagedList: LiveData<PagingData<MessageItem>> =
        Pager(PagingConfig(PAGE_SIZE, enablePlaceholders = false)) {
            // Each refresh of the Pager builds a new source; the latest one is kept so that
            // invalidate forces a reload from the provider.
            IMMessageDataSource(provider).also { dataSource = it }
        }.liveData

    init {
        executor.setChatMessageListener(this)
        executor.registerObservers(true)
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val service = NIMClient.getService(MsgService::class.java)
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Resuming marks this session open and clears its unread count; pausing sets no
                // open session.
                service.setChattingAccount(sessionId, sessionType)
                service.clearUnreadCount(sessionId, sessionType)
            }
            Lifecycle.Event.ON_PAUSE -> service.setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
            Lifecycle.Event.ON_DESTROY -> lifecycle.removeObserver(this)
            else -> {
            }
        }
    }

    fun sendText(text: String) {
        executor.sendText(text)
    }

    fun openMediaSelector(fragment: Fragment) {
        MatisseLauncher().openImagePicker(fragment, 1, REQUEST_IMAGE, 10 * 1024 * 1024, true)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and cancelled picks are ignored.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            executor.sendImages(MatisseLauncher().obtainPathResult(data))
        }
    }

    fun setVolumeStream(activity: Activity) {
        // The hardware volume keys then change the media stream while this activity is in front.
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
    }

    /** A tap on the failure marker: send the message again. */
    override fun onMessageItemClick(item: MessageItem) {
        // The same message is sent again, so the uuid check in onMessageSending skips adding a
        // second item.
        executor.sendMessage2(item.imMessage)
    }

    override fun onMessagesReceived(messages: List<IMMessage>?) {
        // A null list returns here; an empty batch, or one with only other sessions' messages,
        // returns below without a reload.
        val mine = messages?.filter { it.sessionId == sessionId } ?: return
        if (mine.isEmpty()) return
        // Sorted newest first to match the list: times 5 and 9 are prepended as 9, then 5.
        provider.prependMessages(mine.sortedByDescending { it.time })
        dataSource?.invalidate()
        sendState.value = false
    }

    override fun onMessageStatusChanged(message: IMMessage?) {
        if (message == null || message.sessionId != sessionId) return
        // A null item from the provider posts no update.
        provider.updateMessage(message)?.let { msgItemUpdates.value = it }
    }

    override fun onMessageSending(message: IMMessage) {
        if (provider.getItem(message.uuid) != null) return   // a resend: the item is shown already
        sentCount++
        provider.prependMessages(listOf(message))
        dataSource?.invalidate()
        sendState.value = true
    }

    override fun onAttachmentProgress(uuid: String, transferred: Long, total: Long) {
        // Percent of bytes in Long arithmetic: 512 of 2048 gives 25, and a total of 0 gives 0
        // instead of dividing by zero.
        val progress = if (total > 0) (transferred * 100 / total).toInt() else 0
        provider.updateItemStatus(uuid, progress)?.let { msgItemUpdates.value = it }
    }

    override fun onCleared() {
        executor.registerObservers(false)
        // Mirrors init: the executor's observers are removed and the lifecycle no longer calls
        // back.
        lifecycle.removeObserver(this)
    }

    companion object {
        /**
         * Twenty items per page; 701 tells the picker's result apart in onActivityResult.
         */
        private const val PAGE_SIZE = 20
        private const val REQUEST_IMAGE = 701
    }
}
