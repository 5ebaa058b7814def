/*
 * Builds language-country tags and https links, all on one host chosen from the user's country
 * setting. Each URL method starts a Uri.Builder with the same scheme and host and then appends
 * fixed and caller-given path segments, so changing host moves every link at once.
 */
package com.norvera.android.norvera.utils

import android.content.Context
import android.net.Uri
import android.os.Build

import com.norvera.android.norvera.App

import java.util.Locale

object LocaleUtils {

    /**
     * Read once when the object is first used, so a later country change does not move the host. A
     * null or unlisted country gives garnelor.dk.
     */
    private val host = App.getInstance().settings.userCountryCode?.run {
        when (this) {
            "DK" -> "garnelor.dk"
            "PL" -> "egazetka.pl"
            "NO" -> "garnelor.no"
            "SE" -> "ereklamblad.se"
            else -> "garnelor.dk"
        }
    } ?: "garnelor.dk"

    /**
     * @return preferred language-country combination.
     *         Use [Locale.getDefault] if you need just the locale (only)
     */
    fun llCC(ctx: Context): String {
        // From API 24 the configuration holds a list of locales, and the first entry is the
        // preferred one. Older versions expose a single locale.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ctx.resources.configuration.locales[0]
        } else {
            ctx.resources.configuration.locale
        }

        // An empty language falls back to English and an empty country to the stored user country.
        // A device language of da with no region and a stored NO gives da_NO.
        val language = if(locale.language.isEmpty()) Locale.ENGLISH.language else locale.language
        val country = if(locale.country.isEmpty()) App.getInstance().settings.userCountryCode else locale.country

        return String.format("%s_%s", language, country)
    }

    fun getShoppinglistPublicUrl(userId: String, shoppinglistId: String): String {
        // appendPath percent-encodes each argument as one segment, so a slash inside userId or
        // shoppinglistId stays within that segment and adds no level.
        val uri = Uri.Builder()
            .scheme("https")
            .authority(host)
            .appendPath("lists")
            .appendPath(userId)
            .appendPath(shoppinglistId)
                .build()
        return uri.toString()
    }

    fun getOfferShareUrl(offerId: String?): String {
        val uri = Uri.Builder()
            .scheme("https")
            .authority(host)
            .appendPath("offers")
            .appendPath(offerId)
            .build()
        return uri.toString()
    }

    fun getPublicationShareUrl(type: String, publicationId: String): String {
        val uri = Uri.Builder()
            .scheme("https")
            .authority(host)
            .appendPath("publications")
            .appendPath(type)
            .appendPath(publicationId)
            .build()
        return uri.toString()
    }

    fun getShareAcceptUrl(): String {
        val uri = Uri.Builder()
                .scheme("https")
                .authority(host)
                .appendPath("n")
                .appendPath("lists")
                .appendPath("shares")
                .appendPath("add")
                .appendPath("accept")
                .build()
        return uri.toString()
    }

    fun getPrivacyUrl(): String {
        val uri = Uri.Builder()
                .scheme("https")
                .authority(host)
                .appendPath("privacy")
                .build()
        return uri.toString()
    }
}
