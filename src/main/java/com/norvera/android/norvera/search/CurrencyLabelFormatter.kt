package com.norvera.android.norvera.search

import com.norvera.android.norvera.utils.CurrencyUtils
import com.norvera.android.norvera.utils.SliderInterpolator
import com.norvera.android.norvera.widgets.rangeseekbar.RangeSeekBar
import java.text.NumberFormat
import java.util.Currency

/**
 * A label formatter which will format values as currency, and include the proper symbol.
 * Rounded amounts are shown with up to two decimals when needed, otherwise without decimals.
 */
class CurrencyLabelFormatter(
    currency: Currency,
    private val interpolator: SliderInterpolator
) : RangeSeekBar.IFormatValues {

    /**
     * One format instance is shared by both min and max labels. The currency sets the symbol, and
     * the default locale sets the layout.
     */
    private val format = NumberFormat.getCurrencyInstance().apply {
        setCurrency(currency)
        maximumFractionDigits = 0
    }

    override fun formatMax(value: Number) = formatMax(value.toFloat())
    override fun formatMin(value: Number) = formatMin(value.toFloat())

    fun formatMin(value: Float): String {
        val intercept = CurrencyUtils.convertCurrencyAmountToRoundedCurrency(interpolator.value(value), interpolator)
        // This is reset on every call because a previous label may have left two decimals on the
        // shared format.
        format.maximumFractionDigits = if (intercept.second) 2 else 0
        return format.format(intercept.first)
    }

    fun formatMax(value: Float): String {
        val intercept = CurrencyUtils.convertCurrencyAmountToRoundedCurrency(interpolator.value(value), interpolator)
        format.maximumFractionDigits = if (intercept.second) 2 else 0
        return format.format(intercept.first)
    }

}
