/*
 * Maps each ErrorType to the ErrorMessageView the retry error screen shows. The when has no else
 * branch, so every case is named.
 */
@file:JvmName("ErrorFragmentWithRetryKt")

package com.zentetia.android.ibex.ui

import com.zentetia.android.ibex.network.ErrorType

fun ErrorType.getErrorMessageView(): ErrorMessageView {
    return when (this) {
        ErrorType.API -> ErrorMessageView.Unavailable
        ErrorType.NETWORK -> ErrorMessageView.NetworkError
        ErrorType.UNKNOWN -> ErrorMessageView.Unknown
    }
}
