/*
 * Returns 15 dp converted to pixels for this context's screen density.
 */
package com.zentetia.android.ibex.utils.ext

import android.content.Context
import com.norvera.android.utils.UnitUtils

fun Context.mapCirclePadding(): Int {
    val dp = 15
    return UnitUtils.dpToPx(dp, this)
}
