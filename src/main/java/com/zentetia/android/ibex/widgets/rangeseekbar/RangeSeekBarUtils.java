package com.zentetia.android.ibex.widgets.rangeseekbar;

import android.content.Context;
import android.util.TypedValue;

public class RangeSeekBarUtils {

    /**
     * Pixels for dp on this display, rounded, e.g. 15dp is 30px at density 2.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
