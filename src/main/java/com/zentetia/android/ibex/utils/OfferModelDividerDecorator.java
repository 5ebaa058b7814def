/*
 * Adds spacing around offer cards in an Epoxy-driven RecyclerView and leaves the offsets of every
 * other item as passed in. For an OfferModel it first takes the parent spacing decorator's
 * offsets, then replaces a zero left or right with the horizontal padding dimension and always
 * sets the bottom to it.
 */
package com.zentetia.android.ibex.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyItemSpacingDecorator;
import com.airbnb.epoxy.EpoxyModel;
import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.ui.epoxycommon.models.OfferModel;

public class OfferModelDividerDecorator extends EpoxyItemSpacingDecorator {

    int horizontalMargin;

    public OfferModelDividerDecorator(Context context) {
        horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.discovery_horizontal_padding);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        final int pos = parent.getChildAdapterPosition(view);
        // NO_POSITION comes back for a view that has no adapter position, such as one being
        // removed; such views and non-Epoxy adapters are skipped.
        if (pos != RecyclerView.NO_POSITION && (parent.getAdapter() instanceof EpoxyControllerAdapter)) {
            EpoxyModel<?> currentModel = ((EpoxyControllerAdapter) parent.getAdapter()).getModelAtPosition(pos);
            if (currentModel instanceof OfferModel) {
                super.getItemOffsets(outRect, view, parent, state);

                outRect.left = outRect.left == 0 ? horizontalMargin : outRect.left ;
                outRect.right = outRect.right == 0 ? horizontalMargin : outRect.right ;
                outRect.bottom = horizontalMargin;
            }
        }
    }
}
