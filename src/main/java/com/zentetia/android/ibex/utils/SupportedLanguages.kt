/*
 * Language codes matched against the system language to decide whether the default locale is used.
 */
package com.zentetia.android.ibex.utils

enum class SupportedLanguages(val code: String) {
    Swedish("sv"),
    NorwegianB("nb"),
    Norwegian("no"),
    Danish("da"),
    Ukrainian("uk"),
    English("en"),
}
