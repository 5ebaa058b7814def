// Stand-in for the outside NorveRa SDK (not available): decides which HTTP answers are redirects and where they lead.
package com.norvera.android.sdk.network.impl;

import com.norvera.android.sdk.log.SgnLog;
import com.norvera.android.sdk.network.Request;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class DefaultRedirectProtocol {

    public static final int MAX_REDIRECTS = 5;

    public boolean isRedirect(int statusCode) {
        return statusCode == HttpURLConnection.HTTP_MOVED_PERM || statusCode == HttpURLConnection.HTTP_MOVED_TEMP
                || statusCode == HttpURLConnection.HTTP_SEE_OTHER || statusCode == 307 || statusCode == 308;
    }

    public int getMaxRedirects() {
        return MAX_REDIRECTS;
    }

    /** The target of a Location header, relative to the URL that answered. */
    public URL getRedirectUrl(URL current, String location) throws MalformedURLException {
        return new URL(current, location);
    }

    /** Called after a request was redirected; the list holds the URLs that answered with a redirect, in order. */
    public void onRedirectComplete(Request<?> request, ArrayList<URL> previouslyVisited) {
        SgnLog.d("DefaultRedirectProtocol", "redirected " + previouslyVisited.size() + "x from " + previouslyVisited.get(0));
    }
}
