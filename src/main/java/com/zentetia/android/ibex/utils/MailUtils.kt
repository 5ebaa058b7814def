/*
 * Builds email intents and the text appended to them. composeEmail wraps a mailto SENDTO intent in
 * a chooser, and getDeviceFooter produces a line with the device model, Android version, app name
 * plus a fixed version string, UI locale and the user's country code.
 */
@file:JvmName("MailUtils")

package com.zentetia.android.ibex.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.garneLor.garneLor.R
import com.zentetia.android.ibex.utils.data.Settings
import com.norvera.android.sdk.utils.Device

fun composeEmail(
    context: Context,
    addresses: Array<String>?,
    subject: String?,
    text: String?,
) {
    // The subject argument is added to the intent.
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:") // only email apps should handle this
        putExtra(Intent.EXTRA_EMAIL, addresses)
        putExtra(Intent.EXTRA_SUBJECT, subject)
        putExtra(Intent.EXTRA_TEXT, text)
    }
    context.startActivity(Intent.createChooser(intent, context.getString(R.string.email)))
}

fun getDeviceFooter(settings: Settings, context: Context): String {
    // The leading space and newline, followed by two more newlines, put the footer below any body
    // text. The items are then concatenated with no separator other than the listed commas.
    val sb = " \n"
    return sb.plus(
        listOf(
            "\n\n",
            Device.getModel(),
            ", ",
            "Android " + Device.getBuildVersion(),
            ", ",
            context.getString(R.string.app_name) + " 6.6.9",
            ", ",
            context.resources.configuration.locale,
            ", ",
            settings.getUserCountryCode()
        ).joinToString("")
    )
}

fun getCommonShareFooter(context: Context) =
    context.getString(R.string.share_footer, context.getString(R.string.app_name))
