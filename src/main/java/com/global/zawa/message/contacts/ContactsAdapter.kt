/*
 * Shows recent IM contacts in a diffed list. updateContacts submits a copy of the list. The view
 * holder first binds the contact's id, latest content, relative time and unread badge. It then
 * fetches the user's name and avatar on an IO coroutine and applies them on the main thread. A tap
 * turns the bound contact into a UserInfo carrying the contactId and passes it, with the adapter
 * position, to the click listener.
 */
package com.global.zawa.message.contacts

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AbstractSwipeItemBinding
import app.image.FrescoImageUtils
import app.lifecycle.EventCallback
import com.global.nimlib.IMAssistant
import com.global.repository.user.data.UserInfo
import com.netease.nimlib.sdk.msg.model.RecentContact
import im.contacts.ui.RecentContactDiffCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The recent contacts of the messages tab: sender's name and avatar, latest message, its time and the unread count.
 * A tap hands the contact (as a UserInfo with its userId) to the click listener.
 */
class ContactsAdapter : ListAdapter<RecentContact, ContactsAdapter.ContactViewHolder>(RecentContactDiffCallback()) {

    /**
     * Stays null until setItemClickListener is called, and taps before then do nothing.
     */
    private var clickListener: EventCallback<UserInfo>? = null

    fun setItemClickListener(listener: EventCallback<UserInfo>) {
        clickListener = listener
    }

    fun updateContacts(contacts: List<RecentContact>) {
        // A new ArrayList is submitted because ListAdapter ignores a resubmitted instance, so a
        // caller that mutates and resends one list would otherwise see no update.
        submitList(ArrayList(contacts))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder =
        ContactViewHolder(AbstractSwipeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ContactViewHolder(private val binding: AbstractSwipeItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private var contact: RecentContact? = null

        init {
            binding.rootLayout.setOnClickListener {
                // A tap before the first bind has no contact and is ignored.
                val c = contact ?: return@setOnClickListener
                clickListener?.onEvent(UserInfo(c.contactId), bindingAdapterPosition)
            }
        }

        fun bind(c: RecentContact) {
            contact = c
            // The title shows the contactId until the fetched name replaces it.
            binding.titleText.text = c.contactId
            binding.subtitleText.text = c.content
            binding.actionText2.text = DateUtils.getRelativeTimeSpanString(c.time)
            binding.actionText3.visibility = if (c.unreadCount > 0) View.VISIBLE else View.GONE
            // Counts above 99 are capped in the text: 150 shows as 99+, and a count of 0 is hidden
            // by the line above.
            binding.actionText3.text = if (c.unreadCount > 99) "99+" else c.unreadCount.toString()
            // The avatar is cleared so a recycled holder does not keep showing the previous
            // contact's picture while the fetch runs.
            FrescoImageUtils.setUriImage(binding.avatarImage, null)
            GlobalScope.launch(Dispatchers.IO) {
                val user = IMAssistant.instance.fetchUserInfo2(c.contactId) ?: return@launch
                withContext(Dispatchers.Main) {
                    // By now the holder may have been rebound to another contact, so the result is
                    // applied only if the bound contactId still matches the fetched account.
                    if (contact?.contactId != user.account) return@withContext
                    user.name?.let { binding.titleText.text = it }
                    FrescoImageUtils.setUriImage(binding.avatarImage, user.avatar)
                }
            }
        }
    }
}
