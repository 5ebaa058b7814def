/*
 * Replaces Carousel's default snapping with a PagerSnapHelper. The helper comes from one static
 * factory, which getSnapHelperFactory returns for every instance.
 */
package com.zentetia.android.ibex;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.airbnb.epoxy.Carousel;

/**
 * A one-row horizontal carousel that snaps to a single item after each fling.
 */
public class BaseEpoxySnappyHorizontalCarousel extends Carousel {
    public BaseEpoxySnappyHorizontalCarousel(Context context) {
        super(context);
    }

    @Override
    protected SnapHelperFactory getSnapHelperFactory() {
        return snappySnapHelper;
    }

    /**
     * Static, so all carousels share this factory. Each buildSnapHelper call still returns a new
     * PagerSnapHelper, so no helper instance is shared between views.
     */
    private static final SnapHelperFactory snappySnapHelper = new SnapHelperFactory() {
        @Nullable
        @Override
        public SnapHelper buildSnapHelper(Context context) {
            return new PagerSnapHelper();
        }
    };
}
