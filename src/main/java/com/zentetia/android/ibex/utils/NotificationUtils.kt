/*
 * Notification permission helpers: register notificationPermissionContract and launch it with
 * POST_NOTIFICATIONS through launchNotificationPermissionRequest. hasNotificationPermissions
 * reports whether notifications are enabled for the app, not the raw permission state.
 */
package com.zentetia.android.ibex.utils

import android.Manifest
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat

val notificationPermissionContract = ActivityResultContracts.RequestPermission()

fun launchNotificationPermissionRequest(notificationPermissionRequest: ActivityResultLauncher<String>) {
    notificationPermissionRequest.launch(Manifest.permission.POST_NOTIFICATIONS)
}

fun hasNotificationPermissions(context: Context): Boolean =
    NotificationManagerCompat.from(context).areNotificationsEnabled()
