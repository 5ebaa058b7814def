/*
 * Computes a grid span count from a dimension resource and the layout manager's current size. It
 * lowers the count until it divides a request limit. It falls back to a default when the resource
 * is missing or not positive.
 */
package com.zentetia.android.ibex.utils.recyclerview;

import android.content.Context;
import android.content.res.Resources;

import androidx.recyclerview.widget.LinearLayoutManager;

public class RecyclerViewUtils {

    public static int spanSizeFromDimen(LinearLayoutManager llm, Context context, int resourceId, int defaultSpanSize, int requestLimit) {
        try {
            // A missing id, including 0, throws Resources.NotFoundException and leads to the
            // default.
            int resourceWidth = (int) context.getResources().getDimension(resourceId);
            if (resourceWidth > 0) {
                int available = 0;
                int padding = 0;
                if (llm.getOrientation() == LinearLayoutManager.VERTICAL) {
                    available = llm.getWidth() - llm.getPaddingRight();
                    padding = llm.getPaddingLeft();
                } else {
                    available = llm.getHeight() - llm.getPaddingTop();
                    padding = llm.getPaddingBottom();
                }
                // Both paddings along the measured axis are subtracted. For example, width 1000,
                // paddings 20 and 20 and resource 300 give 960 / 300 = 3.
                int spanSize = Math.max(1, (available - padding) / resourceWidth);
                // The purpose of this loop is to ensure, that when hitting the bottom there isn't 'empty' spots in the last row.
                while (requestLimit % spanSize != 0 && spanSize < requestLimit) {
                    spanSize--;
                }
                return spanSize;
            }
        } catch (Resources.NotFoundException e) {
        }
        return defaultSpanSize;
    }

}
