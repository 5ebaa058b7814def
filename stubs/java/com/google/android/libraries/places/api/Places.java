// Stand-in for Places of the Google Places SDK (com.google.android.libraries.places), which is not
// in the build: Google's Places service can't be reached from here. It remembers the key it was
// initialised with, which the stand-in place search sends with its geocoding requests.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private static String sApiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        sApiKey = apiKey;
    }

    public static synchronized boolean isInitialized() {
        return sApiKey != null;
    }

    /** The stand-in's own: the key given to {@link #initialize}. */
    public static synchronized String getApiKey() {
        return sApiKey;
    }
}
