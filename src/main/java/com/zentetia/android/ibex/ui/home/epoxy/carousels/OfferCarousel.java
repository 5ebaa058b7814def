/*
 * Lays out offer cards in two horizontally scrolling rows and snaps scrolling by pages of cards.
 * The static snap helper factory reads a per-screen card count from a dimen resource each time it
 * builds a helper, so the count can vary with resource qualifiers.
 */
package com.zentetia.android.ibex.ui.home.epoxy.carousels;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.airbnb.epoxy.Carousel;
import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.utils.GridPagerSnapHelper;

public class OfferCarousel extends Carousel {
    public OfferCarousel(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // With horizontal orientation the span count of 2 sets the number of rows, and this must
        // match SPAN_COUNT in the snap helper factory.
        return new GridLayoutManager(getContext(), 2, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    protected SnapHelperFactory getSnapHelperFactory() {
        return offerCarouselSnapHelper;
    }

    private static final SnapHelperFactory offerCarouselSnapHelper = new SnapHelperFactory() {
        @Nullable
        @Override
        public SnapHelper buildSnapHelper(Context context) {
            TypedValue wholeValue = new TypedValue();
            context.getResources().getValue(R.dimen.discovery_offer_in_view, wholeValue, true);
            // The float is truncated toward zero, so a resource value of 2.5 yields 2 cards per
            // screen.
            int itemsInScreen = (int) wholeValue.getFloat();
            int SPAN_COUNT = 2;
            return new GridPagerSnapHelper(SPAN_COUNT, itemsInScreen);
        }
    };
}
