@file:JvmName("CurrencyUtils")

package com.zentetia.android.ibex.utils

import com.blankj.utilcode.util.LanguageUtils
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.Pair

/**
 * The country picks the currency; the language only completes the Locale. Currency.getInstance
 * throws for a country it has no currency for.
 */
fun getCurrencyForCountry(countryCode: String): Currency =
    Currency.getInstance(Locale(LanguageUtils.getSystemLanguage().language, countryCode))

/**
 * Fixed exchange rates relative to Danish Kroner (DKK).
 */
private fun knownExchangeRates(currencyCode: String): Float = when (currencyCode) {
    "AUD" -> 0.22028f
    "BGN" -> 0.26233f
    "CAD" -> 0.205425f
    "CHF" -> 0.143654f
    "CNY" -> 1.07094f
    "CZK" -> 3.58008f
    "DKK" -> 1.0f
    "EUR" -> 0.134127f
    "GBP" -> 0.120425f
    "HKD" -> 1.17345f
    "HRK" -> 1.0149f
    "HUF" -> 46.4089f
    "ISK" -> 20.401f
    "JPY" -> 16.2599f
    "NOK" -> 1.45061f
    "PLN" -> 0.59598f
    "RON" -> 0.648385f
    "RUB" -> 10.5148f
    "SEK" -> 1.40826f
    "USD" -> 0.15144f
    else -> 1.0f
}

/**
 * Codes missing from the table get 1.0, so amounts in them are treated as DKK.
 */
fun getExchangeRate(currencyCode: String): Float = knownExchangeRates(currencyCode)

/**
 * Given the exchange rate of the current currency, returns a list of suitable,
 * rounded slider interpolation steps.
 */
fun currencySliderInterpolationValues(exchangeRate: Float): FloatArray =
    floatArrayOf(0f, 30f, 150f, 300f, 5000f, 10000f, 25000f).map {
        // Example: SEK rate 1.40826 turns 300 into 422.478, which falls in 200..2000 and rounds to
        // 400.
        val value = it * exchangeRate
        // Ranges share their ends and the first match wins, so exactly 10 uses precision 1.
        val precision = when (value) {
            in 0f..10f -> 1f
            in 10f..30f -> 5f
            in 30f..200f -> 10f
            in 200f..2000f -> 100f
            else -> 1000f
        }
        // rint rounds halves to even: 2.5 at precision 1 gives 2, not 3.
        Math.rint((value / precision).toDouble()).toFloat() * precision
    }.toFloatArray()


/**
 * Rounds the value to a precision suited to its slider interval. The second value tells
 * whether the rounded value should be treated as zero.
 */

fun convertCurrencyAmountToRoundedCurrency(
    value: Float,
    interpolator: SliderInterpolator
): Pair<Float, Boolean> {
    val usingLowestTwoSliderIntervals: Boolean
    val usingLowestSliderInterval: Boolean
    // Finer precisions are only possible below 5. If 5 sits past 35% of the slider, 0.1 is
    // allowed; past 15%, 0.5.
    if (value < 5f) {
        // Check for lowest two intervals.
        val indicatorPlacement = interpolator.percentage(5f)
        usingLowestSliderInterval = indicatorPlacement > 0.35
        usingLowestTwoSliderIntervals = indicatorPlacement > 0.15
    } else {
        usingLowestSliderInterval = false
        usingLowestTwoSliderIntervals = false
    }
    // Take the value and shift left one slider interval to get an adequate precision for rounding
    val roundValue = value - interpolator.value(
        interpolator.percentage(value) - 0.05f
    )

    // roundValue is the amount the last 5% of slider travel below value spans, so precision grows
    // with the slider's local scale.
    val precision = when (roundValue) {
        in 0f..1f -> {
            if (usingLowestSliderInterval) {
                0.1f
            } else {
                // Without the finer intervals, a small step rounds to 500, so small values become
                // 0 or 500.
                500f
            }
        }
        in 1f..2f -> {
            if (usingLowestTwoSliderIntervals) {
                0.5f
            } else {
                500f
            }
        }
        in 2f..25f -> 1f
        in 25f..70f -> 5f
        in 70f..200f -> 10f
        in 200f..1000f -> 20f
        in 1000f..2000f -> 50f
        in 2000f..20000f -> 100f
        else -> {
            500f
        }
    }

    val roundedValue = Math.rint((value / precision).toDouble()).toFloat() * precision
    // Can only be true for inputs below 5, because the flag is false otherwise.
    val assumeRoundedToZero =
        usingLowestTwoSliderIntervals && roundedValue < 5f
    return Pair(roundedValue, assumeRoundedToZero)
}
/**
 * Formats the value as a price in the currency of the given country, or in the currency
 * of the supported locale when no country code is given.
 */
fun formatPrice(value: Float, countryCode: String): String {
    // An empty country code falls back to the currency of getSupportedLocale().
    val currency = if (countryCode.isNotEmpty()) {
        getCurrencyForCountry(countryCode)
    } else {
        Currency.getInstance(getSupportedLocale())
    }

    // Separators and symbol placement follow the default locale; only the currency is replaced.
    val formatter = NumberFormat.getCurrencyInstance()

    formatter.currency = currency
    return formatter.format(value)
}
