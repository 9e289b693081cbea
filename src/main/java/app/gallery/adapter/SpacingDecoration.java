package app.gallery.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.DensityUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 间隔布局
 */
public final class SpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final float spacingDp;

    public SpacingDecoration(int spanCount, float spacingDp) {
        this.spanCount = spanCount;
        this.spacingDp  = spacingDp;
    }

    // spacing falls back to 5 when its bit is set in the defaults mask
    public SpacingDecoration(int spanCount, float spacingDp, int defaultsMask, DefaultConstructorMarker marker) {
        // Other mask bits are ignored, and spanCount is always taken as passed.
        this(spanCount, (defaultsMask & 2) != 0 ? 5.0F : spacingDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed may report -1. Since -1 / spanCount is 0, it gets no top gap.
        int position = parent.getChildAdapterPosition(view);
        // add spacings between the grid items from the second row ---> top
        if (position / spanCount > 0) {
            outRect.top = DensityUtils.dp2px(view.getContext(), spacingDp);
        } else {
            outRect.top = 0;
        }
    }

}
