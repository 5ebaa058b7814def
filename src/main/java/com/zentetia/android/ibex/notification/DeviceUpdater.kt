/*
 * Gets the current Firebase Cloud Messaging token, stores it in Settings and registers it with the
 * backend. updateDeviceToken enables auto-init and asks for the token asynchronously; on success
 * sendUpdateRequest calls UpdateDeviceApi on an IO coroutine, unless an earlier call succeeded or
 * TokenManager.xToken is empty.
 */
package com.zentetia.android.ibex.notification

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.zentetia.android.ibex.network.TokenManager
import com.zentetia.android.ibex.network.retrofit.APIService
import com.zentetia.android.ibex.network.retrofit.UpdateDeviceApi
import com.zentetia.android.ibex.utils.Tools
import com.zentetia.android.ibex.utils.data.Settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceUpdater(
    val settings: Settings,
    val apiService: APIService ) {

    /**
     * Set only by the success listener, so a failed or skipped call leaves it false and a later
     * updateDeviceToken retries.
     */
    internal var deviceTokenSuccessfullyUpdated = false

    fun updateDeviceToken() {
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task: Task<String> ->
                if (task.isSuccessful) {
                    val token = task.result
                    settings.setFirebaseCloudMessagingRegistrationId(token)
                    sendUpdateRequest(token)
                }
            }
    }

    private fun sendUpdateRequest(token: String) {
        if (deviceTokenSuccessfullyUpdated) return

        if (TokenManager.xToken.isEmpty()) return

        Tools.log("DeviceUpdater", "updating token device")

        // A fresh scope per call, bound to no lifecycle.
        CoroutineScope(Dispatchers.IO).launch {
            UpdateDeviceApi.updateMyDevice(
                apiService,
                settings,
                token,
                listener = {
                    //Device Token updated
                    deviceTokenSuccessfullyUpdated = true
                },
                null)
        }
    }
}
