package com.global.nimlib.contacts

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.global.nimlib.login.IMLoginManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * 会话管理
 */
class IMContactsProvider( private val lifecycle: Lifecycle) : LifecycleEventObserver,  IMLoginManager.IMLoginResultListener {

    /**
     * Runs a load that was asked for while logged out.
     */
    override fun onLoginSuccess() {
        if (loadPending) {
            loadRecentContacts()
        }
    }

    override  fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                service.observeRecentContact(messageObserver, true)
                service.observeMsgStatus(messageStatusObserver, true)
                service.observeRecentContactDeleted(recentDeleteObserver, true)
                IMLoginManager.getInstance().setLoginListener(this, true)
            }
            Lifecycle.Event.ON_DESTROY -> {
                service.observeRecentContact(messageObserver, false)
                service.observeMsgStatus(messageStatusObserver, false)
                service.observeRecentContactDeleted(recentDeleteObserver, false)
                IMLoginManager.getInstance().setLoginListener(this, false)
                // Removes itself from the lifecycle so the lifecycle keeps no reference to this
                // provider afterwards.
                lifecycle.removeObserver(this)
            }
            else -> {
            }
        }
    }

    interface RefreshListener{
        fun onRefresh()
    }
    interface RecentContactListener{
        fun onContactChanged(recentContact: RecentContact)
    }


    var refreshListener:RefreshListener? = null
    var contactListener:RecentContactListener? = null
    private var loadPending = false
    private var loaded = false
    private var assistantContact: RecentContact? = null
    private val contacts: MutableList<RecentContact> =ArrayList()


    /**
     * 加载会话列表
     */
    fun loadRecentContacts() {
        // Loads only once. A failed or empty query leaves loaded false, so a later call tries
        // again.
        if (loaded) return
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            loadPending = true
            return
        }
        NIMClient.getService(
                MsgService::class.java
        ).queryRecentContacts(50
        ).setCallback(object : RequestCallbackWrapper<MutableList<RecentContact>?>() {
            override fun onResult(code: Int, recents: MutableList<RecentContact>?, exception: Throwable?) {
                    if (code != 200 || recents == null) return
                    val i = recents.iterator()
                    while (i.hasNext()) {
                        val recentContact = i.next()
                        val userId = recentContact.contactId
                        // Contacts whose id contains "xiaomishu" are taken out of the list and
                        // kept apart. If several match, the last one is kept.
                        if (userId.contains("xiaomishu")) {
                            assistantContact = recentContact
                            i.remove()
                        }
                    }
                    loadPending = false
                    loaded = true
                    // The list is replaced, not merged, with the query result.
                    contacts.clear()
                    contacts.addAll(recents)
                notifyContactsChanged()

            }
        })
    }

    /**
     * Stays null until a caller sets it. While it is null, only refreshListener hears about
     * changes.
     */
    var contactsLiveData:MutableLiveData<MutableList<RecentContact>>?=null
    /**
     * 通知会话列表变化
     */
    private fun notifyContactsChanged() {
        contactsLiveData?.apply {
            // Builds a fresh list each time, with the assistant first, so observers never share
            // the backing list. setValue must run on the main thread.
            val data = mutableListOf<RecentContact>()
            assistantContact?.let {
                data.add(0, it)
            }
            data.addAll(contacts)
            this.value = data
        }

        refreshListener?.onRefresh()
    }


    /**
     * 会话中有新的消息则更新会话列表
     */
    private val messageObserver: MessageObserver by lazy {
        MessageObserver()
    }

    /**
     * 消息状态变化观察
     */
    private val messageStatusObserver: MessageStatusObserver by lazy {
        MessageStatusObserver()
    }

    /**
     *  删除联系人的后的观察者。从而更改会话列表数据
     */
    private val recentDeleteObserver: RecentDeleteObserver by lazy {
        RecentDeleteObserver()
    }
    val service: MsgServiceObserve by lazy {
        NIMClient.getService(MsgServiceObserve::class.java)
    }

    init {
        // On a lifecycle that is already destroyed, nothing is registered.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(this)
        }
    }

    /**
     * 会话中有新的消息则更新会话列表
     */
    inner class MessageObserver : Observer<List<RecentContact>?> {
        override fun onEvent(messages: List<RecentContact>?) {
            // An empty batch still triggers a refresh.
            if (messages == null || messages.isEmpty()) {
                refreshListener?.onRefresh()
                return
            }
            var index: Int
            for (r in messages) {
                index = -1
                val size = contacts.size
                // A match needs both contactId and sessionType, since the same id can appear under
                // different session types.
                for (i in 0 until size) {
                    if (r.contactId == contacts[i].contactId && r.sessionType == contacts[i].sessionType) {
                        index = i
                        break
                    }
                }
                // Updates to the assistant replace it in place and never enter the list.
                if (assistantContact != null) {
                    if (r.contactId == assistantContact!!.contactId &&
                            r.sessionType == assistantContact!!.sessionType
                    ) {
                        assistantContact = r
                        notifyContactsChanged()
                        contactListener?.onContactChanged(r)
                        continue
                    }
                }
                if (index >= 0) {
                    val item = contacts[index]
                    // An unchanged content and time triggers an extra refresh, but the entry is
                    // still replaced below.
                    if (TextUtils.equals(item.content, r.content) && item.time == r.time) {
                        refreshListener?.onRefresh()
                    }
                    // The updated contact moves to the top. If it is already first, it is replaced
                    // in place.
                    if (index != 0) {
                        contacts.removeAt(index)
                        contacts.add(0, r)
                    } else {
                        contacts[index] = r
                    }
                    notifyContactsChanged()
                    contactListener?.onContactChanged(r)
                } else {
                    // An unknown contact is inserted at the top. Each contact in a batch notifies
                    // once, so a batch of 3 pushes 3 updates.
                    contacts.add(0, r)
                    notifyContactsChanged()
                    contactListener?.onContactChanged(r)
                }
            }
        }

    }

    /**
     * 消息状态变化观察
     */
    inner class MessageStatusObserver : Observer<IMMessage?> {
        override fun onEvent(msg: IMMessage?) {
              if (msg == null) return
              // Only a contact whose latest message has this uuid gets its status updated.
              val index = getItemIndex(msg.uuid)
              if (index >= 0 && index < contacts.size) {
                  val item: RecentContact = contacts[index]
                  item.setMsgStatus(msg.status)
                  notifyContactsChanged()
              }
        }

        // 查找某个消息在会话列表中的位置
        private fun getItemIndex(uuid: String): Int {
            for (i in contacts.indices) {
                val item = contacts[i]
                if (TextUtils.equals(item.recentMessageId, uuid)) {
                    return i
                }
            }
            return -1
        }

    }

    /**
     *  删除联系人的后的观察者。从而更改会话列表数据
     */
    inner class RecentDeleteObserver : Observer<RecentContact> {

        override fun onEvent(recentContact: RecentContact) {
              // Matches by contactId alone and ignores sessionType, so the first entry with that
              // id is taken.
              val itemPosition= getItemPosition(recentContact.contactId, false)
              // the assistant's conversation is held apart from the list
              val isAssistant = recentContact.contactId == assistantContact?.contactId
              // A contact that is neither in the list nor the assistant is ignored, and nothing is
              // deleted for it.
              if (itemPosition >= 0 || isAssistant) {
                  if (isAssistant) assistantContact = null else contacts.removeAt(itemPosition)
                  // Besides removing the recent contact, this also clears that contact's chat
                  // history.
                  NIMClient.getService(MsgService::class.java)
                          .deleteRecentContact(recentContact)
                  NIMClient.getService(MsgService::class.java)
                          .clearChattingHistory(recentContact.contactId, recentContact.sessionType)
                  notifyContactsChanged()
              }
        }

        /**
         * 获取当前会话在会话列表中的对应条目的position
         */
        private fun getItemPosition(contactId: String, clearUnread: Boolean): Int {
            // An empty id always gives -1.
            if (!TextUtils.isEmpty(contactId)) {
                for (i in contacts.indices) {
                    val item = contacts[i]
                    if (TextUtils.equals(contactId, item.contactId)) {
                        if (clearUnread) {
                            NIMClient.getService(MsgService::class.java)
                                    .clearUnreadCount(item.contactId, item.sessionType)
                        }
                        return i
                    }
                }
            }
            return -1
        }

    }

}
