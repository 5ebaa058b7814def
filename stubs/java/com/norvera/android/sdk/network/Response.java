// Stand-in for the outside NorveRa SDK (not available): the callback of a request.
package com.norvera.android.sdk.network;

public class Response {

    private Response() {
    }

    /** Called on the main thread with the result, or with null and the error. */
    public interface Listener<T> {
        void onComplete(T response, NorveRaError error);
    }
}
