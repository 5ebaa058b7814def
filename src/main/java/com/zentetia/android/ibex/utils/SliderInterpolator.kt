/*
 * Maps between a slider position in 0..1 and a value on a piecewise-linear scale. The array's
 * breakpoints are spaced evenly along the slider. value() turns a position into a value and
 * percentage() does the reverse; both rely on the array being ascending.
 */
package com.zentetia.android.ibex.utils

import kotlin.math.floor

private fun interpolate(a: Float, b: Float, f: Float): Float {
    return a + (b - a) * f
}

// Maps valueInB from the range [minB, maxB] onto the range [minA, maxA]
private fun interpolate(minA: Float, maxA: Float, valueInB: Float, minB: Float, maxB: Float): Float {
    val rangeB = maxB - minB
    // Equal adjacent breakpoints would otherwise make the division produce an infinite or NaN
    // result.
    if (rangeB == 0f) return minA
    return minA + (maxA - minA) / rangeB * (valueInB - minB)
}

class SliderInterpolator(private val interpolationValues: FloatArray) {
    fun percentage(value: Float) = interpolatedValueToPercentage(value)

    fun value(percentage: Float) = interpolatedPercentageToValue(percentage)

    private fun interpolatedValueToPercentage(value: Float): Float {
        // Finds the last breakpoint not above value; a value below the first gives 0 and one at or
        // above the last gives 1. Example with [0, 10, 100]: 55 gives index 1 and step 0.5, so the
        // result is 0.5 + 0.5 × 45/90 = 0.75.
        val index = interpolationValues.indexOfLast { it <= value }
        if (index == -1) return 0f
        if (index == interpolationValues.size - 1) return 1f
        val stepPercentage = if (interpolationValues.size > 1) 1f / (interpolationValues.size - 1) else 1f
        return interpolate(
            minA = index * stepPercentage,
            maxA = (index + 1) * stepPercentage,
            minB = interpolationValues[index],
            maxB = interpolationValues[index + 1],
            valueInB = value
        )
    }

    private fun interpolatedPercentageToValue(percentage: Float): Float {
        // Example with [0, 10, 100]: 0.75 gives exactIndex 1.5, so the result is halfway between
        // 10 and 100, which is 55.
        val exactIndex = (interpolationValues.size - 1) * percentage
        val baseIndex = floor(exactIndex).toInt()
        val fractionalRemainder = exactIndex - baseIndex
        if (baseIndex >= interpolationValues.size - 1) return interpolationValues.last()
        // Positions at or below 0, and NaN (which fails the > 0 test), return the first
        // breakpoint.
        if (baseIndex < 0 || !(percentage > 0)) return interpolationValues.first()
        return interpolate(
            a = interpolationValues[baseIndex],
            b = interpolationValues[baseIndex + 1],
            f = fractionalRemainder
        )
    }
}
