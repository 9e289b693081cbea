/*
 * Keeps an in-memory, newest-first list of a session's MessageItems and fills it page by page from
 * the NIM message service. loadPage stores its coroutine continuation and starts a local query or
 * a server history pull anchored on the oldest held message. MessageCallback then appends the
 * results to the end and resumes the continuation. prependMessages inserts new messages at the
 * front once the first page has arrived, and both paths set time-separator flags, sharing
 * lastMessage between batches.
 */
package com.global.nimlib.chat.message

import android.text.TextUtils

import com.global.nimlib.IMAssistant
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

import im.message.model.MessageItem
import im.message.model.RemoteMessageData

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 专门用于分页加载 IM 消息
 */
internal class IMMessageProvider(
    private val sessionId: String, private val sessionType: SessionTypeEnum
) {

    /**
     * Index 0 is the newest message: new ones go to the front and older pages to the end.
     */
    private val messageItems = mutableListOf<MessageItem>()

    /**
     * Counts only outgoing messages that arrived through history pages.
     */
    val sentHistoryCount = AtomicInteger()

    private val callback by lazy { MessageCallback() }
    @Volatile
    private var loading: Boolean = false
    private var pageSize: Int = 0
    private var isHistoryLoading: Boolean = false

    /**
     * A single slot: each loadPage overwrites it, and the callback resumes whatever is stored when
     * the SDK answers.
     */
    private var pendingContinuation: Continuation<RemoteMessageData>? = null

    private var noMore: Boolean = false

    val noMoreData: Boolean
        get() = noMore

    /**
     * The last element, the oldest held message, anchors the next older query; an empty list uses
     * an empty placeholder message for this session.
     */
    private val latestMessage: IMMessage
        get() {
            return if (messageItems.isEmpty()) {
                MessageBuilder.createEmptyMessage(sessionId, sessionType, 0L)
            } else {
                messageItems[messageItems.size - 1].imMessage
            }
        }

    private fun roleMessages(consumer: List<IMMessage?>, newMessage: Boolean): List<MessageItem> {
        val results = ArrayList<MessageItem>()
        for (message in consumer) {
            if (message == null) {
                continue
            }
            results += MessageItem(message, false, newMessage, 0, false, -1)
            if (!newMessage && IMAssistant.instance.isOutgoing(message)) {
                sentHistoryCount.incrementAndGet()
            }
        }

        return results
    }

    /**
     * Returns the backing list itself, not a copy; IMMessageDataSource copies it before passing it
     * to Paging.
     */
    val items: List<MessageItem>
        get() = messageItems

    /**
     * Linear scan by uuid; TextUtils.equals also treats two null uuids as equal.
     */
    fun getItem(uuid: String?): MessageItem? {

        for (i in messageItems.indices) {
            val c = messageItems[i]
            if (TextUtils.equals(c.imMessage.uuid, uuid)) {
                return c
            }
        }

        return null
    }

    private var lastMessage: IMMessage? = null

    private fun shouldShowTimeSeparator(current: IMMessage, previous: IMMessage?): Boolean {

        if (isNotification(current)) {
            return false
        }

        // 第一条消息需要时间标签
        if (previous == null) {
            return true
        }

        // Otherwise the gap must be at least 300000ms: times 1000000 and 1299999 get no separator,
        // but 1000000 and 1300000 do.
        val previousTime = previous.time
        val currentTime = current.time

        // Equal timestamps always get a separator, and current is stored in lastMessage as a side
        // effect.
        if (currentTime - previousTime == 0L) {
            // 将 current 作为上一条消息保存下来
            lastMessage = current
            return true
        }

        // 两个消息时间超过 5 分钟则添加时间标签
        return Math.abs(previousTime - currentTime) >= 5 * 60 * 1000L
    }

    private fun isNotification(iMsgItem: IMMessage): Boolean {
        return iMsgItem.msgType == MsgTypeEnum.notification
    }

    fun updateItemStatus(uid: String, progress: Int): MessageItem? {
        val i = getItem(uid)
        i?.progress = progress
        return i
    }

    fun updateMessage(message: IMMessage): MessageItem? {
        val item = getItem(message.uuid)
        if (item != null) {
            item.imMessage = message
        }

        return item
    }

    fun removeItem(iMsgItem: MessageItem) {
        val c = getItem(iMsgItem.imMessage.uuid)
        if (c != null) {
            messageItems.remove(c)
        }
    }

    fun loadOlderMessages() {
        NIMClient.getService(MsgService::class.java).queryMessageListEx(
            latestMessage, QueryDirectionEnum.QUERY_OLD, pageSize, false
        ).setCallback(callback)
    }

    /**
     * Once this is called, isHistoryLoading stays true, so every later loadPage pulls server
     * history instead of running the local query.
     */
    fun loadHistory() {
        isHistoryLoading = true
        NIMClient.getService(MsgService::class.java).pullMessageHistory(
            latestMessage, pageSize, true
        ).setCallback(callback)
    }

    private inner class MessageCallback : RequestCallbackWrapper<List<IMMessage?>?>() {
        override fun onResult(
            code: Int, result: List<IMMessage?>?, exception: Throwable?
        ) {
            loading = false

            // A non-200 code, an exception or a null list fails the pending load with that
            // exception or a generic one.
            if (code == 200 && exception == null && result != null) {
                appendResults(result)
            } else {
                pendingContinuation?.let {
                    it.resumeWithException(exception ?: Exception("load data error"))
                }
            }
        }
    }

    /**
     * 将消息合并到实际的存储队列
     */
    fun prependMessages(messages: List<IMMessage?>) {
        // isFirstLoad is cleared only in appendResults, so messages arriving before the first page
        // are dropped.
        if (isFirstLoad) {
            // 首次加载完成前不插入新消息
            return
        }

        val temp: List<MessageItem> = roleMessages(messages, true)
        markTimeTags(temp, prepend = false, recordLast = true)
        messageItems.addAll(0, temp)
    }

    private var isFirstLoad: Boolean = true

    private fun markTimeTags(temp: List<MessageItem>, prepend: Boolean, recordLast: Boolean) {
        // With prepend true the run starts with no previous message, so its first non-notification
        // item always gets a separator; otherwise it continues from lastMessage.
        var last: IMMessage? = if (prepend) null else lastMessage
        for (c in temp) {
            // last moves only when a separator is shown, so each gap is measured from the last
            // tagged message: items at 0, 4 and 8 minutes tag only 0 and 8.
            if (shouldShowTimeSeparator(c.imMessage, last)) {
                last = c.imMessage
                c.showTime = true
            }
        }

        if (recordLast) lastMessage = last
    }

    /**
     * 消息添加并刷新
     */
    private fun appendResults(consumer: List<IMMessage?>) {
        var moreMessages: List<MessageItem>? = null
        if (consumer.isNotEmpty()) {
            moreMessages = roleMessages(consumer, false)
            markTimeTags(moreMessages, prepend = true, recordLast = isFirstLoad)
            messageItems.addAll(moreMessages)
        }
        isFirstLoad = false
        // A short page ends the data: pageSize 20 with 13 results sets noMore, while exactly 20
        // leaves it false and another load follows.
        noMore = consumer.size < pageSize
        NIMSDK.getTeamService().refreshTeamMessageReceipt(consumer)
        // Resumes with this batch only, or an empty list when nothing came back.
        pendingContinuation?.resume(
            RemoteMessageData(
                moreMessages ?: ArrayList(), noMore
            )
        )
    }

    /**
     * pageSize and the continuation are stored before the request starts, so the callback sees
     * both.
     */
    suspend fun loadPage(pageSize: Int): RemoteMessageData = suspendCoroutine {
        pendingContinuation = it
        this@IMMessageProvider.pageSize = pageSize
        if (isHistoryLoading) {
            loadHistory()
        } else {
            loadOlderMessages()
        }
    }
}
