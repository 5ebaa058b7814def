// Stand-in for the outside NorveRa SDK (not available): the API environments; toString() is the base URL.
package com.norvera.android.sdk.api;

public enum Environment {

    PRODUCTION("https://api.example/"),
    STAGING("https://staging-api.example/"),
    EDGE("https://edge-api.example/"),
    /** Points at any other server; its URL is set by fromString/setCustom. */
    CUSTOM(null);

    private static String sCustomUrl = PRODUCTION.mUrl;

    private final String mUrl;

    Environment(String url) {
        mUrl = url;
    }

    public static void setCustom(String url) {
        sCustomUrl = (url == null || url.isEmpty()) ? PRODUCTION.mUrl : (url.endsWith("/") ? url : url + "/");
    }

    /** A known URL (or name) gives its constant; any other URL gives CUSTOM pointing at it; null gives PRODUCTION. */
    public static Environment fromString(String url) {
        if (url == null || url.isEmpty()) {
            return PRODUCTION;
        }
        for (Environment e : values()) {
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
