/*
 * Formats labels for a RangeSeekBar radius slider. The max label maps the slider position through
 * the SliderInterpolator, and MapUtils.formatRadius formats the result. The min label is always
 * empty. The Number overloads convert to Float and delegate.
 */
package com.norvera.android.norvera.search

import com.norvera.android.norvera.utils.MapUtils
import com.norvera.android.norvera.utils.SliderInterpolator
import com.norvera.android.norvera.widgets.rangeseekbar.RangeSeekBar

internal class RadiusLabelFormatter(private val sliderInterpolator: SliderInterpolator) : RangeSeekBar.IFormatValues {
    override fun formatMax(value: Number): String {
        return formatMax(value.toFloat())
    }

    override fun formatMin(value: Number): String {
        return formatMin(value.toFloat())
    }

    fun formatMax(value: Float): String {
        return MapUtils.formatRadius(sliderInterpolator.value(value))
    }

    fun formatMin(value: Float): String {
        return ""
    }
}
