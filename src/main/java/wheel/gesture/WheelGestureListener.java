/*
 * Forwards fling gestures to the wheel: the vertical velocity goes to WheelView.scrollBy and the
 * fling is reported as consumed; horizontal velocity is ignored.
 */
package wheel.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.global.zawa.uilib.wheel.view.WheelView;

public final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

	public final WheelView wheelView;

	public WheelGestureListener(WheelView wheelView) {
		this.wheelView = wheelView;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		wheelView.scrollBy(velocityY);
		return true;
	}
}
