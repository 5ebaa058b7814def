/*
 * Grid layout manager that computes its span count at layout time while getSpanCount() reports -1.
 * It passes a stored dimension resource id, a request limit of 24 and a default chosen by device
 * type and orientation to RecyclerViewUtils.spanSizeFromDimen. It also turns off predictive item
 * animations and swallows index errors raised during layout.
 */
package com.zentetia.android.ibex.utils.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvera.android.utils.DeviceUtils;
import com.norvera.android.utils.enums.Orientation;

/**
 * This class supports the following things:
 * * Setting the span size based on a dimension file
 */
public class SgnLayoutManager extends GridLayoutManager {

    /**
     * Holds a dimension resource id, not a width. It stays 0 until setSpanCountFromResource is
     * called, and id 0 makes the lookup fall back to the default grid size.
     */
    private int mResourceWidth = 0;
    private Context mContext;

    /**
     * The span is reduced to a divisor of this value, such as 24, 12, 8, 6, 4, 3, 2 or 1.
     */
    private int mRequestLimit = 24;

    public SgnLayoutManager(Context context) {
        super(context, -1);
        init(context);
    }

    public SgnLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getSpanCount() == -1) {
            int spanCount = RecyclerViewUtils.spanSizeFromDimen(this, mContext, mResourceWidth, getDefaultGridSize(), mRequestLimit);
            setSpanCount(spanCount);
        }
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Index errors thrown during layout are ignored.
        }
    }

    private int getDefaultGridSize() {
        boolean isPortrait = Orientation.fromContext(mContext).isPortrait();
        boolean isTablet = DeviceUtils.isTablet(mContext);
        // Tablets get 2 columns in portrait and 3 in landscape. Other devices get 1 and 2.
        return isTablet ? isPortrait ? 2 : 3 : isPortrait ? 1 : 2;
    }

    public void setSpanCountFromResource(int resourceId) {
        // An unchanged id skips the relayout.
        if (mResourceWidth != resourceId) {
            mResourceWidth = resourceId;
            requestLayout();
        }
    }

}
