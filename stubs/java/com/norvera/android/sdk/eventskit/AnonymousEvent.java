// Stand-in for the outside NorveRa SDK (not available): an analytics event without user identity, queued on the global EventTracker.
package com.norvera.android.sdk.eventskit;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

public class AnonymousEvent {

    public static final int VERSION = 2;

    private final JsonObject mJson = new JsonObject();

    public AnonymousEvent(int type) {
        mJson.addProperty("_v", VERSION);
        mJson.addProperty("_e", type);
        mJson.addProperty("_i", UUID.randomUUID().toString());
        mJson.addProperty("_t", System.currentTimeMillis() / 1000);
    }

    public AnonymousEvent add(String key, String value) {
        mJson.addProperty(key, value);
        return this;
    }

    public AnonymousEvent add(String key, Number value) {
        mJson.addProperty(key, value);
        return this;
    }

    public AnonymousEvent add(String key, JsonElement value) {
        mJson.add(key, value);
        return this;
    }

    public AnonymousEvent addViewToken(String viewToken) {
        return add("vt", viewToken);
    }

    public AnonymousEvent addOfferOpened(String offerId) {
        return add("of.id", offerId);
    }

    public AnonymousEvent addSearch(String query, String language) {
        add("sea.q", query);
        return add("sea.l", language);
    }

    public AnonymousEvent addIncitoOpened(String publicationId) {
        return add("ip.id", publicationId);
    }

    /** Queues this event for the next upload. */
    public void track() {
        EventTracker.globalTracker().track(this);
    }

    @Override
    public String toString() {
        return mJson.toString();
    }
}
