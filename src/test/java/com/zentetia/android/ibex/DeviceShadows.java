/*
 * Makes the Robolectric device look as if Google Play services were installed and working, through
 * shadows that take the place of the Play services and Play Core entry points. The location client
 * is a dynamic proxy that answers by method name and reads the static location each time it is
 * called. A test can therefore reassign that field before the app asks for a fix, and the app sees
 * the new place. The settings client and the review manager need no setup from a test.
 */
package com.zentetia.android.ibex;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;

import java.lang.reflect.Proxy;
import java.util.Collections;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device the tests run on: it has Google Play services, its fused location provider reports
 * {@link #location} (central Copenhagen unless a test sets another), and the Play Store's in-app review
 * service answers as Play Core's own FakeReviewManager does. Robolectric has none of these, so these
 * shadows stand in for the device's, as robolectric.properties registers them.
 */
public final class DeviceShadows {

    /**
     * Public and mutable on purpose: the proxy's handler reads this field on every call and does
     * not capture it, so assigning a new fix changes later answers even from a client that was
     * created earlier.
     */
    public static Location location = at(55.6761, 12.5683);

    /**
     * Builds a fix from the "fused" provider with 10 m accuracy, stamped with the current
     * wall-clock time so that its age counts from the moment it is built.
     */
    public static Location at(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * Both overloads report success whatever the context or the minimum version asked for, so any
     * availability check the app makes passes.
     */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }

        @Implementation
        public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(LocationServices.class)
    public static class FusedLocation {
        @Implementation
        public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            // Dispatch goes by method name only, so every overload that shares a name gets the
            // same answer.
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        // Both ignore their arguments, such as a priority or a cancellation token,
                        // and return an already completed task holding the fix the field holds at
                        // that moment.
                        case "getLastLocation":
                        case "getCurrentLocation":
                            return Tasks.forResult(location);
                        case "requestLocationUpdates":
                            // Each callback argument gets exactly one result, and further updates
                            // never follow. Posting to the main looper means delivery happens only
                            // when the test advances that looper, after this call has returned.
                            for (Object arg : args) {
                                if (arg instanceof LocationCallback) {
                                    LocationCallback callback = (LocationCallback) arg;
                                    new Handler(Looper.getMainLooper()).post(() ->
                                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
                                }
                            }
                            return Tasks.forResult(null);
                        // The handler must return a boxed int or boolean for these two methods. If
                        // they fell through to the default case, the returned Task could not be
                        // unboxed and the call would throw a ClassCastException, so identity
                        // semantics are given here instead.
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        // Every other call gets a completed task with a null result, which suits
                        // methods such as removeLocationUpdates that return a Task.
                        default:
                            return Tasks.forResult(null);
                    }
                });
        }

        @Implementation
        public static SettingsClient getSettingsClient(Context context) {
            // Every settings call completes at once with a null result, whatever request it
            // carries.
            return (SettingsClient) Proxy.newProxyInstance(SettingsClient.class.getClassLoader(),
                new Class<?>[] {SettingsClient.class}, (proxy, method, args) -> Tasks.forResult(null));
        }
    }

    @Implements(ReviewManagerFactory.class)
    public static class PlayStoreReview {
        /**
         * Play Core's testing fake answers review requests and launches by itself, without the
         * Play Store.
         */
        @Implementation
        public static ReviewManager create(Context context) {
            return new FakeReviewManager(context);
        }
    }
}
