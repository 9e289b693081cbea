/*
 * Shows a paged list of UserInfo cards, each sized so that two fit across the screen. Each card
 * fills its data-binding layout and records a show event once per user object. A tap on the
 * video-chat icon goes to the externally set videoChatClickListener with the adapter position, and
 * a tap anywhere else on the card navigates to the user profile with the user id.
 */
package app.ui.home.popular

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.base.core.navigateSafely
import app.core.AppContextHolder
import app.core.DensityUtils
import app.core.ScreenUtils
import app.databinding2.UserProfileBinding
import app.lifecycle.EventCallback
import app.stat.StatManager
import app.user.UserDiffCallback
import com.global.refresh.adapter.BasePagingDataAdapter
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.global.zawa.R

class AnchorListAdapter : BasePagingDataAdapter<UserInfo, AnchorListAdapter.AnchorViewHolder>(UserDiffCallback(), true) {

  var videoChatClickListener: EventCallback<UserInfo>? = null

  private val itemWidth: Int
  private val itemHeight: Int

  init {
    val context = AppContextHolder.getContext()
    val deviceWidth = ScreenUtils.getScreenWidth(context)
    // Half of the screen width left after removing 26 dp, with height at a 175:200 ratio; e.g. a
    // 1080 px screen where 26 dp is 78 px gives (1080-78)/2 = 501 wide and 501*200/175 = 572 high.
    itemWidth = (deviceWidth - DensityUtils.dp2px(context, 26f)) / 2
    itemHeight = itemWidth * 200 / 175
  }

  override fun bindItem(holder: AnchorViewHolder, position: Int) {
    // Skips NO_POSITION; any other position must have a loaded item, because getItem's result is
    // forced with !!.
    if (position == RecyclerView.NO_POSITION) return
    holder.bind(getItem(position)!!)
  }

  override fun createItemViewHolder(parent: ViewGroup, viewType: Int): AnchorViewHolder {
    val binding = UserProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return AnchorViewHolder(binding)
  }

  inner class AnchorViewHolder(val binding: UserProfileBinding) :
          RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    var user: UserInfo? = null

    init {
      itemView.setOnClickListener(this)
      binding.ivVideoChat.setOnClickListener(this)
      // The size is fixed once per holder, at creation, from the values computed in the adapter's
      // init.
      itemView.layoutParams.apply {
        width = itemWidth
        height = itemHeight
      }
    }

    fun bind(item: UserInfo) {
      this.user = item
      binding.clickListener = this
      binding.userInfo = item
      binding.tvAge.text = ", ${item.age}"
      binding.tvCharge.text = "${item.charge}/" + itemView.context.getString(R.string.minute)
      binding.executePendingBindings()

      // hasShown lives on the UserInfo object, so rebinding the same object does not track again,
      // but a new object for the same user does.
      if (!item.hasShown) {
        item.hasShown = true
        StatManager.track("anchor_list", StatEntity("show", exp = item.userId))
      }
    }

    override fun onClick(v: View?) {
      if (v == binding.ivVideoChat) {
        // Taps that arrive before any bind do nothing, since user is still null.
        user?.let {
          videoChatClickListener?.onEvent(it, bindingAdapterPosition)
        }
      } else if (v == itemView) {
        user?.let {
          // Navigates through the tabNavigation host of the Activity that the item's context must
          // be, passing the user id under "uid".
          val controller = Navigation.findNavController(itemView.context as Activity, R.id.tabNavigation)
          val bundle = Bundle()
          bundle.putString("uid", it.userId)
          controller.navigateSafely(R.id.action_global_user_profile, bundle)
        }
      }
    }

  }
}
