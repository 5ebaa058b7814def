/*
 * Lists the three ways dealer fronts can be ordered, with lookups for the labels shown to the
 * user.
 */
package com.zentetia.android.ibex.utils;

import android.content.Context;

import com.garneLor.garneLor.R;

public enum DealerfrontsOrderBy {
    ALPHABETICAL,
    DISTANCE,
    DATE;

    /**
     * The array's order and length come from resources; nothing here ties them to the constant
     * order.
     */
    public static String[] getOrderCriteriaToDisplay(Context context) {
        return context.getResources().getStringArray(R.array.dealer_order_by_dialog_array);
    }

    public static String getCriteriaTitle(Context context, DealerfrontsOrderBy criteria) {
        // A null criteria throws a NullPointerException at the switch; the empty-string default is
        // only reached by a constant not listed.
        switch (criteria) {
            case ALPHABETICAL:
                return context.getString(R.string.alphabetical);
            case DISTANCE:
                return context.getString(R.string.nearest);
            case DATE:
                return context.getString(R.string.newest);
            default:
                return "";
        }
    }
}
