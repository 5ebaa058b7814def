/*
 * Result of a forced sync: the list's share token, or an error message.
 */
package com.zentetia.android.ibex.plan

sealed class ForceSyncResponse {
    data class Success(val shareToken: String): ForceSyncResponse()
    data class Failure(val message: String): ForceSyncResponse()
}
