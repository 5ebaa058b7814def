package com.zentetia.android.ibex.utils;

import com.norvera.android.sdk.network.Request;

public class ReqUtils {

    /**
     * Whether the request has finished or been canceled
     * @param request the request to check
     * @return true if non-null and finished or canceled, otherwise false
     */
    public static boolean isFinished(Request<?> request) {
        // Canceled counts as finished, so callers treat both end states alike.
        return request != null && (request.isFinished() || request.isCanceled());
    }

}
