/*
 * Maps an APIError body to ErrorType.API and any other body to ErrorType.NETWORK.
 */
@file:JvmName("APIErrorKt")

package com.zentetia.android.ibex.network.retrofit

import com.zentetia.android.ibex.network.ErrorType
import okhttp3.ResponseBody

fun getErrorType(body: ResponseBody): ErrorType = when (body) {
    is APIError -> ErrorType.API
    else -> ErrorType.NETWORK
}
