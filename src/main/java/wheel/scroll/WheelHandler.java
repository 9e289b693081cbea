/*
 * Turns the numeric codes posted by the scroll tasks into wheel calls on this handler's thread.
 * Redraws, aligning scrolls and selection callbacks therefore run there rather than on the timer
 * thread. Codes other than the three handled are ignored.
 */
package wheel.scroll;

import android.os.Handler;
import android.os.Message;

import com.global.zawa.uilib.wheel.view.WheelView;

public final class WheelHandler extends Handler {

	public final WheelView wheelView;

	public WheelHandler(WheelView wheelView) {
		this.wheelView = wheelView;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			// 重绘
			case 1000:
				wheelView.invalidate();
				break;

			// 平滑滚动对齐
			case 2000:
				wheelView.smoothScroll(WheelView.ACTION.FLING);
				break;

			// 选中回调
			case 3000:
				wheelView.onItemSelected();
				break;
		}
	}
}
