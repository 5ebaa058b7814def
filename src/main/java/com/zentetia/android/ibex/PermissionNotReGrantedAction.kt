/*
 * Callback that forwards each invocation to the location manager's permissionNotReGranted.
 */
package com.zentetia.android.ibex

internal class PermissionNotReGrantedAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.appLocationManager.permissionNotReGranted()
    }
}
