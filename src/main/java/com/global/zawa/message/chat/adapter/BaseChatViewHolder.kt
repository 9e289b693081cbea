/*
 * Base row holder for a chat list, shared by the layouts for sent and received messages. bind
 * fills the parts common to every row (time label, send-state markers, sender avatar) and then
 * hands the message to the subclass through onBindMessage. bindMessage is the partial-update path,
 * and it relies on the item stored by the last bind call. loadCover routes image loads through one
 * shared listener, which starts any animated image and keeps it so stopAnimation can halt it
 * later. Clicks on the avatar open the sender's profile, and clicks on the failure marker are
 * passed to the item listener.
 */
package com.global.zawa.message.chat.adapter

import android.app.Activity
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import app.image.FrescoImageUtils
import app.base.core.navigateSafely
import im.message.listener.MessageItemListener
import im.message.model.MessageItem

import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.global.nimlib.IMAssistant
import com.global.zawa.R
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * isSelf selects the sent-message layout, and only that layout shows send status or ignores avatar
 * clicks.
 */
abstract class BaseChatViewHolder(view: View, private val isSelf: Boolean, private var itemListener: MessageItemListener? = null) : RecyclerView.ViewHolder(view), View.OnClickListener {

    /**
     * Holds the last animated image started by ImageLoadListener, so stopAnimation can stop it.
     */
    private var animatable: Animatable? = null
    /**
     * A single listener instance is reused by every loadCover call on this holder.
     */
    val listener by lazy { ImageLoadListener<ImageInfo>() }
    /**
     * This is the item from the most recent bind, which status updates, clicks and
     * transferProgress all read.
     */
    private var iMsgItem: MessageItem? = null
    private var avatarView: ImageView? = null
    private var timeView: TextView? = null
    private var progressView: View? = null
    private var failView: View? = null
    /**
     * This is the pending avatar lookup, kept so a rebind can cancel it before it sets an older
     * sender's picture.
     */
    private var avatarJob: Job? = null

    init {
        avatarView = view.findViewById(R.id.avatar)
        avatarView?.setOnClickListener(this)
        timeView = view.findViewById(R.id.msg_time)
        progressView = view.findViewById(R.id.send_progress)
        failView = view.findViewById(R.id.iv_alert)
        failView?.setOnClickListener(this)
    }


    fun bind(iMsgItem: MessageItem?) {
        if (iMsgItem != null) {
            this.iMsgItem = iMsgItem
            // Records the row's current adapter position on the item itself.
            iMsgItem.position = bindingAdapterPosition
            //绑定时间
            val tv = timeView
            if (iMsgItem.isShowTime) {
                if (tv != null) {
                    tv.visibility = View.VISIBLE
                    // The label shows month, day and time but omits the year.
                    tv.text = DateUtils.formatDateTime(itemView.context, iMsgItem.imMessage.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_TIME)
                }
            } else {
                if (tv != null) {
                    tv.visibility = View.GONE
                }
            }
            //绑定消息状态
            if (isSelf) {
                updateStatusViews()
            }

            //绑定头像 (not the one still coming for the message this row showed before)
            avatarJob?.cancel()
            avatarJob = GlobalScope.launch(Dispatchers.IO) {
                // The user lookup runs on the IO dispatcher, and only the image assignment
                // switches back to the main thread; if no info is found, the avatar is left
                // unchanged.
                val info = IMAssistant.instance.fetchUserInfo2(iMsgItem.imMessage.fromAccount)
                if (info != null) {
                    withContext(Dispatchers.Main) {
                        FrescoImageUtils.setUriImage(avatarView, info.avatar)
                    }
                }
            }

            // message
            onBindMessage(iMsgItem.imMessage, false)
        }
    }

    /**
     * This is the payload path: the time and avatar are left alone and the stored item is not
     * replaced, so updateStatusViews reads whatever the last bind stored.
     */
    fun bindMessage(iMsgItem: MessageItem) {
        if (isSelf) {
            updateStatusViews()
        }
        onBindMessage(iMsgItem.imMessage, true)
    }

    abstract fun onBindMessage(message: IMMessage, isPayload: Boolean)

    /**
     * Returns 0 until bind has stored an item.
     */
    fun transferProgress(): Int = iMsgItem?.progress ?: 0

    open fun loadCover(coverView: SimpleDraweeView, uri: String?, width: Int, height: Int) {
        // A null or empty uri returns early and leaves the view's current image in place.
        if (TextUtils.isEmpty(uri))
            return
        val imageRequestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(if (!uri!!.startsWith("http"))
            "file://$uri"
        else
            uri))
        imageRequestBuilder.setResizeOptions(ResizeOptions(width, height))
        imageRequestBuilder.setProgressiveRenderingEnabled(true)
        imageRequestBuilder.setLocalThumbnailPreviewsEnabled(true)
        val request = imageRequestBuilder.build()

        val imageRequest = Fresco.newDraweeControllerBuilder()
        // Passing the old controller lets Fresco reuse it instead of building a fresh view
        // hierarchy.
        imageRequest.setOldController(coverView.controller)
        imageRequest.setControllerListener(listener)
        imageRequest.setImageRequest(request)
        imageRequest.setAutoPlayAnimations(true)
        val controller = imageRequest.build()
        coverView.controller = controller
    }

    fun stopAnimation() {
        animatable?.stop()
    }

    fun setListener(listener: MessageItemListener?) {
        this.itemListener = listener
    }

    // Shows the failure marker or the progress indicator according to the message's send state
    fun updateStatusViews() {
        val mi = iMsgItem
        if (mi != null) {
            // Without a failure view, nothing is changed, including the progress view. A failed
            // status wins first. A file attachment also counts as failed when both of its paths
            // are empty and its download failed. In every other case, progress stays visible until
            // the status is success.
            failView?.let {
                when {
                    mi.imMessage.status == MsgStatusEnum.fail -> {
                        it.visibility = View.VISIBLE
                        progressView?.visibility = View.GONE
                    }
                    mi.imMessage.attachment is FileAttachment -> {
                        val att = mi.imMessage.attachment as FileAttachment
                        if (TextUtils.isEmpty(att.path) && TextUtils.isEmpty(att.thumbPath) && mi.imMessage.attachStatus == AttachStatusEnum.fail) {
                            it.visibility = View.VISIBLE
                            progressView?.visibility = View.GONE
                        } else {
                            progressView?.visibility = if (mi.imMessage.status == MsgStatusEnum.success) View.GONE else View.VISIBLE
                            it.visibility = View.GONE
                        }
                    }
                    else -> {
                        progressView?.visibility = if (mi.imMessage.status == MsgStatusEnum.success) View.GONE else View.VISIBLE
                        it.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when {
                (it == avatarView) && !isSelf -> {
                    // Navigation is skipped for sessions that isXiaomishuSession matches;
                    // otherwise the session id is passed as "uid".
                    if (!IMAssistant.instance.isXiaomishuSession(iMsgItem!!.imMessage.sessionId)) {
                        val navController = Navigation.findNavController(itemView.context as Activity, R.id.chat_nav_fragment)
                        val bundle = Bundle()
                        bundle.putString("uid", iMsgItem!!.imMessage.sessionId)
                        navController.navigateSafely(R.id.action_chatFragment_to_userDetailActivity2, bundle)
                    }
                }
                it == failView -> {
                    // After forwarding the click, the row switches straight to the progress
                    // indicator without waiting for a status change.
                    iMsgItem?.let {
                        itemListener?.onMessageItemClick(it)
                        failView!!.visibility = View.GONE
                        progressView?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    inner class ImageLoadListener<ImageInfo> : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
            animatable?.let {
                it.start()
                // Stores the started image on the outer holder, which is the one stopAnimation
                // reads.
                this@BaseChatViewHolder.animatable = it
            }
        }
    }
}
