/*
 * Lists the three ways dealer fronts can be sorted and gives the screen title for each, reading
 * texts through the application context. The option labels shown to the user come from a string
 * array resource, not from the constants.
 */
package com.norvera.android.norvera.utils;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.App;

public enum DealerfrontsOrderBy {
    ALPHABETICAL, DISTANCE, DATE;
      
    public static String[] getOrderCriteriaToDisplay() {
        return App.getContext().getResources().getStringArray(R.array.dealer_order_by_dialog_array);
    }

    public static String getCriteriaTitle(DealerfrontsOrderBy criteria) {
        switch (criteria) {
            case ALPHABETICAL:
                return App.getContext().getString(R.string.catalogs);
            case DISTANCE:
                return App.getContext().getString(R.string.nearest_catalogs);
            case DATE:
                return App.getContext().getString(R.string.newest_catalogs);
            default:
                // None of the three current constants reaches this branch.
                return "";
        }
    }
    
}
