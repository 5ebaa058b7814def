// Stand-in for the outside NorveRa SDK (not available): queues events and uploads them to <events environment>/sync.
package com.norvera.android.sdk.eventskit;

import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.log.SgnLog;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.network.Request;
import com.norvera.android.sdk.network.impl.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class EventTracker {

    private static final String TAG = "EventTracker";

    private static final EventTracker GLOBAL = new EventTracker();

    private final List<AnonymousEvent> mQueue = new ArrayList<>();

    public static EventTracker globalTracker() {
        return GLOBAL;
    }

    public void track(AnonymousEvent event) {
        synchronized (mQueue) {
            mQueue.add(event);
        }
    }

    /** Sends every queued event in one POST; on failure the events are dropped. */
    public void flush() {
        JSONArray events = new JSONArray();
        synchronized (mQueue) {
            if (mQueue.isEmpty()) {
                return;
            }
            try {
                for (AnonymousEvent e : mQueue) {
                    events.put(new JSONObject(e.toString()));
                }
            } catch (JSONException ex) {
                SgnLog.e(TAG, "unreadable event", ex);
            }
            mQueue.clear();
        }
        JSONObject body = new JSONObject();
        try {
            body.put("events", events);
        } catch (JSONException ex) {
            return;
        }
        final int count = events.length();
        NorveRa sdk = NorveRa.getInstance();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, sdk.getEventEnvironment() + "sync", body,
                (JSONObject response, NorveRaError error) -> {
                    if (error != null) {
                        SgnLog.w(TAG, "dropped " + count + " events: " + error);
                    }
                });
        request.setUseLocation(false);
        sdk.add(request);
    }
}
