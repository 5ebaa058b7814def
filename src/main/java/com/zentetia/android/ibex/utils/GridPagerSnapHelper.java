/*
 * Snaps a RecyclerView grid one page at a time, where a page holds row times column items.
 * findSnapView and findTargetSnapPosition take the child nearest the start edge and work out its
 * page from its adapter position. findTargetSnapPosition then moves to a neighbouring page
 * according to the fling direction. calculateDistanceToFinalSnap returns the offset that aligns
 * that page's first column or row with the left or top edge, and the smooth scroller from
 * createScroller applies the same offset once the target is laid out. attachToRecyclerView must
 * run before any fling, because the scroller takes its context from the stored RecyclerView.
 */
package com.zentetia.android.ibex.utils;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class GridPagerSnapHelper extends SnapHelper {

    /**
     * Set on attach and read by the smooth scroller for its context and current layout manager.
     */
    RecyclerView mRecyclerView;

    /**
     * Created on first use and cached, like the horizontal helper.
     */
    private OrientationHelper mVerticalHelper;

    private OrientationHelper mHorizontalHelper;

    private int mColumn;
    private int mRow;

    public GridPagerSnapHelper(int row, int column) {
        // Values of zero or less become 1, so countOfPage is at least 1 and the page divisions
        // never divide by zero.
        this.mRow = row <= 0 ? 1 :row;
        this.mColumn = column <= 0 ? 1 : column;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        // Index 0 holds the x distance and index 1 the y distance; an axis that cannot scroll gets
        // 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    /**
     * Picks the child whose decorated start is closest to the start edge in absolute terms, so a
     * child partly scrolled off the start can still win. On a tie the earlier child is kept, and
     * with no children laid out the result is null.
     */
    private View findStartView(RecyclerView.LayoutManager layoutManager,
                               OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        int startest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childStart = Math.abs(helper.getDecoratedStart(child));
            if (childStart < startest) {
                startest = childStart;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Vertical is checked before horizontal, so a layout that scrolls both ways snaps on its
        // vertical start.
        if (layoutManager.canScrollVertically()) {
            return findStartView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findStartView(layoutManager, getHorizontalHelper(layoutManager));
        }

        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager,
                                      int velocityX,
                                      int velocityY) {
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        View currentView = null;

        if (layoutManager.canScrollVertically()) {
            currentView = findStartView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            currentView = findStartView(layoutManager, getHorizontalHelper(layoutManager));
        }

        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }

        int currentPosition = layoutManager.getPosition(currentView);
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        boolean forwardDirection;
        if (layoutManager.canScrollHorizontally()) {
            // Only the velocity along the scroll axis counts, and a velocity of zero counts as
            // backward.
            forwardDirection = velocityX > 0;
        } else {
            forwardDirection = velocityY > 0;
        }

        boolean reverseLayout = false;
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider =
                    (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
            PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
            if (vectorForEnd != null) {
                // The layout counts as reversed when the scroll vector toward the last item points
                // left or up.
                reverseLayout = vectorForEnd.x < 0 || vectorForEnd.y < 0;
            }
        }

        //每一页对齐方式
        int target = pageIndex(currentPosition) * countOfPage();
        //reverseLayout RTL布局

        if (reverseLayout) {
            // Example with 2 rows and 3 columns: position 8 lies on page 1, so target starts at 6.
            // In a reversed layout a forward fling moves it to 0, and a backward one keeps 6.
            if (forwardDirection) {
                target = target - countOfPage();
            } else {
                // we know that still in range all the time
            }
        } else {
            // In a normal layout the same example gives 12 for a forward fling and 6 + 6 - 1 = 11
            // for a backward one.
            if (forwardDirection) {
                target = target + countOfPage();
            } else {
                target = target + countOfPage() - 1;
            }
        }
        return target;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }

    @Nullable
    @Override
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        // Returns null for a layout manager that gives no scroll vectors, and then the base
        // SnapHelper does not snap on fling.
        if (!(layoutManager instanceof RecyclerView
                .SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(mRecyclerView.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
                // Once the target view is laid out, the rest of the scroll becomes the
                // page-aligning distance with a decelerating finish. A zero distance gives time 0,
                // which leaves the action unchanged.
                if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                    int[] snapDistances = calculateDistanceToFinalSnap(mRecyclerView.getLayoutManager(), targetView);
                    if (snapDistances != null) {
                        final int dx = snapDistances[0];
                        final int dy = snapDistances[1];
                        final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                        if (time > 0) {
                            action.update(dx, dy, time, mDecelerateInterpolator);
                        }
                    }
                }
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // 50 ms per inch, so at 480 dpi one pixel takes about 0.1 ms and the base speed is
                // the same on any screen density.
                return 50f / displayMetrics.densityDpi;
            }

        };
    }

    //closeto left or top
    private int distanceToCenter(@NonNull RecyclerView.LayoutManager layoutManager,
                                 @NonNull View currentView, OrientationHelper helper) {
        int target, distance;
        if (layoutManager.canScrollHorizontally()) {
            // Each column is width / mColumn wide, and the code treats positions as filling each
            // column's rows first, so (position - target) / mRow is the column index. With width
            // 900, 2 rows and 3 columns, position 8 on the page starting at 6 sits in column 1.
            // That gives a distance of 300, and the result is the view's start minus 300.
            final int hStep = layoutManager.getWidth() / mColumn;
            final int position = layoutManager.getPosition(currentView);
            target = pageIndex(position) * countOfPage();
            distance = (position - target) / mRow * hStep;
            return helper.getDecoratedStart(currentView) - distance;
        } else {
            // The vertical case mirrors this: each row is height / mRow tall, and (position -
            // target) / mColumn gives the row index.
            final int vStep = layoutManager.getHeight() / mRow;
            final int position = layoutManager.getPosition(currentView);
            target = pageIndex(position) * countOfPage();
            distance = (position - target) / mColumn * vStep;
            return helper.getDecoratedStart(currentView) - distance;
        }
    }


    /**
     * Integer division: with 6 items per page, positions 0 to 5 are page 0 and 6 to 11 are page 1.
     */
    private int pageIndex(int position) {
        return position / countOfPage();
    }

    private int countOfPage() {
        return mRow * mColumn;
    }

    private OrientationHelper getHorizontalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }
}
