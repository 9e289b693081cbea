package im.contacts.ui;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import f.v.a.h_2;

import kotlin.jvm.internal.Intrinsics;

public final class RecentContactDiffCallback extends h_2.f_2<RecentContact> {
    @Override
    public boolean a(RecentContact  oldItem, RecentContact  newItem) {
        return Intrinsics.areEqual(oldItem.getRecentMessageId(), newItem.getRecentMessageId())
                && (oldItem.getUnreadCount() == newItem.getUnreadCount());
    }

    @Override
    public boolean b(RecentContact oldItem, RecentContact newItem) {

        return Intrinsics.areEqual(oldItem.getContactId(), newItem.getContactId());
    }
}
