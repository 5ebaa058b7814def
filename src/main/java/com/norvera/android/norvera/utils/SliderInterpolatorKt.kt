/*
 * Linear interpolation helpers: one blends p1 to p2 by fraction t, and the other maps pos from
 * curPos to aimPos onto p1 to p2.
 */
@file:JvmName("SliderInterpolatorKt")

package com.norvera.android.norvera.utils

internal fun interpolate(
    p1: Float,
    p2: Float,
    t: Float
) = p1 + (p2 - p1) * t

internal fun interpolate(p1: Float, p2: Float,
                         pos: Float, curPos: Float, aimPos: Float): Float {
    val deltaPos = aimPos - curPos
    if (deltaPos == 0f) return p1 // avoid division by zero
    return p1 + (p2 - p1) / deltaPos * (pos - curPos)
}
