/*
 * Draws a non-looping vertical wheel five rows tall, with the row nearest the middle in the larger
 * black paint. The position is initPosition plus totalScrollY measured in item heights. Drags
 * change totalScrollY directly, while flings and settling run SmoothScrollTask or FlingScrollTask
 * on a shared scheduled executor. Each new task cancels this wheel's previous one. onItemSelected
 * posts the index under the middle row to the listener on the UI thread.
 */
package com.global.zawa.uilib.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.core.DensityUtils;
import wheel.adapter.WheelAdapter;
import wheel.gesture.OnItemSelectedListener;
import wheel.gesture.WheelGestureListener;
import wheel.label.LabelProvider;
import wheel.scroll.FlingScrollTask;
import wheel.scroll.SmoothScrollTask;
import wheel.scroll.WheelHandler;

/**
 * A vertical wheel of items: drag or fling it, it settles on an item and reports the selection. The middle row is the
 * selected one; {@link #getCurrentItem()} is the item under it.
 */
public class WheelView extends View {
    /**
     * smoothScroll takes one of these, but the distance it computes does not depend on which one.
     */
    public enum ACTION { CLICK, FLING, DAGGLE }

    private static final int VISIBLE_ITEMS = 5;

    /**
     * getHandler returns this WheelHandler instead of the view's own handler.
     */
    private final Handler handler = new WheelHandler(this);
    private final GestureDetector gestureDetector;
    // one scroll thread for every wheel: a thread per wheel would outlive its picker
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * The wheel's current scroll task, cancelled before any new one is scheduled.
     */
    private ScheduledFuture<?> future;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * The row height of 40dp, in pixels; scroll offsets convert to rows by dividing by it.
     */
    private final float itemHeight;
    /**
     * Pixels scrolled from initPosition, where positive values move toward higher indices;
     * setAdapter and setCurrentItem reset it to 0.
     */
    private float totalScrollY;
    private int initPosition;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = DensityUtils.dp2px(context, 40f);
        textPaint.setTextSize(DensityUtils.dp2px(context, 16f));
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(DensityUtils.dp2px(context, 18f));
        centerPaint.setColor(Color.BLACK);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new WheelGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    public final void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        totalScrollY = 0;
        requestLayout();
        invalidate();
    }

    public final void setCurrentItem(int index) {
        initPosition = index;
        totalScrollY = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) return 0;
        // Rounds the scroll to whole rows and then clamps it: with initPosition 2, itemHeight 100
        // and totalScrollY 160, the index is 2 + round(1.6) = 4, limited to count - 1.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        return Math.max(0, Math.min(count - 1, index));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public final float getTotalScrollY() {
        return totalScrollY;
    }

    public final void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public final float getItemHeight() {
        return itemHeight;
    }

    public final int getInitPosition() {
        return initPosition;
    }

    public final int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public final boolean isLoop() {
        return false;
    }

    /** Starts a fling at this speed; the wheel slows down and then settles on an item. */
    public final void scrollBy(float velocityY) {
        cancelFuture();
        // Runs every 5 ms starting at once.
        future = executor.scheduleWithFixedDelay(new SmoothScrollTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    /** Moves the wheel the rest of the way onto the nearest item. */
    public final void smoothScroll(ACTION action) {
        cancelFuture();
        // The offset into the current row, normalised to [0, itemHeight) even when scrolled
        // backwards: with itemHeight 100, totalScrollY -30 gives (-30 % 100 + 100) % 100 = 70.
        float offset = (totalScrollY % itemHeight + itemHeight) % itemHeight;
        // Beyond half a row the wheel moves on to the next row, otherwise back: an offset of 70 of
        // 100 moves +30, and 20 moves -20. The int cast drops any fraction.
        int move = (int) (offset > itemHeight / 2 ? itemHeight - offset : -offset);
        future = executor.scheduleWithFixedDelay(new FlingScrollTask(this, move), 0, 10, TimeUnit.MILLISECONDS);
    }

    public final void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            // cancel(true) also interrupts a task that is running, and clearing the field lets the
            // next check skip.
            future.cancel(true);
            future = null;
        }
    }

    public final void onItemSelected() {
        if (onItemSelectedListener != null) {
            // Posted so the listener runs on the UI thread even when this is called from the
            // executor's thread.
            post(() -> onItemSelectedListener.onItemSelected(getCurrentItem()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is fixed at five rows whatever the parent allows; the width takes the spec's
        // size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (itemHeight * VISIBLE_ITEMS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) return;
        float centerY = getHeight() / 2f;
        // The fractional row index under the centre line.
        float position = initPosition + totalScrollY / itemHeight;
        // Covers the five visible rows plus extra rows around them: position 3.4 gives first = 3 -
        // 2 - 1 = 0, and the loop draws rows 0 to 7, skipping any outside 0..count-1.
        int first = (int) Math.floor(position) - VISIBLE_ITEMS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            if (i < 0 || i >= count) continue;
            float y = centerY + (i - position) * itemHeight;
            // A row less than half a row from the centre is drawn with the larger centre paint.
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : textPaint;
            // Subtracting half of descent + ascent centres the glyphs vertically on y.
            canvas.drawText(labelOf(adapter.getItem(i)), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    private static String labelOf(Object item) {
        return item instanceof LabelProvider ? ((LabelProvider) item).getLabel() : String.valueOf(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the gesture detector consumes, such as flings, skip the drag handling below.
        if (gestureDetector.onTouchEvent(event)) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                // Raw screen coordinates keep the drag distance independent of the view's own
                // position.
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up gives a positive dy, which scrolls toward later items.
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                float top = -initPosition * itemHeight;
                float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                // The first item cannot move below the centre and the last cannot move above it:
                // with initPosition 2 and 10 items, totalScrollY stays between -2 and 7 row
                // heights.
                totalScrollY = Math.max(top, Math.min(bottom, totalScrollY + dy));
                invalidate();
                break;
            default:
                // Up, cancel and any other action settle the wheel onto the nearest row.
                smoothScroll(ACTION.DAGGLE);
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops this view's task on the shared executor once the view leaves the window.
        cancelFuture();
    }
}
