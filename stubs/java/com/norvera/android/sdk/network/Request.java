// Stand-in for the outside NorveRa SDK (not available): a request to the API, run by the RequestQueue; callbacks on the main thread.
package com.norvera.android.sdk.network;

import android.net.Uri;

import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.SgnLocation;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Request<T> {

    public interface Method {
        int GET = 0;
        int POST = 1;
        int PUT = 2;
        int DELETE = 3;
    }

    public static final String PARAM_OFFSET = "offset";
    public static final String PARAM_LIMIT = "limit";
    public static final String PARAM_ORDER_BY = "order_by";
    public static final int DEFAULT_LIMIT = 24;

    private final int mMethod;
    private final String mUrl;
    private final Response.Listener<T> mListener;
    private final Map<String, String> mParameters = new LinkedHashMap<>();
    private Object mTag;
    private boolean mIgnoreCache = false;
    private boolean mUseLocation = true;
    private boolean mExcludeRadius = false;
    private volatile boolean mCanceled = false;
    private volatile boolean mFinished = false;
    private RequestQueue mRequestQueue;

    protected Request(int method, String url, Response.Listener<T> listener) {
        mMethod = method;
        mUrl = url;
        mListener = listener;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public Request<T> setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public Object getTag() {
        return mTag;
    }

    /** The query parameters; callers may change them until the request is added. */
    public Map<String, String> getParameters() {
        return mParameters;
    }

    public boolean getIgnoreCache() {
        return mIgnoreCache;
    }

    /** This stand-in keeps no cache, so every request goes to the network. */
    public Request<T> setIgnoreCache(boolean ignoreCache) {
        mIgnoreCache = ignoreCache;
        return this;
    }

    public boolean getUseLocation() {
        return mUseLocation;
    }

    /** Whether the SDK's location is sent as r_lat, r_lng, r_sensor and r_radius. */
    public Request<T> setUseLocation(boolean useLocation) {
        mUseLocation = useLocation;
        return this;
    }

    public boolean getExcludeRadius() {
        return mExcludeRadius;
    }

    /** Leaves r_radius out of the location parameters. */
    public Request<T> setExcludeRadius(boolean excludeRadius) {
        mExcludeRadius = excludeRadius;
        return this;
    }

    public String[] getOrderBy() {
        String order = mParameters.get(PARAM_ORDER_BY);
        return order == null ? null : order.split(",");
    }

    /** Sort keys, a leading "-" meaning descending; null or empty removes the order. */
    public Request<T> setOrderBy(String[] order) {
        if (order == null || order.length == 0) {
            mParameters.remove(PARAM_ORDER_BY);
        } else {
            mParameters.put(PARAM_ORDER_BY, join(order));
        }
        return this;
    }

    /** One sort key or a comma list of them. */
    public Request<T> setOrderBy(String order) {
        return setOrderBy(order == null || order.isEmpty() ? null : new String[]{order});
    }

    public Request<T> setOffset(int offset) {
        mParameters.put(PARAM_OFFSET, String.valueOf(offset));
        return this;
    }

    public int getOffset() {
        String offset = mParameters.get(PARAM_OFFSET);
        return offset == null ? 0 : Integer.parseInt(offset);
    }

    public Request<T> setLimit(int limit) {
        mParameters.put(PARAM_LIMIT, String.valueOf(limit));
        return this;
    }

    /** The page size; the API's default when none is set. */
    public int getLimit() {
        String limit = mParameters.get(PARAM_LIMIT);
        return limit == null ? DEFAULT_LIMIT : Integer.parseInt(limit);
    }

    /** Sends the ids as one comma list under the given parameter. */
    public Request<T> setIds(String param, Collection<String> ids) {
        if (ids == null || ids.isEmpty()) {
            mParameters.remove(param);
        } else {
            mParameters.put(param, join(ids.toArray(new String[0])));
        }
        return this;
    }

    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public boolean isFinished() {
        return mFinished;
    }

    void markFinished() {
        mFinished = true;
    }

    void setRequestQueue(RequestQueue queue) {
        mRequestQueue = queue;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    /** The body sent with POST/PUT, or null. */
    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    /** The full URL: the path resolved against the environment, the parameters and, if wanted, the location. */
    public String buildUrl(NorveRa sdk) {
        String url = mUrl;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            String base = sdk.getEnvironment().toString();
            url = base + (url.startsWith("/") ? url.substring(1) : url);
        }
        Uri.Builder b = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> e : mParameters.entrySet()) {
            if (e.getValue() != null) {
                b.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        SgnLocation l = sdk.getLocation();
        if (mUseLocation && l.isSet()) {
            b.appendQueryParameter("r_lat", String.valueOf(l.getLatitude()));
            b.appendQueryParameter("r_lng", String.valueOf(l.getLongitude()));
            b.appendQueryParameter("r_sensor", String.valueOf(l.isSensor()));
            if (!mExcludeRadius) {
                b.appendQueryParameter("r_radius", String.valueOf(l.getRadius()));
            }
        }
        return b.build().toString();
    }

    /** Turns the answer's text into the result; runs off the main thread. */
    protected abstract T parseResponse(String body) throws JSONException, NorveRaError;

    /** Hands the result (or the error) to the listener; runs on the main thread. */
    protected void deliverResponse(T response, NorveRaError error) {
        if (mListener != null) {
            mListener.onComplete(response, error);
        }
    }

    protected static byte[] utf8(String s) {
        return s == null ? null : s.getBytes(StandardCharsets.UTF_8);
    }

    private static String join(String[] parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (sb.length() > 0) sb.append(',');
            sb.append(p);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + mUrl + " " + mParameters + "]";
    }
}
