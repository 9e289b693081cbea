package im.contacts.ui;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import f.v.a.h_2;

import j.x.c.s;

public final class RecentContactDiffCallback extends h_2.f_2<RecentContact> {
    @Override
    public boolean a(RecentContact  oldItem, RecentContact  newItem) {
        return s.a(oldItem.getRecentMessageId(), newItem.getRecentMessageId())
                && (oldItem.getUnreadCount() == newItem.getUnreadCount());
    }

    @Override
    public boolean b(RecentContact oldItem, RecentContact newItem) {

        return s.a(oldItem.getContactId(), newItem.getContactId());
    }
}
