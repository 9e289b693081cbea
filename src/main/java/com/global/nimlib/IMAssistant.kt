package com.global.nimlib

import app.core.PreferenceStore
import com.global.zawa.user.request.UserInfoRequest
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's helpers around the IM SDK: stored IM credentials and which sessions count as read.
 */
class IMAssistant {

    /** Name and avatar of an IM account (the app user with that userId). */
    data class ChatUser(val account: String, val name: String?, val avatar: String?)

    /**
     * Profiles by account for the life of the process; nothing removes them. Two parallel fetches
     * of one account both store, the later one staying.
     */
    private val users = ConcurrentHashMap<String, ChatUser>()

    fun isOutgoing(message: IMMessage): Boolean = message.direct == MsgDirectionEnum.Out

    /** The assistant ("xiaomishu") account's session: no video call, no profile, no message limit. */
    fun isXiaomishuSession(sessionId: String?): Boolean = sessionId?.contains("xiaomishu") == true

    /** The account's profile from the app server (user/detail), kept once fetched; null when it cannot be had. */
    suspend fun fetchUserInfo2(account: String?): ChatUser? {
        if (account.isNullOrEmpty()) return null
        // A kept profile answers without a request; a failed fetch stores nothing, so the next
        // call asks again.
        users[account]?.let { return it }
        return try {
            val info = UserInfoRequest().requestUserInfo(account)
            ChatUser(account, info.nickname, info.profilePhoto).also { users[account] = it }
        } catch (e: Exception) {
            // Any failure of the request gives null, the same as an empty account.
            null
        }
    }
    companion object {
        @JvmField
        val instance = IMAssistant()

        /** In the background no session is on screen; in the foreground the open chat marks its own messages read. */
        @JvmStatic
        fun setChattingAccount2(background: Boolean) {
            if (background) {
                // MSG_CHATTING_ACCOUNT_NONE: no session counts as open, so no incoming message is
                // counted read.
                NIMClient.getService(MsgService::class.java).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
            }
        }

        /** The IM account and token that IMLoginManager.autoLogin logs in with. */
        @JvmStatic
        fun saveYxCredentials(userId: String, token: String) {
            // Both go to the "chat_config" store; a later call overwrites the earlier pair.
            PreferenceStore.get("chat_config").putString("yx_uid", userId)
            PreferenceStore.get("chat_config").putString("yx_token", token)
        }
    }
}
