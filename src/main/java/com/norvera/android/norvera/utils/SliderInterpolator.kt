/*
 * Maps values to slider positions from 0 to 1 and back by piecewise linear interpolation. Each gap
 * between neighbouring stops gets an equal share of travel, so with 7 stops each gap spans one
 * sixth. The stops must be ascending. percentage and value clamp outside the stop range.
 */
package com.norvera.android.norvera.utils

import kotlin.math.floor

class SliderInterpolator(private val interpolationValues: FloatArray) {

    fun percentage(value: Float): Float {
        return interpolatedValueToPercentage(value)
    }

    fun value(percentage: Float): Float {
        return interpolatedPercentageToValue(percentage)
    }

    /**
     * Translates a value into a percentage via interpolation
     */
    private fun interpolatedValueToPercentage(pos: Float): Float {
        var startIdx = -1
        // Finds the last stop not above pos. With stops 0, 30, 150 and so on, 90 lands between 30
        // and 150 and gives 1/6 + 1/6 × 60/120 = 0.25. Values below the first stop give 0, and
        // values at or above the last stop give 1.
        for (i in interpolationValues.indices.reversed()) {
            if (interpolationValues[i] <= pos) {
                startIdx = i
                break
            }
        }

        if (startIdx == -1) return 0f
        if (startIdx == interpolationValues.size-1) return 1f

        val granularity: Float = if (interpolationValues.size > 1) 1f / (interpolationValues.size - 1) else 1f
        val p1 = startIdx * granularity
        val v1 = interpolationValues[startIdx]
        val p2 = (startIdx + 1) * granularity
        val v2 = interpolationValues[startIdx + 1]

        return interpolate(
            p1, p2,
            pos,
            v1, v2)
    }

    /**
     * Translates a percentage into a value via interpolation
     */
    private fun interpolatedPercentageToValue(pos: Float): Float {
        val domainVal = pos * (interpolationValues.size-1)
        val startIdx = floor(domainVal).toInt()

        if (startIdx >= interpolationValues.size-1)  {
            return interpolationValues.last()
        }

        // !(pos > 0) also catches NaN, whose floor converts to index 0, and returns the first
        // stop.
        if (startIdx < 0 || !(pos > 0)) {
            return interpolationValues.first()
        }

        return interpolate(
            interpolationValues[startIdx], interpolationValues[startIdx+1],
            domainVal - startIdx
        )
    }
}
