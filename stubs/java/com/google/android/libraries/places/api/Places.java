// Stand-in for Places of the Google Places SDK (com.google.android.libraries.places), which is not
// in the build: Google's Places service can't be reached from here. It only remembers that it was
// initialised, and with which key.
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
}
