/*
 * Receives Firebase Cloud Messaging callbacks: a refreshed token is saved to Settings, and each
 * message with a notification part is shown as a system notification. When that part has an image
 * URL, the image is fetched through the AppNetwork request queue first; success shows a
 * big-picture notification and failure falls back to a plain one. sendNotification builds and
 * posts the notification, taking its tap action from createContentIntent, which opens MainActivity
 * with the message data as extras.
 */
package com.zentetia.android.ibex.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.widget.ImageView

import androidx.core.app.NotificationCompat

import com.android.volley.toolbox.ImageRequest
import com.garneLor.garneLor.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zentetia.android.ibex.MainActivity
import com.zentetia.android.ibex.network.AppNetwork
import com.zentetia.android.ibex.utils.data.Settings

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AppNotificationService : Hilt_AppNotificationService() {

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var network: AppNetwork

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        settings.setFirebaseCloudMessagingRegistrationId(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages have no notification part and are dropped here.
        val notification = remoteMessage.notification ?: return
        if (notification.imageUrl != null) {
            // Width and height of 0 ask Volley for the image unscaled; the trailing lambda is the
            // error listener, so a failed download still posts the notification without a picture.
            network.addToRequestQueue(ImageRequest(notification.imageUrl.toString(),
                { response -> sendNotification(notification, remoteMessage.data, response) }, 0, 0,
                ImageView.ScaleType.CENTER_CROP, Bitmap.Config.ARGB_8888) { sendNotification(notification, remoteMessage.data) })
        } else {
            sendNotification(notification, remoteMessage.data)
        }
    }

    private fun sendNotification(notification: RemoteMessage.Notification, data: Map<String, String>,
                                 image: Bitmap? = null) {
        // Without a channel id in the message the "catalogs" channel is used; on Android 8 and
        // later a notification is only shown if a channel with that id exists.
        NotificationCompat.Builder(this, notification.channelId ?: "catalogs")
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(resources.getColor(R.color.color_brand))
            .setContentTitle(notification.title ?: "")
            .setContentText(notification.body ?: "")
            .setAutoCancel(true)
            .setContentIntent(createContentIntent(data, notification.clickAction ?: Intent.ACTION_MAIN))
            .also {
                // Passing null to bigLargeIcon hides the large icon when expanded, so the picture
                // is not shown twice.
                if (image != null) {
                    it.setLargeIcon(image)
                        .setStyle(NotificationCompat.BigPictureStyle()
                            .bigPicture(image)
                            .bigLargeIcon(null as Bitmap?))
                }
            }
            .also {
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The id is the current millisecond time cut to Int, so each message gets its own
                // notification rather than replacing the last; two in the same millisecond would
                // share an id.
                notificationManager.notify(System.currentTimeMillis().toInt(), it.build())
            }
    }

    private fun createContentIntent(params: Map<String, String>, action: String): PendingIntent {
        val intent = Intent(this, MainActivity::class.java).apply {
            this.action = action
            // With both flags, an existing MainActivity on top receives the intent instead of a
            // new copy being stacked.
            addFlags(FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP)
        }
        // Each data entry becomes a String extra under the same key; an empty map adds none.
        if (params.isNotEmpty()) {
            val bundle = Bundle()
            params.keys.forEach {
                bundle.putString(it, params[it])
            }
            intent.putExtras(bundle)
        }
        // FLAG_IMMUTABLE exists only from API 23; ONE_SHOT lets the intent fire once.
        val mutabilityFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }

        // The time-based request code keeps each notification's PendingIntent, and its extras,
        // distinct from earlier ones.
        return PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, mutabilityFlags)
    }
}
