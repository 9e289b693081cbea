/*
 * Timer task that moves the wheel's totalScrollY toward a target offset in shrinking steps, then
 * triggers item selection. Each run changes the scroll position on the timer thread. Redraw and
 * selection are posted as messages, so the wheel's handler does the view work. Without looping, a
 * step that reaches either end is undone and selection fires early.
 */
package wheel.scroll;

import com.global.zawa.uilib.wheel.view.WheelView;

import java.util.TimerTask;

/**
 * 平滑滚动指定的偏移：每次移动剩余偏移的十分之一（至少为1），
 * 到达后交给 handler 回调选中
 */
public final class FlingScrollTask extends TimerTask {
    public final WheelView wheelView;
    public int offset;

    public int remainingOffset;
    public int step;

    public FlingScrollTask(WheelView wheelView, int offset) {
        this.wheelView = wheelView;
        this.offset = offset;
        // Integer.MAX_VALUE marks "not started"; the first run replaces it with offset.
        this.remainingOffset = Integer.MAX_VALUE;
        this.step = 0;
    }

    @Override
    public final void run() {
        if (remainingOffset == Integer.MAX_VALUE) {
            remainingOffset = offset;
        }

        // 调整偏移量的步骤
        step = (int) (remainingOffset * 0.1F);
        if (step == 0) {
            step = remainingOffset < 0 ? -1 : 1;
        }

        // Stopping at a remainder of one pixel or less can leave that last pixel unapplied.
        if (Math.abs(remainingOffset) <= 1) {
            wheelView.cancelFuture();
            // 3000: 选中回调
            wheelView.getHandler().sendEmptyMessage(3000);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + step);

            // 非循环模式下越界则退回并停止
            if (!wheelView.isLoop()) {
                float itemHeight = wheelView.getItemHeight();
                // Scroll bounds, for example item height 40, init position 2 and 5 items give top
                // -80 and bottom 80.
                float top = -wheelView.getInitPosition() * itemHeight;
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;
                if (wheelView.getTotalScrollY() <= top || wheelView.getTotalScrollY() >= bottom) {
                    // Undoing the step keeps the position strictly inside the bounds before
                    // selection fires.
                    wheelView.setTotalScrollY(wheelView.getTotalScrollY() - step);
                    wheelView.cancelFuture();
                    wheelView.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }

            // 1000: 重绘
            wheelView.getHandler().sendEmptyMessage(1000);
            // Reduced only after a normal step; the out-of-bounds exit returns before this line.
            remainingOffset -= step;
        }
    }
}
