// Stand-in for the outside NorveRa SDK (not available): the event-upload environments; toString() is the base URL.
package com.norvera.android.sdk.api;

public enum EnvironmentEvents {

    PRODUCTION("https://events.example/"),
    STAGING("https://staging-events.example/"),
    /** Points at any other server; its URL is set by fromString/setCustom. */
    CUSTOM(null);

    private static String sCustomUrl = PRODUCTION.mUrl;

    private final String mUrl;

    EnvironmentEvents(String url) {
        mUrl = url;
    }

    public static void setCustom(String url) {
        sCustomUrl = (url == null || url.isEmpty()) ? PRODUCTION.mUrl : (url.endsWith("/") ? url : url + "/");
    }

    /** A known URL (or name) gives its constant; any other URL gives CUSTOM pointing at it; null gives PRODUCTION. */
    public static EnvironmentEvents fromString(String url) {
        if (url == null || url.isEmpty()) {
            return PRODUCTION;
        }
        for (EnvironmentEvents e : values()) {
            if (e != CUSTOM && (url.equals(e.mUrl) || url.equalsIgnoreCase(e.name()))) {
                return e;
            }
        }
        setCustom(url);
        return CUSTOM;
    }

    @Override
    public String toString() {
        return this == CUSTOM ? sCustomUrl : mUrl;
    }
}
