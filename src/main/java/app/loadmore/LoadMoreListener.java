/*
 * Tracks the direction of the latest scroll and, on each scroll-state change, checks whether the
 * last visible item is near the end of the adapter, then calls the registered OnLoadMoreListener.
 * onScrolled records direction flags from dx and dy. onScrollStateChanged reads those flags and
 * picks a check by layout manager type. It checks only when the movement went toward the list's
 * end, taking the reverse-layout setting into account. Linear lists use the settable threshold,
 * grids use the span count and staggered grids use twice the span count.
 */
package app.loadmore;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.jetbrains.annotations.NotNull;

// Asks for more items once the list is scrolled close to its end in the scroll direction.
public final class LoadMoreListener extends RecyclerView.OnScrollListener {
    /**
     * Each onScrolled call overwrites these flags, so they describe only the most recent delta; a
     * zero delta clears both flags of that axis.
     */
    public boolean scrolledDown;
    public boolean scrolledUp;
    /**
     * Only checkLinearLoadMore reads this value, which the constructor sets to 2.
     */
    public int threshold;
    public boolean scrolledLeft;
    public boolean scrolledRight;
    public OnLoadMoreListener loadMoreListener;

    public LoadMoreListener() {
        threshold = 2;
    }
    public interface OnLoadMoreListener {
        void onLoadMore();
    }


    /**
     * Nothing here remembers a pending load, so each qualifying state change calls onLoadMore
     * again while the end stays in reach.
     */
    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // a GridLayoutManager is a LinearLayoutManager too: it takes its own branch below
        if (layoutManager instanceof LinearLayoutManager && !(layoutManager instanceof GridLayoutManager)) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int orientation = linearLayoutManager.getOrientation();
            boolean isReverseLayout = linearLayoutManager.getReverseLayout();
            if (orientation == RecyclerView.VERTICAL) {
                // In a reversed vertical list the end is at the top, so the upward scroll is the
                // one that approaches it.
                if (scrolledUp && isReverseLayout ||
                        scrolledDown && !isReverseLayout) {
                    checkLinearLoadMore(linearLayoutManager);
                }
            } else if (orientation == RecyclerView.HORIZONTAL) {
                // Horizontal lists follow the same rule, with left taking the place of up and
                // right the place of down.
                if (scrolledLeft && isReverseLayout  ||
                        scrolledRight && !isReverseLayout) {
                    checkLinearLoadMore(linearLayoutManager);
                }
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            boolean isReverseLayout = gridLayoutManager.getReverseLayout();
            // The grid check ignores orientation and reacts only to vertical movement.
            if (scrolledUp && isReverseLayout ||
                    scrolledDown && !isReverseLayout) {
                checkGridLoadMore(gridLayoutManager);
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            boolean isReverseLayout = staggeredGridLayoutManager.getReverseLayout();
            if (scrolledUp && isReverseLayout ||
                    scrolledDown && !isReverseLayout) {
                checkStaggeredLoadMore(staggeredGridLayoutManager);
            }
        }
    }
    @Override
    public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrolledDown = dy > 0;
        scrolledUp = dy < 0;
        scrolledLeft = dx < 0;
        scrolledRight = dx > 0;
    }

    public final void checkStaggeredLoadMore(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        int columnCount = staggeredGridLayoutManager.getSpanCount();
        int[] lastVisibleItemPositions = new int[columnCount];
        staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisibleItemPositions);
        for (int i = 0; i < columnCount; i++) {
            int lastVisibleItemPosition = lastVisibleItemPositions[i];
            // Example: 3 columns and 30 items give a bound of 30 - 6 = 24, so any column whose
            // last visible position is 24 or more triggers the call.
            if (lastVisibleItemPosition >= (staggeredGridLayoutManager.getItemCount() - columnCount * 2)) {
                if (null != loadMoreListener) {
                    loadMoreListener.onLoadMore();
                }
                // one column near the end is enough: one page per check
                return;
            }
        }
    }

    public final void checkGridLoadMore(GridLayoutManager gridLayoutManager) {
        int lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = gridLayoutManager.getItemCount();
        // Example: a span of 4 and 40 items trigger the call once position 36 or later is the last
        // visible.
        if (lastVisibleItemPosition >= (totalItemCount - gridLayoutManager.getSpanCount())) {
            if (null != loadMoreListener) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    public final void checkLinearLoadMore(LinearLayoutManager linearLayoutManager) {
        int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = linearLayoutManager.getItemCount();
        // Example: with a threshold of 2 and 20 items, the call fires when position 18 or 19 is
        // the last visible.
        if (lastVisibleItemPosition >= (totalItemCount - threshold)) {
            // With no listener set, the check still runs but calls nothing.
            if (null != loadMoreListener) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    public final void setLoadMoreListener(@NotNull OnLoadMoreListener onLoadMoreListener) {
        loadMoreListener = onLoadMoreListener;
    }

    public final void setThreshold(int threshold) {
        this.threshold = threshold;
    }
}
