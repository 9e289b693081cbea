/*
 * Timer task that applies inertial scrolling after a fling. Each run moves totalScrollY by a slice
 * of the current velocity and decays that velocity. Once the velocity is small, it asks the
 * wheel's handler to align to an item. Without looping, moving into either end clamps the position
 * and forces a tiny velocity, so the next run stops and aligns. Redraws are posted as messages
 * rather than drawn here.
 */
package wheel.scroll;

import com.global.zawa.uilib.wheel.view.WheelView;

import java.util.TimerTask;

/**
 * 惯性滚动：速度（最大2000）每次减少20，减到20以内时停止并交给 handler 对齐
 */
public final class SmoothScrollTask extends TimerTask {
    public final WheelView wheelView;
    public final float initialVelocity;

    public float currentVelocity;

    public SmoothScrollTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE marks "not started"; the first run replaces it with the clamped
        // initial velocity.
        this.currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            if (Math.abs(initialVelocity) > 2000F) {
                currentVelocity = initialVelocity > 0 ? 2000F : -2000F;
            } else {
                currentVelocity = initialVelocity;
            }
        }

        // Example: starting at 100, the runs see 100, 80, 60, 40 and then 20, so four moves happen
        // before the fifth run stops.
        if (Math.abs(currentVelocity) >= 0F && Math.abs(currentVelocity) <= 20F) {
            wheelView.cancelFuture();
            // 2000: 平滑滚动对齐
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }

        // One hundredth of the velocity, truncated: 2000 moves 20 px, while any velocity under 100
        // moves 0 px. The value is subtracted, so positive velocity lowers totalScrollY.
        int deltaY = (int) (currentVelocity / 100F);

        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - deltaY);

        if (!wheelView.isLoop()) {
            float itemHeight = wheelView.getItemHeight();
            float top = -wheelView.getInitPosition() * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition()) * itemHeight;

            // Within a quarter item of an end, that end is moved to the position before this step,
            // so the tests below catch a step that went toward it.
            if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = wheelView.getTotalScrollY() + deltaY;
            } else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = wheelView.getTotalScrollY() + deltaY;
            }

            // Example: near the top and moving toward it (deltaY ≥ 0), the step is undone and the
            // velocity set to 40. The decay below turns that into 20, so the next run stops and
            // aligns.
            if (wheelView.getTotalScrollY() <= top) {
                currentVelocity = 40F;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                currentVelocity = -40F;
            }
        }

        // 调整
        if (currentVelocity < 0F) {
            // Decays the magnitude by 20 in either direction.
            currentVelocity += 20F;
        } else {
            currentVelocity -= 20F;
        }

        // 1000: 重绘
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
