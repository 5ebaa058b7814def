/*
 * Bus event with no payload, so its type alone is the signal.
 */
package com.norvera.android.norvera.bus

import com.zentetia.android.ibex.bus.BusEvent

class AuthTokenInvalidEvent : BusEvent()
