/*
 * Outcome of accepting an invite: success, or failure carrying a nullable message.
 */
package com.zentetia.android.ibex.plan

sealed class AcceptInviteResponse {
    object Success : AcceptInviteResponse()
    data class Failure(private val message: String?) : AcceptInviteResponse()
}
