/*
 * Defines the fixed set of error screens as parcelable singletons, each with a title string
 * resource and an optional message resource. Only Unknown supplies a message.
 */
package com.zentetia.android.ibex.ui

import android.os.Parcelable
import androidx.annotation.StringRes
import com.garneLor.garneLor.R
import kotlinx.parcelize.Parcelize

sealed class ErrorMessageView(
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int? = null
) : Parcelable {

    @Parcelize
    object NetworkError : ErrorMessageView(R.string.error_noInternet_title)

    @Parcelize
    object Unavailable : ErrorMessageView(R.string.error_unavailable_title)

    @Parcelize
    object Unknown : ErrorMessageView(R.string.error_unknown_title, R.string.error_unknown_message)

}
