// Stand-in for the outside NorveRa utils library (not available): unit conversions.
package com.norvera.android.utils;

import android.content.Context;
import android.util.TypedValue;

public class UnitUtils {

    private UnitUtils() {
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
