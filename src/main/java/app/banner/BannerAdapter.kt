/*
 * Supplies a RecyclerView with one full-size ImageView per drawable resource id in the list. Views
 * are built in code rather than inflated, and binding only sets the image for that position.
 */
package app.banner

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class BannerAdapter(private val bannerPics: List<Int>) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {
    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always makes the item view an ImageView.
        val imageView = holder.itemView as ImageView
        imageView.setImageResource(bannerPics[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.layoutParams = params
        return BannerViewHolder(imageView)
    }

    override fun getItemCount(): Int {
        return bannerPics.size
    }

    class BannerViewHolder(imageView:ImageView) : RecyclerView.ViewHolder(imageView)
}
