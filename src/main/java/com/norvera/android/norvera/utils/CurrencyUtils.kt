/*
 * Converts amounts with a fixed table of currency rates and builds rounded stops for a price
 * slider. currencySliderInterpolationValues scales a fixed set of base amounts by a rate from
 * getExchangeRate and rounds each to a readable step, giving stops for a SliderInterpolator.
 * convertCurrencyAmountToRoundedCurrency then rounds an amount picked on that slider to a step
 * that fits how fast values change near it.
 */
package com.norvera.android.norvera.utils

object CurrencyUtils {

    private const val gbp = "GBP" // british pounds
    private const val eur = "EUR" // euros
    private const val isk = "ISK" // icelandic króna
    private const val dkk = "DKK" // danish krone
    private const val nok = "NOK" // norwegian krone
    private const val sek = "SEK" // swedish krona
    private const val rub = "RUB" // russian rouble
    private const val chf = "CHF" // swiss franc
    private const val usd = "USD" // us dollar
    private const val cad = "CAD" // canadian dollar
    private const val pln = "PLN" // polish zloty
    private const val jpy = "JPY" // japanese yen
    private const val huf = "HUF" // hungarian forint
    private const val aud = "AUD" // australian dollar
    private const val czk = "CZK" // czech koruna
    private const val ron = "RON" // romanian leu
    private const val hkd = "HKD" // hong kong dollar
    private const val bgn = "BGN" // bulgarian lev
    private const val cny = "CNY" // chinese yuan
    private const val hrk = "HRK" // croatian kuna

    fun getExchangeRate(currencyCode: String): Float {
        return knownExchangeRates(currencyCode)
    }

    /**
     * Matching is exact and case-sensitive. DKK and any unlisted code both give 1, so multiplying
     * by the result leaves an amount unchanged.
     */
    private fun knownExchangeRates(currencyCode: String) = when(currencyCode) {
                gbp -> 0.120425f
                eur -> 0.134127f
                isk -> 20.4010f
                dkk -> 1f
                nok -> 1.45061f
                sek -> 1.408260f
                rub -> 10.514800f
                chf -> 0.143654f
                usd -> 0.151440f
                cad -> 0.205425f
                pln -> 0.595980f
                jpy -> 16.259900f
                huf -> 46.408900f
                aud -> 0.220280f
                czk -> 3.580080f
                ron -> 0.648385f
                hkd -> 1.173450f
                bgn -> 0.262330f
                cny -> 1.070940f
                hrk -> 1.014900f
                else -> 1f
            }

    fun currencySliderInterpolationValues(exchangeRate: Float): FloatArray {
        val baseLineValues = floatArrayOf(0f, 30f, 150f, 300f, 5000f, 10000f, 25000f)

        val arrayList = ArrayList<Float>(baseLineValues.size)
        baseLineValues.forEach {
            val convertedValue = it * exchangeRate
            // Branches are tested in order, so a boundary such as 10 or 30 takes the finer step,
            // and negative values fall to the 1000 step. With the EUR rate the base amounts become
            // 0, 4.02, 20.12, 40.24, 670.6, 1341.3 and 3353.2, which round to 0, 4, 20, 40, 700,
            // 1300 and 3000.
            val granularity = if (convertedValue >= 0 && convertedValue <= 10) {
                1f
            } else if (convertedValue >= 10 && convertedValue <= 30) {
                5f
            } else if (convertedValue >= 30 && convertedValue <= 200) {
                10f
            } else if (convertedValue >= 200 && convertedValue <= 2000) {
                100f
            } else {
                1000f
            }
            // Math.rint rounds halves to the even neighbour, so exactly 2.5 steps give 2 steps.
            val rounded = Math.rint(convertedValue / granularity) * granularity
            arrayList.add(rounded.toFloat())
        }
        return arrayList.toFloatArray()
    }

    fun convertCurrencyAmountToRoundedCurrency(value: Float, interpolator: SliderInterpolator): Pair<Float, Boolean> {
        // A percentage above 0.35 also passes the 0.15 test, so isLowEnd is true exactly when
        // lowEndRange1 is.
        val lowEndRange1 = value < 5f && interpolator.percentage(5f) > 0.15
        val lowEndRange2 = value < 5f && interpolator.percentage(5f) > 0.35
        val isLowEnd = lowEndRange1 || lowEndRange2

        // newVal is how far the value drops over the last 5 percent of slider travel below it.
        // With stops 0, 30, 150, 300, 5000, 10000, 25000 and value 103, the position is about
        // 0.268. Position 0.218 maps back to 67, so newVal is 36, the factor is 5, and 103 rounds
        // to 105. The flag is false because 5 sits at only 0.028 of travel.
        val newVal= value - interpolator.value((interpolator.percentage(value) - 0.05f))

        val factor = when {
            newVal >= 0 && newVal <= 1 -> if (lowEndRange2) 0.1f else 500f
            newVal >= 1 && newVal <= 2 -> if (lowEndRange1) 0.5f else 500f
            newVal >= 2 && newVal <= 25 -> 1f
            newVal >= 25 && newVal <= 70 -> 5f
            newVal >= 70 && newVal <= 200 -> 10f
            newVal >= 200 && newVal <= 1000 -> 20f
            newVal >= 1000 && newVal <= 2000 -> 50f
            newVal >= 2000 && newVal <= 20000 -> 100f
            else -> 500f
        }

        val rounded = Math.rint(value / factor).toFloat() * factor
        return Pair(rounded, isLowEnd && rounded < 5f)
    }
}
