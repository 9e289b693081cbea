/*
 * Shows a pager of image URLs with Fresco, in one of two layouts chosen by a type string. setItems
 * supplies the list and the type. It must be called before views are created, because
 * onCreateViewHolder picks the photo or video layout from the type, and only the "photo" type
 * binds an image in onBindViewHolder. All bound photos share one listener, which starts animated
 * images and keeps the last one in currentAnimatable.
 */
package com.global.zawa.user.detail

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.global.zawa.R

class UserPagerAdapter : RecyclerView.Adapter<UserPagerAdapter.PhotoHolder>() {

    /**
     * Set by the shared listener for every page, so it holds only the most recently started
     * animation.
     */
    private var currentAnimatable: Animatable? = null
    private var type = "photo"

    private val listener by lazy {
        ImageListener<ImageInfo>()
    }
    private var items: ArrayList<String>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
        var view: View = if ("photo" == type) {
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_pager_photo, parent, false)
        } else {
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_pager_video, parent, false)
        }
        return PhotoHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list means zero pages.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        if ("photo" == type) {
            holder.photoView.setImageURI(items?.get(position))
            val request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(items?.get(position)))
                .setProgressiveRenderingEnabled(true)
                .setAutoRotateEnabled(true)
                .build()

            val controller = Fresco.newDraweeControllerBuilder()
                .setOldController(holder.photoView.controller)
                .setControllerListener(listener)
                .setImageRequest(request)
                .setAutoPlayAnimations(true)
                .build()
            holder.photoView.controller = controller
        }
    }

    fun setItems(list: ArrayList<String>, viewType: String?) {
        this.items = list
        // A null viewType keeps the previous type, which starts as "photo".
        if (viewType != null) {
            this.type = viewType
        }
    }

    inner class PhotoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both layouts must contain iv_img, because every holder looks it up, including video
         * ones.
         */
        val photoView: SimpleDraweeView = itemView.findViewById(R.id.iv_img)!!
    }

    inner class ImageListener<ImageInfo> : BaseControllerListener<ImageInfo>() {
        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
            animatable?.let {
                it.start()
                currentAnimatable = it
            }
        }

    }
}
