/*
 * Shows a push banner at the top of the host activity, below the status bar, and dismisses it
 * again. showPush adds the push's own view, then calls showWithSound to attach the banner to the
 * activity's decor view and play an optional raw sound. It then slides the banner in and posts a
 * HideRunnable that slides it out 6 seconds later. An upward fling slides it out sooner. The
 * MediaPlayer and soundRes are kept across pushes so the same sound can be replayed without being
 * created again.
 */
package app.push

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.FrameLayout
import app.core.DensityUtils
import app.core.ScreenUtils
import com.global.baselib.utils.AndroidUtilsCompat

class PushBannerView(context: Context) : FrameLayout(context), GestureDetector.OnGestureListener {
    private val gestureDetector: GestureDetector
    private val hideRunnable = HideRunnable()
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Raw resource the current mediaPlayer was built from, or null; each show compares it against
     * the requested sound.
     */
    private var soundRes: Int? = null

    init {
        isClickable = true
        visibility = GONE
        this.gestureDetector = GestureDetector(getContext(), this)
    }

    fun showWithSound(rawRes: Int?) {
        // The banner is attached only once, because of the getParent check. Its top margin equals
        // the status bar height so it sits just below that bar.
        if (getContext() as? Activity != null) {
            val typedArray = getContext().theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowBackground))
            typedArray.recycle()
            val viewGroup = (getContext() as Activity).window.decorView as ViewGroup
            if (getParent() == null) {
                val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                layoutParams.topMargin = ScreenUtils.getStatusBarHeight(getContext())
                viewGroup.addView(this, layoutParams)
            }
        }
        getContext() ?: return
        // For example, if the last push played sound A and this push also asks for A, the existing
        // player is reused; asking for B or null releases it first.
        if (mediaPlayer == null || rawRes != soundRes) {
            // a push with another sound, or none, does not replay the last one
            mediaPlayer?.release()
            mediaPlayer = null
            soundRes = rawRes
            if (rawRes != null) {
                try {
                    mediaPlayer = MediaPlayer.create(getContext(), rawRes)
                } catch (e: Exception) {
                }
            }
        }
        mediaPlayer?.let {
            try {
                // Rewinds first so a reused player starts from the beginning.
                it.seekTo(0)
                it.start()
            } catch (e: Exception) {
            }
        }
    }

    inner class HideRunnable : Runnable {
        override fun run() {
            // Skips the slide-out once the owning activity is gone.
            if (!AndroidUtilsCompat.isActivityGone(getContext())) {
                slideFromInner(this@PushBannerView, false)
            }
        }
    }

    fun hide() {
        visibility = GONE
        removeCallbacks(hideRunnable)
    }

    /**
     * 显示推送内容
     */
    fun showPush(data: PushData) {
        if (data.view.parent == null) {
            addView(data.view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

        showWithSound(data.resId)

        if (visibility == VISIBLE) {
            visibility = GONE
        }
        slideFromInner(this, true)
        // Clearing the earlier callback makes each new push restart the full 6-second countdown.
        removeCallbacks(hideRunnable)
        postDelayed(hideRunnable, 6000L)
    }

    fun animateSlide(show: Boolean) {
        if (show) {
            // Moves from 80dp above the resting position down to 0 over 500ms.
            val animator = ObjectAnimator.ofFloat(this, "translationY", -DensityUtils.dp2px(getContext(), 80.0f).toFloat(), 0.0f)
            animator.duration = 500L
            animator.start()
        } else {
            val animator = ObjectAnimator.ofFloat(this, "translationY", 0.0f, -DensityUtils.dp2px(getContext(), 80.0f).toFloat())
            animator.duration = 500L
            animator.start()
        }
        if (show) {
            visibility = VISIBLE
        } else {
            // GONE is delayed by the 500ms animation length so the slide-out stays visible until
            // it ends.
            postDelayed( { this.visibility = GONE }, 500L)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onDown(motionEvent: MotionEvent):Boolean = false

    override fun onShowPress(motionEvent: MotionEvent) {
        return
    }

    override fun onSingleTapUp(motionEvent: MotionEvent):Boolean = false

    override fun onScroll(downEvent: MotionEvent?, moveEvent: MotionEvent, distanceX: Float, distanceY: Float):Boolean = false

    override fun onLongPress(motionEvent: MotionEvent) {
        return
    }

    override fun onFling(downEvent: MotionEvent?, moveEvent: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // For example, touching down at y=300 and releasing at y=270 is a 30px upward fling, which
        // is more than 20, so the banner slides out.
        if (downEvent!!.y - moveEvent.y > 20 && Math.abs(velocityY) > 0.0f) {
            animateSlide(false)
        }
        return true
    }

    override fun onTouchEvent(motionEvent: MotionEvent):Boolean {
        gestureDetector.onTouchEvent(motionEvent)
        // Always consuming the event keeps the following move and up events coming to this view,
        // so the detector can recognise a fling.
        return true
    }

    companion object {
        @JvmStatic
        fun slideFromInner(view: PushBannerView, show: Boolean) {
            view.animateSlide(show)
        }
    }
}
