// Stand-in for the outside NorveRa SDK (not available): the listener of the SDK's model-loading requests.
package com.norvera.android.sdk.requests;

import com.norvera.android.sdk.network.NorveRaError;

import java.util.List;

public final class LoaderRequest {

    private LoaderRequest() {
    }

    /**
     * Called on the main thread. On success result is non-null and errors is empty (never null);
     * on failure result is null and errors holds the error(s).
     */
    public interface Listener<T> {
        void onRequestComplete(T result, List<NorveRaError> errors);

        void onRequestIntermediate(T result, List<NorveRaError> errors);
    }
}
