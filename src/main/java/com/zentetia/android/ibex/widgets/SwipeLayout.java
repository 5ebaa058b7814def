package com.zentetia.android.ibex.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row that slides to the left to reveal actions behind it (swipe to reveal / delete).
 * The last child is the row itself and is the one that moves; the children before it are the
 * actions, placed at the end (right) of this layout, e.g. with layout_gravity="end". This
 * layout's own background shows behind the moving row.
 * Letting go past half of the actions opens the row on them; with continuous swipe on, letting
 * go past half of the whole width slides the row out and reports a continuous open, which the
 * callers treat as "delete".
 */
public class SwipeLayout extends FrameLayout {

    /** The direction reported to onOpen: the row moved to the left. */
    public static final int LEFT = 1;

    private static final long SETTLE_DURATION = 200;

    public interface SwipeActionsListener {
        void onOpen(int direction, boolean isContinuous);

        void onClose();
    }

    private SwipeActionsListener mListener;
    private boolean mEnabledSwipe = true;
    private boolean mContinuousSwipe = true;
    private boolean mOpen = false;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mStartTranslation;
    private boolean mDragging = false;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnActionsListener(SwipeActionsListener listener) {
        mListener = listener;
    }

    public void setEnabledSwipe(boolean enabled) {
        mEnabledSwipe = enabled;
    }

    public boolean getContinuousSwipe() {
        return mContinuousSwipe;
    }

    public void setContinuousSwipe(boolean continuousSwipe) {
        mContinuousSwipe = continuousSwipe;
    }

    public boolean isClosed() {
        View row = getRow();
        return row == null || row.getTranslationX() == 0;
    }

    /**
     * Slides the row back over the actions. onClose is reported only if the row was open.
     */
    public void close(boolean animated) {
        View row = getRow();
        if (row == null) return;
        row.animate().cancel();
        if (animated) {
            row.animate().translationX(0).setDuration(SETTLE_DURATION).withEndAction(this::reportClosed);
        } else {
            row.setTranslationX(0);
            reportClosed();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnabledSwipe || getRow() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return checkDragStart(ev);
            default:
                mDragging = false;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View row = getRow();
        if (!mEnabledSwipe || row == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTouch(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (checkDragStart(ev)) {
                    float farthest = mContinuousSwipe ? -getWidth() : -getActionsWidth();
                    float translation = mStartTranslation + ev.getX() - mDownX;
                    row.setTranslationX(Math.max(farthest, Math.min(0, translation)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    settle(row);
                }
                return true;
            default:
                return true;
        }
    }

    private void startTouch(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDragging = false;
        View row = getRow();
        row.animate().cancel();
        mStartTranslation = row.getTranslationX();
    }

    /**
     * A drag starts once the finger has moved sideways more than the touch slop and more than it
     * moved up or down; from then on the list around may not scroll.
     */
    private boolean checkDragStart(MotionEvent ev) {
        if (!mDragging) {
            float dx = ev.getX() - mDownX;
            float dy = ev.getY() - mDownY;
            if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                mDragging = true;
                mDownX = ev.getX();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    private void settle(View row) {
        float distance = -row.getTranslationX();
        int actionsWidth = getActionsWidth();
        if (mContinuousSwipe && distance > getWidth() / 2f) {
            row.animate().translationX(-getWidth()).setDuration(SETTLE_DURATION)
                    .withEndAction(() -> reportOpened(true));
        } else if (actionsWidth > 0 && distance > actionsWidth / 2f) {
            row.animate().translationX(-actionsWidth).setDuration(SETTLE_DURATION)
                    .withEndAction(() -> reportOpened(false));
        } else {
            close(true);
        }
    }

    private void reportOpened(boolean continuous) {
        // A row already open on its actions reports again only when it is swiped all the way.
        if (mOpen && !continuous) return;
        mOpen = true;
        if (mListener != null) mListener.onOpen(LEFT, continuous);
    }

    private void reportClosed() {
        if (!mOpen) return;
        mOpen = false;
        if (mListener != null) mListener.onClose();
    }

    private View getRow() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    /**
     * From the start of the leftmost action to the end of this layout.
     */
    private int getActionsWidth() {
        int left = getWidth();
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                left = Math.min(left, child.getLeft());
            }
        }
        return getWidth() - left;
    }
}
