// Stand-in for the outside NorveRa SDK (not available): a paged list request (offset, limit 24, order_by, types) whose JSON array is parsed into models off the main thread.
package com.norvera.android.sdk.requests;

import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.network.Request;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class ModelListRequest<T> extends Request<JSONArray> {

    public static final String PARAM_TYPES = "types";

    private final LoaderRequest.Listener<T> mLoaderListener;
    private volatile T mResult;

    public ModelListRequest(String url, LoaderRequest.Listener<T> listener) {
        super(Method.GET, url, null);
        mLoaderListener = listener;
        setOffset(0);
        setLimit(DEFAULT_LIMIT);
    }

    /** Turns the answer's array into the result; runs off the main thread. */
    public abstract T parse(JSONArray array);

    /** Further work on the parsed result before delivery; runs off the main thread. */
    protected void onParsed(T result) throws NorveRaError {
    }

    @Override
    protected JSONArray parseResponse(String body) throws JSONException, NorveRaError {
        JSONArray array = new JSONArray(body);
        T result = parse(array);
        onParsed(result);
        mResult = result;
        return array;
    }

    @Override
    protected void deliverResponse(JSONArray response, NorveRaError error) {
        if (mLoaderListener == null) {
            return;
        }
        if (error == null) {
            mLoaderListener.onRequestComplete(mResult, new ArrayList<>());
        } else {
            mLoaderListener.onRequestComplete(null, new ArrayList<>(Collections.singletonList(error)));
        }
    }

    public List<String> getPublicationType() {
        String types = getParameters().get(PARAM_TYPES);
        return types == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(types.split(",")));
    }

    /** Publication types to list (the wire values of Catalog.PublicationType), sent as "types". */
    public ModelListRequest<T> setPublicationType(List<String> types) {
        if (types == null || types.isEmpty()) {
            getParameters().remove(PARAM_TYPES);
        } else {
            getParameters().put(PARAM_TYPES, String.join(",", types));
        }
        return this;
    }

    public ModelListRequest<T> setPublicationType(String[] types) {
        return setPublicationType(types == null ? null : Arrays.asList(types));
    }
}
