/*
 * Wraps a fixed list position and a callback into a view click listener, so one callback can serve
 * many views and still learn which position was tapped.
 */
package app.ui.clicklistener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final int position;
    public final OnPositionClickCallback callback;

    public PositionClickListener(final OnPositionClickCallback callback, final int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onPositionClick(position, v);
    }

    public interface OnPositionClickCallback {
        void onPositionClick(int position, View it);
    }
}
