/*
 * Registers the device's push-messaging token with the backend through the shared TjekNetwork
 * request queue. A token already saved in the app settings is sent straight away; otherwise one is
 * fetched asynchronously from Firebase Messaging, saved to settings and then sent.
 */
package com.norvera.android.norvera.notification

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.norvera.android.norvera.App
import com.norvera.android.norvera.network.TjekNetwork
import com.norvera.android.norvera.network.requests.UpdateDeviceRequest

internal class DeviceUpdateListener(private val context: Context) {

    private val tjekNetwork = TjekNetwork.getInstance(context)

    fun updateDeviceToken() {
        val firebaseCloudMessagingRegistrationId = App.getInstance().settings.firebaseCloudMessagingRegistrationId
        // A null or empty saved token both trigger a fresh fetch.
        if (firebaseCloudMessagingRegistrationId == null || firebaseCloudMessagingRegistrationId.isEmpty()) {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener(object : OnCompleteListener<String> {
                    override fun onComplete(task: Task<String>) {
                        // On a failed task nothing is saved or sent, so a later call fetches
                        // again.
                        if(task.isSuccessful) {
                            val token = task.result
                            App.getInstance().settings.firebaseCloudMessagingRegistrationId = token
                            sendUpdateRequest(token)
                        }
                    }
                })
        } else {
            sendUpdateRequest(firebaseCloudMessagingRegistrationId)
        }
    }

    private fun sendUpdateRequest(token: String) {
        val request = UpdateDeviceRequest.updateMyDevice(context, token, null, null)
        tjekNetwork.addToRequestQueue(request)
    }
}
