// Stand-in for the outside NorveRa SDK (not available): sends a Request with the SDK's headers and maps failures to NorveRaError.
package com.norvera.android.sdk.network.impl;

import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.network.NetworkResponse;
import com.norvera.android.sdk.network.NorveRaError;
import com.norvera.android.sdk.network.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class NetworkImpl {

    private final HttpURLNetwork mHttp;

    public NetworkImpl(HttpURLNetwork http) {
        mHttp = http;
    }

    /** The answer of a 2xx/3xx status; a 4xx/5xx answer becomes the error of its JSON body, an I/O failure code 10200. */
    public NetworkResponse performRequest(NorveRa sdk, Request<?> request) throws NorveRaError {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("Accept", "application/json");
        headers.put("X-Api-Key", sdk.getApiKey());
        headers.put("X-Api-Secret", sdk.getApiSecret());
        String token = sdk.getAuthToken();
        if (token != null && !token.isEmpty()) {
            headers.put("X-Token", token);
        }
        headers.put("Accept-Language", Locale.getDefault().toLanguageTag());
        NetworkResponse response;
        try {
            response = mHttp.perform(request, request.buildUrl(sdk), headers);
        } catch (IOException e) {
            throw new NorveRaError(NorveRaError.NETWORK_ERROR, "Network error", String.valueOf(e.getMessage()));
        }
        if (response.statusCode >= 400) {
            JSONObject body = null;
            try {
                body = new JSONObject(response.getBodyAsString());
            } catch (JSONException e) {
                // not a JSON error body: the HTTP status stands for the code
            }
            throw NorveRaError.fromJSON(body, response.statusCode);
        }
        return response;
    }
}
