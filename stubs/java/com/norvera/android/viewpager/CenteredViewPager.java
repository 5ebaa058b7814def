// Stand-in for the outside SDK (com.norvera.android.viewpager): the publication viewer's pager, built on androidx ViewPager.
package com.norvera.android.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose pages are centred in it. While paging is switched off (a zoomed page is being
 * panned) the pager leaves the touches to the page.
 */
public class CenteredViewPager extends ViewPager {

    private boolean mPagingEnabled = true;

    public CenteredViewPager(Context context) {
        super(context);
    }

    public CenteredViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }

    /**
     * Listener of the pager; it is a ViewPager listener, so
     * {@link #addOnPageChangeListener}/{@link #removeOnPageChangeListener} take it.
     */
    public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    }
}
