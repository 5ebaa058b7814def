/*
 * Three request states; only Success carries a result, of any type.
 */
package com.zentetia.android.ibex.network

sealed class APIRequestStatus {
    object InProgress : APIRequestStatus()
    data class Success<T>(val result: T) : APIRequestStatus()
    object Failure : APIRequestStatus()
}
