// Stand-in for Firebase Cloud Messaging's message: built from the extras a push arrives with, the
// notification part under the "gcm.notification." keys and the rest as data.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Sorts each extra of the push either into the notification bundle, with the "gcm.notification."
 * prefix cut off, or into the data map, skipping "google." keys and "from". When no notification
 * keys are present, getNotification gives null.
 */
public class RemoteMessage {

    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        Bundle notificationExtras = new Bundle();
        for (String key : extras.keySet()) {
            String value = extras.getString(key);
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                notificationExtras.putString(key.substring(NOTIFICATION_PREFIX.length()), value);
            } else if (!key.startsWith("google.") && !key.equals("from")) {
                data.put(key, value);
            }
        }
        notification = notificationExtras.isEmpty() ? null : new Notification(notificationExtras);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final Bundle extras;

        Notification(Bundle extras) {
            this.extras = extras;
        }

        public String getTitle() {
            return extras.getString("title");
        }

        public String getBody() {
            return extras.getString("body");
        }

        public Uri getImageUrl() {
            String image = extras.getString("image");
            return image == null ? null : Uri.parse(image);
        }

        public String getChannelId() {
            return extras.getString("android_channel_id");
        }

        public String getClickAction() {
            return extras.getString("click_action");
        }
    }
}
