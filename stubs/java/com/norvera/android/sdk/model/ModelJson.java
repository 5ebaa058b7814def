// Stand-in for the outside NorveRa SDK (not available): JSON helpers shared by the models (API v2 shapes).
package com.norvera.android.sdk.model;

import android.graphics.Color;
import android.os.Parcel;

import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.materialcolorcreator.MaterialColorImpl;
import com.norvera.android.utils.DateUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;
import java.util.Locale;

final class ModelJson {

    private ModelJson() {
    }

    /** The string at key, or null when absent or JSON null. */
    static String string(JSONObject o, String key) {
        return o == null || o.isNull(key) ? null : o.optString(key, null);
    }

    static Date date(JSONObject o, String key) {
        String s = string(o, key);
        return s == null ? null : DateUtils.parse(s);
    }

    static Double number(JSONObject o, String key) {
        if (o == null || o.isNull(key)) {
            return null;
        }
        double d = o.optDouble(key);
        return Double.isNaN(d) ? null : d;
    }

    /** A colour written as hex without '#', e.g. "d0021b". */
    static MaterialColor color(JSONObject o, String key) {
        String s = string(o, key);
        if (s == null || s.isEmpty()) {
            return null;
        }
        try {
            return new MaterialColorImpl(Color.parseColor(s.startsWith("#") ? s : "#" + s));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String colorString(MaterialColor c) {
        return c == null ? null : String.format(Locale.US, "%06x", c.getValue() & 0xFFFFFF);
    }

    /** Puts the value, writing JSON null for null. */
    static void put(JSONObject o, String key, Object value) throws JSONException {
        o.put(key, value == null ? JSONObject.NULL : value);
    }

    static void putDate(JSONObject o, String key, Date d) throws JSONException {
        put(o, key, d == null ? null : DateUtils.format(d, false));
    }

    static void writeJSON(Parcel dest, JSONObject o) {
        dest.writeString(o.toString());
    }

    static JSONObject readJSON(Parcel in) {
        try {
            return new JSONObject(in.readString());
        } catch (JSONException e) {
            throw new IllegalStateException("corrupt parcel", e);
        }
    }
}
