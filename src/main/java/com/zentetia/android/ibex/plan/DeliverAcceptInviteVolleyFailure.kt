/*
 * Reports a Volley error's message, which may be null, as a failed acceptance without resuming SDK
 * sync.
 */
package com.zentetia.android.ibex.plan

import com.android.volley.VolleyError

fun deliverAcceptInviteVolleyFailure(
    response: (AcceptInviteResponse) -> Unit,
    error: VolleyError
) {
    response.invoke(AcceptInviteResponse.Failure(error.message))
}
