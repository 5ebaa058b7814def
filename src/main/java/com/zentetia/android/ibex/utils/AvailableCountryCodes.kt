/*
 * Country codes the app treats as available: SE, NO and DK.
 */
package com.zentetia.android.ibex.utils

enum class AvailableCountryCodes(val code: String) {
    Sweden("SE"),
    Norway("NO"),
    Denmark("DK")
}
