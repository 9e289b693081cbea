/*
 * Shows one image message in the chat list, for either side of the conversation. A full bind picks
 * a display path from the attachment, sizes the content box to fit a bound derived from the screen
 * width, and loads the picture, while a payload bind only refreshes the transfer progress overlay.
 * imagePath, remoteUrl and isGif are kept from the last bind and read again by the click handler,
 * which opens the image viewer through navigation. For a GIF image message with no usable path, it
 * asks the NIM message service to download the attachment.
 */
package app.message.chat.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import com.facebook.drawee.view.SimpleDraweeView
import com.global.baselib.view.CircleProgressView
import com.global.zawa.message.chat.adapter.BaseChatViewHolder
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.base.core.navigateSafelyWithDirections
import app.core.AppContextHolder
import app.core.DensityUtils
import app.core.ImageUtils
import app.core.ScreenUtils
import app.databinding2.CircleProgressBinding
import app.databinding2.ItemChatOtherImageBinding
import app.ui.directions.ChatDirections
import com.global.zawa.R
import java.io.File

class ChatImageViewHolder(view: View, val isMe: Boolean) : BaseChatViewHolder(view, isMe) {

  /**
   * 图片内容区域布局
   */
  private val contentLayout: View = view.findViewById<View>(R.id.content_layout)!!

  /**
   * 消息进度布局
   */
  private val loadingLayout: View = view.findViewById<View>(R.id.loading_layout)!!

  /**
   * 图片控件
   */
  private val imageView: SimpleDraweeView = view.findViewById<SimpleDraweeView>(R.id.content)!!

  /**
   * 进度控制
   */
  private val progressView2: CircleProgressView = view.findViewById<CircleProgressView>(R.id.progress)!!

  /**
   * 进度文字显示
   */
  private val progressText: TextView = view.findViewById<TextView>(R.id.tv_progress)!!

  /**
   * 真实显示图片路径
   */
  private var imagePath: String? = null

  /**
   * 远程图片地址
   */
  private var remoteUrl: String? = null

  /**
   * 该聊天界面图片控件的最大宽度与高度
   */
  private var thumbWidth: Int
  private var thumbHeight: Int

  /**
   * Written as a side effect of every isGifMessage call and passed to the image viewer on click,
   * so it holds the result of the most recent check.
   */
  private var isGif = false

  init {
    val screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getContext())
    // Bounds scale with screen width against a 375 base using integer division; e.g. a 1080 px
    // wide screen gives 1080*171/375 = 492 px wide and 1080*143/375 = 411 px high.
    thumbWidth = screenWidth * 171 / 375
    thumbHeight = screenWidth * 143 / 375

    imageView.setOnClickListener(this)
  }

  /**
   * resolveImagePath has to run before imagePath is read below, because it resets the field for
   * the new message.
   */
  override fun onBindMessage(message: IMMessage, isPayload: Boolean) {
    if (isPayload) {
      updateProgress(message)
    } else {
      resolveImagePath(message)
      updateProgress(message)
      val imagePath = imagePath
      // With no path, the image view is hidden, and contentLayout keeps whatever size it last had.
      if (imagePath.isNullOrEmpty()) {
        imageView.visibility = View.GONE
      } else {
        // 计算图片显示大小
        val sizes = computeImageSize(message, imagePath)
        contentLayout.layoutParams.width = sizes[0]
        contentLayout.layoutParams.height = sizes[1]
        // 设置图片显示
        imageView.visibility = View.VISIBLE
        // GIFs load from the attachment's local path for own messages and from its URL otherwise,
        // instead of the resolved path, which may be a thumbnail.
        if (isGifMessage(message)) {
          val attachment = message.attachment as FileAttachment
          loadCover(imageView, if (this.isMe) attachment.path else attachment.url, sizes[0], sizes[1])
        } else {
          loadCover(imageView, imagePath, sizes[0], sizes[1])
        }
      }
    }
  }

  /**
   * Only image messages read dimensions: first from the file's bounds, then from the attachment's
   * declared width and height if either bound is 0. A rotation other than 0 or 180 swaps width and
   * height before fitting into the thumbnail bound. Any other message type, or sizes still not
   * positive, give a fixed box of 143 dp wide by 171 dp high. The result holds width at index 0
   * and height at index 1.
   */
  fun computeImageSize(message: IMMessage, imgPath: String): IntArray {
    var imgWidth: Int
    var imgHeight = 0
    var imgRotation = 0

    when (message.msgType) {
      MsgTypeEnum.image -> {
        val imageSize = ImageUtils.decodeBound(File(imgPath))
        imgWidth = imageSize[0]
        imgHeight = imageSize[1]

        imgRotation = ImageUtils.decodeRotation(imgPath)

        if (imgWidth == 0 || imgHeight == 0) {
          val attachment = message.attachment as ImageAttachment
          imgWidth = attachment.width
          imgHeight = attachment.height
        }
      }
      else -> imgWidth = 0
    }

    return if (imgWidth > 0 && imgHeight > 0) {
      if (imgRotation == 0 || imgRotation == 180) {
        ImageUtils.fitSize(imgWidth, imgHeight, thumbWidth, thumbHeight)
      } else {
        ImageUtils.fitSize(imgHeight, imgWidth, thumbWidth, thumbHeight)
      }
    } else {
      val context = AppContextHolder.getContext()
      intArrayOf(DensityUtils.dp2px(context, 143f), DensityUtils.dp2px(context, 171f))
    }
  }

  /**
   * 在此函数获取真实的图片显示路径
   */
  private fun resolveImagePath(message: IMMessage) {
    // Reset on every bind so a reused holder does not keep the previous message's path.
    imagePath = ""

    val attachment = message.attachment

    // Lookup order: own messages use the local path, which is also stored as remoteUrl so the
    // viewer gets the original. If that is empty, the thumbnail path is used together with the
    // remote URL, and last of all the remote URL itself.
    if (attachment is FileAttachment) {

      if (isMe) {
        imagePath = attachment.path
        // 显示原图
        remoteUrl = attachment.path
      }

      if (imagePath.isNullOrEmpty()) {
        imagePath = attachment.thumbPath
        remoteUrl = attachment.url
      }

      if (imagePath.isNullOrEmpty()) imagePath = attachment.url
    }

    // Image attachments that still have no path fall back to attachment.path. If even that is
    // empty and the message is a GIF, a download starts unless the attachment is already
    // transferring.
    if (message.msgType == MsgTypeEnum.image && attachment is ImageAttachment) {
      if (imagePath.isNullOrEmpty())
        imagePath = attachment.path

      if (imagePath.isNullOrEmpty() && isGifMessage(message)) {
        if (message.attachStatus != AttachStatusEnum.transferring)
          NIMClient.getService(MsgService::class.java).downloadAttachment(message, false)
      }
    }
  }

  /**
   * Compares message.content with the literal "gif", so null or any other content gives false.
   */
  fun isGifMessage(message: IMMessage): Boolean {
    isGif = TextUtils.equals(message.content, "gif")
    return isGif
  }

  /**
   * Because && binds tighter than ||, the overlay shows while the message is sending, or while an
   * incoming message's attachment is transferring. transferProgress is called once for the ring
   * and once for the text.
   */
  fun updateProgress(message: IMMessage) {
    if (message.status == MsgStatusEnum.sending
            || message.direct == MsgDirectionEnum.In && message.attachStatus == AttachStatusEnum.transferring) {
      loadingLayout.visibility = View.VISIBLE
      progressView2.setProgress(transferProgress())
      progressText.text = "${transferProgress()}%"
    } else {
      loadingLayout.visibility = View.GONE
    }
  }

  /**
   * Only the image view is handled here, and it navigates only when both imagePath and remoteUrl
   * are non-null. Taps on other views go to the base handler.
   */
  override fun onClick(v: View?) {
    if (v == imageView) {
      val path = imagePath

      val remoteUrl = remoteUrl
      if (path != null && remoteUrl != null) {
        val controller = Navigation.findNavController(itemView.context as Activity, R.id.chat_nav_fragment)
        val action = ChatDirections.actionChatFragmentToImageWatcherFragment(path, remoteUrl, isGif)
        navigateSafelyWithDirections(controller, action)
      }
    } else {
      super.onClick(v)
    }
  }

  companion object {

    fun getLayoutRes(isMe: Boolean): Int {
      return if (isMe) R.layout.item_chat_me_image else R.layout.item_chat_other_image
    }

    /**
     * Inflates without attaching to the parent, so the list places the view. Either layout must
     * contain every view id looked up in the constructor, because those lookups are forced with
     * !!.
     */
    fun createViewHolder(isMe: Boolean, parent: ViewGroup): ChatImageViewHolder {
      val root = if (isMe) {
        CircleProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
      } else {
        ItemChatOtherImageBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
      }

      return ChatImageViewHolder(root, isMe)
    }
  }
}
