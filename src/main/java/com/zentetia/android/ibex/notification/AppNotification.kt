package com.zentetia.android.ibex.notification

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import com.garneLor.garneLor.R

/**
 * The notification channels AppNotificationService posts to. Messages that name no channel go to
 * "catalogs".
 */
object AppNotification {

    private const val CATALOGS_CHANNEL_ID = "catalogs"

    /**
     * Channels exist only from API 26; NotificationManagerCompat skips the call below that.
     * Creating a channel that already exists only updates its name.
     */
    fun createNotificationChannels(context: Context) {
        NotificationManagerCompat.from(context).createNotificationChannel(
            NotificationChannelCompat.Builder(CATALOGS_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.catalogs))
                .build()
        )
    }

    fun cancelAllNotifications(context: Context) {
        NotificationManagerCompat.from(context).cancelAll()
    }
}
