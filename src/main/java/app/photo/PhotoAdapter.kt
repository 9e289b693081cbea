/*
 * Shows photo URLs as Fresco images resized to a fixed box. Tapping an item opens
 * UserPhotoActivity with the whole list and the tapped index.
 */
package app.photo

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.global.zawa.R
import com.global.zawa.user.detail.UserPhotoActivity
import app.core.DensityUtils
import app.image.FrescoImageUtils

class PhotoAdapter(private val context:Context,private val data:List<String>) :RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {
    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):PhotoViewHolder {
        val view=LayoutInflater.from(context).inflate(R.layout.item_photo,parent,false)
        val holder=PhotoViewHolder(view)
        // The listener is set once per holder and reads adapterPosition at click time, so it stays
        // right after recycling. A negative position, such as when the holder is no longer bound,
        // is ignored, and so is an empty URL.
        holder.itemView.setOnClickListener{
            if(!data.isNullOrEmpty()){
                val position=holder.adapterPosition
                if(position>=0&&data[position].isNotEmpty())
                {
                    val intent= Intent(context, UserPhotoActivity::class.java)
                    intent.putExtra("list", data as ArrayList<String>)
                    intent.putExtra("index", position)
                    context.startActivity(intent)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder:PhotoViewHolder, position:Int) {
        // The image is decoded at 103.5 by 127.5 dp converted to pixels, which limits the bitmap
        // size.
        FrescoImageUtils.setResizedImage(holder.cover,data[position],DensityUtils.dp2px(holder.itemView.context,103.5f),DensityUtils.dp2px(holder.itemView.context,127.5f))
    }

    override fun getItemCount():Int {
        return  data.size
    }


    inner class PhotoViewHolder(view:View) :RecyclerView.ViewHolder(view){
        val cover:SimpleDraweeView
        init {
            cover=view.findViewById(R.id.cover)!!
        }
    }


}
