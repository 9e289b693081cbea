package app.core.base.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Measures the soft keyboard's height from the visible frame of a bound root view and tells its listener when it changes.
 */
class KeyboardHelper private constructor() {

    interface Listener {
        fun onKeyboardHeightChanged(height: Int)
    }

    private val bindings = HashMap<Listener, Pair<View, ViewTreeObserver.OnGlobalLayoutListener>>()

    /** register = true starts measuring [root] for [listener]; false stops it. */
    fun bind(listener: Listener, root: View, register: Boolean) {
        // Any earlier binding of this listener is removed first, so one listener watches at most
        // one root.
        bindings.remove(listener)?.let { (view, layoutListener) ->
            view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
        if (!register) return
        // Starting at -1 makes the first layout pass always report, even a height of 0.
        var lastHeight = -1
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            root.getWindowVisibleDisplayFrame(frame)
            // Keyboard height is the root view's height minus the visible frame's bottom, for
            // example 2340 - 1500 = 840. It is clamped at 0.
            val height = (root.rootView.height - frame.bottom).coerceAtLeast(0)
            if (height != lastHeight) {
                lastHeight = height
                listener.onKeyboardHeightChanged(height)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // The map keeps the root and the layout listener until bind is called again for this
        // listener.
        bindings[listener] = root to layoutListener
    }

    companion object {
        private val helper by lazy { KeyboardHelper() }

        @JvmStatic
        fun getInstance(): KeyboardHelper = helper
    }
}
