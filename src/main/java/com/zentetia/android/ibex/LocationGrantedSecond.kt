/*
 * Callback that forwards each invocation to the activity's locationGranted handler.
 */
package com.zentetia.android.ibex

internal class LocationGrantedSecond(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.locationGranted()
    }
}
