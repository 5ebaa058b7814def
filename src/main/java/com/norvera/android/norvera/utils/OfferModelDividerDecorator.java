/*
 * An item decoration for an Epoxy-backed RecyclerView that spaces only OfferModel rows. It takes
 * the offsets computed by EpoxyItemSpacingDecorator and replaces any zero left or right offset
 * with the horizontal padding. It then sets the bottom offset to that same padding. Other rows,
 * views with no adapter position and adapters that aren't EpoxyControllerAdapter leave outRect
 * untouched.
 */
package com.norvera.android.norvera.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyItemSpacingDecorator;
import com.garneLor.garneLor.R;
import com.norvera.android.norvera.discovery.models.OfferModel;

public class OfferModelDividerDecorator extends EpoxyItemSpacingDecorator {

    /**
     * Pixel size of the discovery horizontal padding, read once when the decorator is built.
     */
    int horizontalMargin;

    public OfferModelDividerDecorator(Context context) {
        horizontalMargin = context.getResources().getDimensionPixelSize(R.dimen.discovery_horizontal_padding);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, is skipped because
        // getModelAtPosition needs a valid index.
        if(pos != RecyclerView.NO_POSITION && parent.getAdapter() instanceof EpoxyControllerAdapter) {
            EpoxyControllerAdapter adapter = (EpoxyControllerAdapter) parent.getAdapter();
            if (adapter.getModelAtPosition(pos) instanceof OfferModel) {
                super.getItemOffsets(outRect, view, parent, state);
                // where the default offset is zero, use horizontalMargin instead
                outRect.left = outRect.left == 0 ? horizontalMargin : outRect.left;
                outRect.right = outRect.right == 0 ? horizontalMargin : outRect.right;
                outRect.bottom = horizontalMargin;
            }
        }
    }
}
