/*
 * Turns slider positions into currency labels for a RangeSeekBar: the interpolator maps a position
 * to an amount, which is rounded and then formatted in the given currency.
 */
package com.zentetia.android.ibex.search

import com.zentetia.android.ibex.utils.convertCurrencyAmountToRoundedCurrency
import com.zentetia.android.ibex.utils.SliderInterpolator
import com.zentetia.android.ibex.widgets.rangeseekbar.RangeSeekBar
import java.text.NumberFormat
import java.util.Currency

class CurrencyLabelFormatter(
    currency: Currency,
    private val interpolator: SliderInterpolator
) : RangeSeekBar.IFormatValues {

    private val format = NumberFormat.getCurrencyInstance().also {
        it.currency = currency
        it.maximumFractionDigits = 0
    }

    override fun formatMin(number: Number) = formatMin(number.toFloat())

    override fun formatMax(number: Number) = formatMax(number.toFloat())

    fun formatMin(f: Float): String {
        val (amount, hasDecimals) = convertCurrencyAmountToRoundedCurrency(interpolator.value(f), interpolator)
        // The shared NumberFormat is reconfigured on every call, showing two fraction digits only
        // when the rounded amount has decimals, so the zero set at construction is only a starting
        // value.
        format.maximumFractionDigits = if (hasDecimals) 2 else 0
        return format.format(amount)
    }

    fun formatMax(f: Float): String {
        val (amount, hasDecimals) = convertCurrencyAmountToRoundedCurrency(interpolator.value(f), interpolator)
        format.maximumFractionDigits = if (hasDecimals) 2 else 0
        return format.format(amount)
    }
}
