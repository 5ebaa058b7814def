/*
 * Bus event whose only payload is a user id string.
 */
package com.norvera.android.norvera.bus

import com.zentetia.android.ibex.bus.BusEvent

class AnonymousUserCreated(val userId: String) : BusEvent()
