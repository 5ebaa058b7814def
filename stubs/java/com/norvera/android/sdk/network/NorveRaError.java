// Stand-in for the outside NorveRa SDK (not available): an API or network error (code, message, details).
package com.norvera.android.sdk.network;

import org.json.JSONObject;

public class NorveRaError extends Exception {

    /** Unknown error, e.g. an answer that could not be read. */
    public static final int UNKNOWN = 10000;
    /** No connection / I/O failure. */
    public static final int NETWORK_ERROR = 10200;

    private final int mCode;
    private final String mDetails;

    public NorveRaError(int code, String message, String details) {
        super(message);
        mCode = code;
        mDetails = details;
    }

    /** Reads the API's error body {"code","id","message","details"}; httpStatus is the code if the body has none. */
    public static NorveRaError fromJSON(JSONObject o, int httpStatus) {
        if (o == null) {
            return new NorveRaError(httpStatus, "HTTP " + httpStatus, null);
        }
        return new NorveRaError(o.optInt("code", httpStatus), o.optString("message", "HTTP " + httpStatus),
                o.isNull("details") ? null : o.optString("details"));
    }

    public int getCode() {
        return mCode;
    }

    public String getDetails() {
        return mDetails;
    }

    @Override
    public String toString() {
        return "NorveRaError[code=" + mCode + ", message=" + getMessage() + ", details=" + mDetails + "]";
    }
}
