// Stand-in for the outside NorveRa SDK (not available): reads models out of a composite API JSON object and counts what it read.
package com.norvera.android.sdk.utils;

import com.norvera.android.sdk.log.SgnLog;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Dealer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class SgnJson {

    private final JSONObject mJson;
    private final Stats mStats = new Stats();

    public SgnJson(JSONObject json) {
        mJson = json == null ? new JSONObject() : json;
    }

    public JSONObject getPayload() {
        mStats.read("payload");
        return mJson.optJSONObject("payload");
    }

    /** The "catalogs" array as models, or null when absent. */
    public List<Catalog> getCatalogList() {
        mStats.read("catalogs");
        JSONArray a = mJson.optJSONArray("catalogs");
        return a == null ? null : Catalog.fromJSON(a);
    }

    public Dealer getDealer() {
        mStats.read("dealer");
        return Dealer.fromJSON(mJson.optJSONObject("dealer"));
    }

    public Stats getStats() {
        return mStats;
    }

    /** Which keys of the object were read and which were left unread. */
    public class Stats {

        private final Set<String> mRead = new TreeSet<>();

        void read(String key) {
            mRead.add(key);
        }

        public Set<String> getUnreadKeys() {
            Set<String> unread = new TreeSet<>();
            Iterator<String> keys = mJson.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                if (!mRead.contains(k)) {
                    unread.add(k);
                }
            }
            return unread;
        }

        public void log(String tag) {
            SgnLog.d(tag, "SgnJson read " + mRead + ", unread " + getUnreadKeys());
        }
    }
}
