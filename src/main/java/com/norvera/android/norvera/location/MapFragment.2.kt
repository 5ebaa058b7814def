package com.norvera.android.norvera.location

import android.content.Context
import com.norvera.android.utils.UnitUtils

/**
 * Gives 15dp in pixels, or 1 when there is no Context to convert with.
 */
fun Context?.mapCirclePadding(): Int {
    return if (this != null) {
        UnitUtils.dpToPx(15, this)
    } else {
        1
    }
}
