/*
 * Labels a radius RangeSeekBar: the upper thumb shows the interpolated radius formatted with
 * stringOfRadius, and the lower thumb shows nothing.
 */
package com.zentetia.android.ibex.search

import com.zentetia.android.ibex.utils.formatRadius
import com.zentetia.android.ibex.utils.SliderInterpolator
import com.zentetia.android.ibex.widgets.rangeseekbar.RangeSeekBar

class RadiusLabelFormatter(private val sliderInterpolator: SliderInterpolator, private var stringOfRadius: String) :
    RangeSeekBar.IFormatValues {

    override fun formatMax(number: Number) = formatMax(number.toFloat())

    override fun formatMin(number: Number) = formatMin(number.toFloat())

    /**
     * Both the Number and Float overloads end here, mapping the slider position through the
     * interpolator.
     */
    fun formatMax(f: Float): String {
        return formatRadius(sliderInterpolator.value(f), stringOfRadius)
    }

    fun formatMin(f: Float): String {
        // The lower bound has no label
        return ""
    }
}
