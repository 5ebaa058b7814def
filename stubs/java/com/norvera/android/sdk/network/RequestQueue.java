// Stand-in for the outside NorveRa SDK (not available): runs requests on background threads and delivers their callbacks on the main thread.
package com.norvera.android.sdk.network;

import android.os.Handler;
import android.os.Looper;

import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.network.impl.NetworkImpl;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {

    private static final int THREADS = 4;

    private final NorveRa mSdk;
    private final NetworkImpl mNetwork;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<Request<?>> mCurrent = new ArrayList<>();
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(THREADS, r -> {
        Thread t = new Thread(r, "NorveRa-network");
        t.setDaemon(true);
        return t;
    });

    public RequestQueue(NorveRa sdk, NetworkImpl network) {
        mSdk = sdk;
        mNetwork = network;
    }

    public <T> Request<T> add(final Request<T> request) {
        request.setRequestQueue(this);
        synchronized (mCurrent) {
            mCurrent.add(request);
        }
        mExecutor.execute(() -> {
            T result = null;
            NorveRaError error = null;
            if (!request.isCanceled()) {
                try {
                    result = performSync(request);
                } catch (NorveRaError e) {
                    error = e;
                }
            }
            final T r = result;
            final NorveRaError e = error;
            mMainHandler.post(() -> {
                synchronized (mCurrent) {
                    mCurrent.remove(request);
                }
                if (!request.isCanceled()) {
                    request.deliverResponse(r, e);
                }
                request.markFinished();
            });
        });
        return request;
    }

    /** Runs a request on the calling thread (not the main thread) and returns its parsed result. */
    public <T> T performSync(Request<T> request) throws NorveRaError {
        request.setRequestQueue(this);
        NetworkResponse response = mNetwork.performRequest(mSdk, request);
        try {
            return request.parseResponse(response.getBodyAsString());
        } catch (JSONException e) {
            throw new NorveRaError(NorveRaError.UNKNOWN, "Unreadable answer", e.getMessage());
        }
    }

    /** Cancels the queued and running requests with this tag and returns how many they were. */
    public int cancelAll(Object tag) {
        int count = 0;
        synchronized (mCurrent) {
            for (Request<?> r : mCurrent) {
                if (tag != null && tag.equals(r.getTag()) && !r.isCanceled()) {
                    r.cancel();
                    count++;
                }
            }
        }
        return count;
    }
}
