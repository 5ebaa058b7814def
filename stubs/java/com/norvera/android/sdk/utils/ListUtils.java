// Stand-in for the outside NorveRa SDK (not available): helpers for shopping-list items.
package com.norvera.android.sdk.utils;

import com.norvera.android.sdk.model.ShoppinglistItem;

import java.util.List;

public class ListUtils {

    private ListUtils() {
    }

    /** The latest modified time (epoch ms) of the items, 0 when there are none. */
    public static long getLargestTimeStamp(List<ShoppinglistItem> items) {
        long largest = 0;
        if (items != null) {
            for (ShoppinglistItem sli : items) {
                if (sli.getModified() != null && sli.getModified().getTime() > largest) {
                    largest = sli.getModified().getTime();
                }
            }
        }
        return largest;
    }
}
