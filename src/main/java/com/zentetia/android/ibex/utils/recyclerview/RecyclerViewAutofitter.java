/*
 * Sets a GridLayoutManager's span count to the RecyclerView's width divided by a column width, as
 * a pre-draw listener. The constructor registers the listener. A pass runs only when a positive
 * column width is set and the width differs from the last one handled. In one-shot mode the
 * listener removes itself after its first successful pass. With view changes handled, it keeps
 * recalculating whenever the width changes.
 */
package com.zentetia.android.ibex.utils.recyclerview;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvera.android.sdk.log.SgnLog;

/**
 * 
 * This class can be used for auto adjusting span count of GridLayoutManagers
 * 
 * <pre>{@code
 *  RecyclerViewAutofitter
        .with(recyclerView)
        .setColumnWidthFromResource(R.dimen.prospect_column_width)
        .setHandleViewChanges(true);
 * }</pre>
 * 
 */
public class RecyclerViewAutofitter implements ViewTreeObserver.OnPreDrawListener {

    public static final String TAG = "RecyclerViewAutofitter";

    RecyclerView mRecyclerView;
    /**
     * Zero means no column width yet, which disables onPreDraw.
     */
    int mColumnWidth = 0;
    /**
     * The last width a span was computed for. It starts at 0, so an unmeasured view with width 0
     * is skipped.
     */
    int mRecyclerViewWidth = 0;
    boolean mHandleViewChanges = false;

    private RecyclerViewAutofitter(RecyclerView rv) {
        mRecyclerView = rv;
        rv.getViewTreeObserver().addOnPreDrawListener(this);
    }

    public static RecyclerViewAutofitter with(RecyclerView rv) {
        return new RecyclerViewAutofitter(rv);
    }

    public RecyclerViewAutofitter setColumnWidth(int width) {
        mColumnWidth = width;
        // Applies the span at once if the view already has a width. Otherwise the registered
        // listener does it on a later pre-draw.
        onPreDraw();
        return this;
    }

    public RecyclerViewAutofitter setColumnWidthFromResource(int resId) {
        setColumnWidth(mRecyclerView.getContext().getResources().getDimensionPixelSize(resId));
        return this;
    }

    /**
     * Handle view changes to the RecyclerView. Default false.
     * @param handle true to keep adjusting the span count on every pre-draw
     * @return this instance
     */
    public RecyclerViewAutofitter setHandleViewChanges(boolean handle) {
        mHandleViewChanges = handle;
        ViewTreeObserver vto = mRecyclerView.getViewTreeObserver();
        vto.removeOnPreDrawListener(this); // make sure we don't add multiples.
        // Passing false removes the listener the constructor added, so afterwards only
        // setColumnWidth's direct call can compute a span.
        if (mHandleViewChanges) {
            vto.addOnPreDrawListener(this);
        }
        return this;
    }

    @Override
    public boolean onPreDraw() {
        if (mColumnWidth > 0 && mRecyclerViewWidth != mRecyclerView.getWidth()) {

            mRecyclerViewWidth = mRecyclerView.getWidth();
            // For example, width 1080 and column 320 give 3 columns. Width 200 gives 0, which is
            // raised to 1.
            int rowSize = Math.max(1, mRecyclerView.getWidth() / mColumnWidth);

            RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
            // With no layout manager, a grid one is created with the computed span count.
            if (lm == null) {
                lm = new GridLayoutManager(mRecyclerView.getContext(), rowSize);
                mRecyclerView.setLayoutManager(lm);
            }

            if (lm instanceof GridLayoutManager) {
                GridLayoutManager glm = (GridLayoutManager)lm;
                if (glm.getSpanCount() != rowSize) {
                    glm.setSpanCount(rowSize);
                    glm.requestLayout();
                }
                glm.setSpanCount(rowSize);
            } else {
                SgnLog.w(TAG, "RecyclerView.LayoutManager not instance of GridLayoutManager. Skipping span.");
            }

            // In one-shot mode the listener is dropped once a width has been handled.
            if (!mHandleViewChanges) {
                mRecyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        }
        // Returning true never cancels the pending draw.
        return true;
    }
}
