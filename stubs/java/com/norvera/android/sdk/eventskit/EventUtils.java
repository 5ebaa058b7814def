// Stand-in for the outside NorveRa SDK (not available): helpers for analytics events.
package com.norvera.android.sdk.eventskit;

import android.content.Context;
import android.util.Base64;

import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.SgnLocation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class EventUtils {

    private EventUtils() {
    }

    /** A short token for data seen on this installation: the first 8 bytes of MD5(installationId + data), base64. */
    public static String generateViewToken(byte[] data, String installationId) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(installationId.getBytes(StandardCharsets.UTF_8));
            md.update(data);
            return Base64.encodeToString(Arrays.copyOf(md.digest(), 8), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds the SDK's location (rounded to about a kilometre) when one is set. */
    public static void addLocationInformation(Context context, AnonymousEvent event) {
        SgnLocation l = NorveRa.getInstance().getLocation();
        if (l.isSet()) {
            event.add("l.lat", Math.round(l.getLatitude() * 100) / 100.0);
            event.add("l.lng", Math.round(l.getLongitude() * 100) / 100.0);
            event.add("l.sensor", l.isSensor() ? 1 : 0);
        }
    }
}
