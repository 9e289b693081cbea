/*
 * Sends text and image messages into one chat session through the NIM MsgService, and passes SDK
 * events back to a single ChatMessageListener. Every send goes through dispatchMessage, which
 * submits the message, tells the listener's onMessageSending at once, and tags the message as
 * blocked when the async result code is 7101. Incoming messages, status changes and attachment
 * progress reach the same listener through three observers, which registerObservers attaches or
 * detaches together. Until setChatMessageListener is called, all these events are dropped by the
 * null-safe calls.
 */
package com.global.nimlib.chat.send

import android.text.TextUtils
import app.core.FileUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.AttachmentProgress
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.io.File
import java.util.HashMap

class IMMessageExecutor( private val sessionId: String, private val sessionType: SessionTypeEnum) {

    /**
     * Resends an existing message. Its status is reset to sending and resend=true is passed to the
     * SDK, whereas sendImages and sendText pass false.
     */
    fun sendMessage2(message: IMMessage) {
        message.status = MsgStatusEnum.sending
        dispatchMessage(message, true)
    }

    /**
     * onMessageSending runs right after the send is submitted, not from the callback, so the
     * listener sees the message before any result arrives. The callback ignores every result code
     * except 7101.
     */
    private fun dispatchMessage(message: IMMessage, resend: Boolean) {
        NIMClient.getService(MsgService::class.java).sendMessage(message, resend).setCallback(
                object : RequestCallbackWrapper<Void?>() {
                    override fun onResult(code: Int, result: Void?, exception: Throwable?) {
                        // 7101: the receiver has put the sender on the blacklist
                        if (code == 7101) {
                            markBlocked(message)
                        }
                    }
                })
        messageListener?.onMessageSending(message)
    }

    fun sendImages(imagePaths: List<String>?) {
        // A null or empty list sends nothing. Otherwise each path becomes its own message, and
        // they are dispatched in list order.
        if (imagePaths == null || imagePaths.isEmpty()) return
        for (imagePath in imagePaths) {
            val imageMessage = MessageBuilder.createImageMessage(
                    sessionId, sessionType, File(imagePath), File(imagePath).name)
            val attachment = imageMessage.attachment as ImageAttachment
            attachment.path = imagePath
            // this branch is specialized for the scenario: sending gif
            if (TextUtils.equals("gif", FileUtils.getFileExtension(imagePath))) {
                imageMessage.content = "gif"
            }
            NIMClient.getService(MsgService::class.java).updateIMMessageStatus(imageMessage)
            dispatchMessage(imageMessage, false)
        }
    }

    fun sendText(text: String) {
        val textMessage = MessageBuilder.createTextMessage(sessionId, sessionType, text)
        dispatchMessage(textMessage, false)
    }


    /**
     * 消息接收观察者
     */
    val messagesObserver =
            Observer<List<IMMessage>> { messages -> messageListener?.onMessagesReceived(messages) }

    /**
     * 消息状态变化观察者
     */
    val msgStatusObserver =
            Observer { message: IMMessage -> messageListener?.onMessageStatusChanged(message) }


    /**
     * 消息附件上传/下载进度观察者
     */
    val progressObserver = Observer { progress: AttachmentProgress ->
        messageListener?.onAttachmentProgress(progress.uuid, progress.transferred, progress.total)
    }


    /**
     * 设置/删除消息监听器
     * @param register
     */
    fun registerObservers(register: Boolean) {
        // The same flag goes to all three observe calls, so the observers are always registered or
        // unregistered as a set.
        val service = NIMClient.getService(
                MsgServiceObserve::class.java)
        service.observeReceiveMessage(messagesObserver, register)
        service.observeMsgStatus(msgStatusObserver, register)
        service.observeAttachmentProgress(progressObserver, register)
    }

    interface ChatMessageListener {
        fun onMessagesReceived(messages: List<IMMessage>?)
        fun onMessageStatusChanged(message: IMMessage?)
        fun onMessageSending(message: IMMessage)
        fun onAttachmentProgress(uuid: String, transferred: Long, total: Long)
    }

    /**
     * Holds one listener at a time, and a later setChatMessageListener replaces the earlier one.
     */
    private var messageListener: ChatMessageListener? = null

    fun setChatMessageListener(chatMessageListener: ChatMessageListener) {
        messageListener = chatMessageListener
    }

    /**
     *  黑名单。本地消息通讯
     */
    private fun markBlocked(message: IMMessage) {
        // A new map replaces any existing local extension, so block becomes its only key before
        // the message is passed to updateIMMessage.
        val localExtension = HashMap<String, Any?>()
        localExtension["block"] = true
        message.setLocalExtension(localExtension)
        NIMClient.getService(MsgService::class.java).updateIMMessage(message)
    }



}
