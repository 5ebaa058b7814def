/*
 * Sets an item's width in an Epoxy grid to either the full row or a single span.
 */
package com.zentetia.android.ibex.utils;

import com.airbnb.epoxy.EpoxyModel;

public class NumItemsInGridRow implements EpoxyModel.SpanSizeOverrideCallback {
    private final boolean fullRow;

    public NumItemsInGridRow(boolean fullRow) {
        this.fullRow = fullRow;

    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // With 3 spans per row, a full-row item takes 3 and any other item takes 1.
        return fullRow ? totalSpanCount : 1;
    }
}
