/*
 * Builds locale strings from the system language reported by LanguageUtils. An empty language
 * falls back to English, and an empty country falls back to the country code stored in Settings.
 */
package com.zentetia.android.ibex.utils

import com.blankj.utilcode.util.LanguageUtils
import com.zentetia.android.ibex.utils.data.Settings
import java.util.Locale

fun llCC(settings: Settings): String {
    val systemLanguage = LanguageUtils.getSystemLanguage()
    val language = systemLanguage.language.ifEmpty { Locale.ENGLISH.language }
    val country = systemLanguage.country.ifEmpty { settings.getUserCountryCode() }
    // For example, a system language of sv with no country and a stored code of SE gives sv_SE.
    return String.format("%s_%s", language, country)
}

private fun currentLanguageIsSupported(): Boolean {
    val language = LanguageUtils.getSystemLanguage().language.ifEmpty { Locale.ENGLISH.language }
    return SupportedLanguages.values().any { it.code == language }
}

fun getSupportedLocale(): Locale {
    // When the language matches a SupportedLanguages code, this returns Locale.getDefault() itself
    // rather than the LanguageUtils value.
    return if (currentLanguageIsSupported()) {
        Locale.getDefault()
    } else {
        Locale.ENGLISH
    }
}
