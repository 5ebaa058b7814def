package com.zentetia.android.ibex.tracking

/**
 * The action string of an analytics event, e.g. "opened". It is sent as is, so changing one
 * changes the reported data.
 */
data class EventAction(val action: String)
