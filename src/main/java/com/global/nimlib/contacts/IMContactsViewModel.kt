package com.global.nimlib.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.global.nimlib.IMAssistant
import com.netease.nimlib.sdk.msg.model.RecentContact
import im.contacts.ui.ReceiveMessageData
import kotlinx.coroutines.launch

/**
 * The messages tab's recent contacts, the unread total (into [unReadMsgCount], the main screen's badge) and the
 * incoming messages that the in-app banner announces (to [listener]).
 */
class IMContactsViewModel(
    private val provider: IMContactsProvider,
    private val unReadMsgCount: MutableLiveData<Int>
) : ViewModel(), IMContactsProvider.RefreshListener, IMContactsProvider.RecentContactListener {

    interface ContactItemListener {
        fun onItemReceived(msgData: ReceiveMessageData)
    }

    var listener: ContactItemListener? = null

    val recentContacts = MutableLiveData<MutableList<RecentContact>>()

    private var lastNotifiedMsgId: String? = null

    /**
     * The provider keeps this view model as its listeners and writes its list into recentContacts.
     */
    init {
        provider.contactsLiveData = recentContacts
        provider.refreshListener = this
        provider.contactListener = this
    }

    fun refresh() {
        provider.loadRecentContacts()
    }

    override fun onRefresh() {
        // Unread total of the loaded contacts: 2 + 0 + 3 gives 5; no list yet gives 0.
        unReadMsgCount.value = recentContacts.value?.sumOf { it.unreadCount } ?: 0
    }

    /** A session with a new unread (so incoming) message: its sender's name and avatar, then the banner. */
    override fun onContactChanged(recentContact: RecentContact) {
        val msgId = recentContact.recentMessageId ?: return
        // Read sessions and the message last announced give no banner, so repeated change events
        // for one message announce it once.
        if (recentContact.unreadCount <= 0 || msgId == lastNotifiedMsgId) return
        lastNotifiedMsgId = msgId
        viewModelScope.launch {
            val user = IMAssistant.instance.fetchUserInfo2(recentContact.contactId)
            // Without a profile the contact id stands as the name and the avatar is null.
            listener?.onItemReceived(
                ReceiveMessageData(user?.name ?: recentContact.contactId, user?.avatar, recentContact.content,
                    recentContact.contactId, msgId)
            )
        }
    }
}
