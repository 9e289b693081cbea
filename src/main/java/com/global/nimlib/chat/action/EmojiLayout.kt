/*
 * Shows a 7-column scrolling grid of emoji characters with a delete button laid over its
 * bottom-end corner, and reports taps to one registered OnEmojiItemClickListener. Construction
 * builds the RecyclerView, adapter and spacing decoration, then adds the delete view. Every cell
 * and the delete view share this layout's onClick, which tells them apart by identity and by the
 * String tag each cell gets in bind. setVisibilityWithAnim slides the panel open or shut by
 * animating its layout height.
 */
package com.global.nimlib.chat.action

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.global.nimlib.R

import app.core.AppContextHolder
import app.core.DensityUtils
import app.core.ScreenUtils

class EmojiLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle), View.OnClickListener {

    /**
     * Called with the tapped emoji and isDelete false, or with an empty string and isDelete true
     * when the delete button is tapped.
     */
    interface OnEmojiItemClickListener {
        fun onEmojiClicked(emoji: String, isDelete: Boolean)
    }

    private lateinit var recyclerView: RecyclerView
    private var onItemClickListener: OnEmojiItemClickListener? = null

    /**
     * 64 entries, so with 7 columns the grid has 10 rows and the last row holds a single cell;
     * adapter positions index straight into this array.
     */
    private val emojis = arrayOf(
        "\ud83d\ude0a", "\ud83d\ude0c", "\ud83d\ude1a", "\ud83d\ude13", "\ud83d\ude30", "\ud83d\ude1d", "\ud83d\ude01", "\ud83d\ude1c", "\u263a", "\ud83d\ude09", "\ud83d\ude0d", "\ud83d\ude14",
        "\ud83d\ude04", "\ud83d\ude0f", "\ud83d\ude12", "\ud83d\ude33", "\ud83d\ude18", "\ud83d\ude2d", "\ud83d\ude31", "\ud83d\ude02", "\ud83d\ude21", "\ud83d\ude48", "\ud83d\udc80",
        "\ud83d\udc40", "\ud83d\udc43", "\ud83d\udc44", "\ud83d\udc42", "\ud83d\udcaa", "\ud83d\udc4a", "\ud83d\udc4d", "\u261d", "\ud83d\udc47", "\u270c", "\ud83d\udc4f", "\ud83d\udc9e",
        "\ud83c\udf39", "\ud83d\udcf7", "\ud83c\udf38", "\ud83d\udc8b", "\ud83d\udcaf", "\ud83c\udf89", "\ud83c\udf84", "\u2600", "\ud83c\udf19", "\u2b50", "\u2728", "\ud83d\udc81",
        "\ud83d\udd25", "\ud83d\udc96", "\u2764", "\ud83c\udf08", "\ud83d\udc95", "\ud83d\udc94", "\u2b05", "\ud83d\udc9c", "\ud83c\udfb6", "\ud83c\udf7a", "\ud83c\udf7b", "\ud83c\udf78",
        "\u2615", "\ud83c\udf4e", "\ud83c\udf4a", "\ud83c\udf53", "\ud83c\udf49")

    init {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        recyclerView = RecyclerView(context)
        val layoutManager = GridLayoutManager(context, 7)
        recyclerView.layoutManager = layoutManager

        recyclerView.adapter = EmojiAdapter()
        // Integer division: 64 / 7 gives 9, the zero-based index of the last row, which
        // GridSpacingDecoration compares against.
        val newLine = emojis.size / 7
        recyclerView.addItemDecoration(GridSpacingDecoration(layoutManager, newLine))

        val lp = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // These two 5dp margins plus seven cells with 5dp on each side (70dp) add up to the 80dp
        // that EmojiAdapter subtracts from the screen width, so seven cells fit in one row across
        // a full-width panel.
        lp.marginStart = DensityUtils.dp2px(AppContextHolder.getContext(), 5F)
        lp.marginEnd = DensityUtils.dp2px(AppContextHolder.getContext(), 5F)
        addView(recyclerView, lp)
        setupDeleteView(context)
    }

    private fun setupDeleteView(context: Context) {
        deleteView = ImageView(context)
        deleteView.setBackgroundResource(R.drawable.chat_emoji_delete_bg)
        deleteView.setImageResource(R.drawable.icon_delete_emoji)
        deleteView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        deleteView.setOnClickListener(this)
        val lp = LayoutParams(
            DensityUtils.dp2px(context, 80F), DensityUtils.dp2px(context, 44F)
        )
        // Pinned 20dp from the end and 27dp from the bottom, it overlaps the grid's lower corner;
        // the decoration's 60dp under the last row leaves room below it.
        lp.bottomToBottom = ConstraintSet.PARENT_ID
        lp.endToEnd = ConstraintSet.PARENT_ID
        lp.marginEnd = DensityUtils.dp2px(context, 20F)
        lp.bottomMargin = DensityUtils.dp2px(context, 27F)
        addView(deleteView, lp)
    }

    /**
     * Declared below the init block but has no initializer, so the value setupDeleteView assigns
     * during init is kept.
     */
    lateinit var deleteView: ImageView
    /**
     * The delete view is matched by identity first; any other view reports only when its tag is a
     * String, which holds for emoji cells after bind.
     */
    override fun onClick(v: View?) {
        if (v == deleteView) {
            onItemClickListener?.onEmojiClicked("", true)
        } else {
            if (v?.tag is String) {
                onItemClickListener?.onEmojiClicked(v.tag.toString(), false)
            }
        }
    }

    fun setOnEmojiItemClickListener(onEmojiItemClickListener: OnEmojiItemClickListener) {
        this.onItemClickListener = onEmojiItemClickListener
    }

    inner class EmojiAdapter : RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder>() {

        /**
         * Computed once per adapter: for a 1080px screen at density 3, (1080 - 240) / 7 gives
         * 120px square cells.
         */
        private val itemSize = (ScreenUtils.getScreenWidth(this@EmojiLayout.context) - DensityUtils.dp2px(
            this@EmojiLayout.context,
            80F
        )) / 7

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
            val textView = TextView(parent.context)
            return EmojiViewHolder(textView)
        }

        override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
            holder.bind(emojis[position])
        }

        override fun getItemCount(): Int = emojis.size

        inner class EmojiViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
            init {
                textView.textSize = 20f
                textView.setTextColor(itemView.resources.getColor(R.color.black))
                textView.gravity = Gravity.CENTER
                textView.layoutParams = ConstraintLayout.LayoutParams(itemSize, itemSize)
                textView.setOnClickListener(this@EmojiLayout)
            }

            fun bind(emoji: String) {
                textView.text = emoji
                // The tag is reset on each bind, so a recycled cell reports the emoji it currently
                // shows.
                textView.tag = emoji
            }
        }
    }

    /**
     * Animates the height from 0 to 230dp when showing, or back to 0 when hiding, over 250ms at
     * constant speed; opening waits 100ms first.
     */
    fun setVisibilityWithAnim(isShow: Boolean) {
        // Does nothing if the panel is already VISIBLE when showing or already GONE when hiding.
        if (isShow && visibility == View.VISIBLE || !isShow && visibility == View.GONE) return
        val va = ObjectAnimator.ofInt(
            if (isShow) 0 else DensityUtils.dp2px(context, 230F),
            if (isShow) DensityUtils.dp2px(context, 230F) else 0
        )
        va.duration = 250
        va.interpolator = LinearInterpolator()
        // The animator has no target; each frame writes the value into layoutParams and reassigns
        // them so the new height is laid out.
        va.addUpdateListener { animation ->
            val p = layoutParams
            p.height = animation.animatedValue as Int
            layoutParams = p
        }
        // VISIBLE is set as opening starts and GONE only after closing ends, so the panel stays
        // visible while it moves.
        va.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                if (isShow) {
                    visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!isShow) {
                    visibility = View.GONE
                }
            }
        })
        va.setStartDelay(if (isShow) 100 else 0)
        va.start()
    }

}
