/*
 * Hole shapes; each holds a mutable RectF, empty by default, that is set in place later.
 */
package com.zentetia.android.ibex.widgets.onboardoverlay

import android.graphics.RectF

sealed class HoleType{
    data class Rectangle(val rectF: RectF = RectF()) : HoleType()
    data class RoundRectangle(val cornerRadius: Float, val rectF: RectF = RectF()) : HoleType()
}
