package com.norvera.android.norvera.bus

/**
 * Bus event with no payload; its type alone is the signal.
 */
class AuthTokenInvalidEvent : BusEvent()
