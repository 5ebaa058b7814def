package com.norvera.android.norvera.bus

/**
 * Bus event carrying the id of the created anonymous user.
 */
class AnonymousUserCreated(val userId: String) : BusEvent()
