/*
 * Spaces grid items by adapter position parity. Even items get 10dp on the left and 3dp on the
 * right; odd items get 3dp left and 10dp right. All items get 5dp below and none above.
 */
package app.ui.home.popular;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DensityUtils;

/**
 * 热门页面网格展示item之间的距离
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Items 0 and 1 thus sit 3 + 3 = 6dp apart with 10dp outer margins. A position of -1 gives
        // a remainder of -1 in Java, which matches no case and leaves outRect untouched.
        switch (parent.getChildAdapterPosition(view) % 2) {
            case 0:
                outRect.set(DensityUtils.dp2px(view.getContext(), 10f), 0,
                        DensityUtils.dp2px(view.getContext(), 3f),
                        DensityUtils.dp2px(view.getContext(), 5f));
                break;
            case 1:
                outRect.set(DensityUtils.dp2px(view.getContext(), 3f), 0,
                        DensityUtils.dp2px(view.getContext(), 10f),
                        DensityUtils.dp2px(view.getContext(), 5f));
                break;
        }
    }
}
