package im.contacts.ui;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rows are keyed by contact ID; a row redraws only when its latest message ID or its unread count
 * changes.
 */
public final class RecentContactDiffCallback extends DiffUtil.ItemCallback<RecentContact> {
    @Override
    public boolean areContentsTheSame(RecentContact  oldItem, RecentContact  newItem) {
        return Intrinsics.areEqual(oldItem.getRecentMessageId(), newItem.getRecentMessageId())
                && (oldItem.getUnreadCount() == newItem.getUnreadCount());
    }

    @Override
    public boolean areItemsTheSame(RecentContact oldItem, RecentContact newItem) {

        return Intrinsics.areEqual(oldItem.getContactId(), newItem.getContactId());
    }
}
