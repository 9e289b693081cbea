package com.global.nimlib

import app.core.PreferenceStore
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/**
 * The app's helpers around the IM SDK: stored IM credentials and which sessions count as read.
 */
class IMAssistant {
    companion object {
        @JvmField
        val instance = IMAssistant()

        /** In the background no session is on screen; in the foreground the open chat marks its own messages read. */
        @JvmStatic
        fun setChattingAccount2(background: Boolean) {
            if (background) {
                NIMClient.getService(MsgService::class.java).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
            }
        }

        /** The IM account and token that IMLoginManager.autoLogin logs in with. */
        @JvmStatic
        fun saveYxCredentials(userId: String, token: String) {
            PreferenceStore.get("chat_config").putString("yx_uid", userId)
            PreferenceStore.get("chat_config").putString("yx_token", token)
        }
    }
}
