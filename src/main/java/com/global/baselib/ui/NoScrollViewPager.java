/*
 * ViewPager whose swipe paging is turned off by default through noScroll. While noScroll is true,
 * both touch handlers return false, so the pager never intercepts or handles a drag and touches
 * stay with its children. Setting it to false restores normal ViewPager handling. In that mode any
 * exception thrown by the superclass handler is swallowed and reported as not handled.
 */
package com.global.baselib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class NoScrollViewPager extends ViewPager {

    /**
     * Starts true, so an inflated pager cannot be swiped until setNoScroll(false) is called.
     * setCurrentItem is not overridden here.
     */
    public boolean noScroll = true;

    public NoScrollViewPager(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean value = false;
        if (!this.noScroll) {
            // An exception from the ViewPager handling leaves value false, so the event counts as
            // not consumed.
            try {
                value = super.onTouchEvent(event);
            } catch (Exception e) {
            }
            return value;
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean value = false;
        if (!this.noScroll) {
            try {
                value = super.onInterceptTouchEvent(event);
            } catch (Exception e) {
            }
            return value;
        } else {
            // Returning false here leaves every event with the child views.
            return false;
        }
    }

    /**
     * 设置是否禁止滑动
     */
    public final void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
}
