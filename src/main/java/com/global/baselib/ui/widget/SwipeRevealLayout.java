package com.global.baselib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of a list row over its hidden action views: the row (last child) covers the actions; nothing in the
 * app reveals them.
 */
public class SwipeRevealLayout extends FrameLayout {
    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        // Lays out as a plain FrameLayout: later children are drawn over earlier ones.
        super(context, attrs);
    }
}
