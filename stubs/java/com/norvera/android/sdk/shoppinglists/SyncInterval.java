// Stand-in for the outside SDK (com.norvera.android.sdk.shoppinglists): how often the shopping-list sync runs.
package com.norvera.android.sdk.shoppinglists;

public enum SyncInterval {
    PAUSED(-1),
    MEDIUM(20000),
    FAST(6000);

    private final long mDelayMillis;

    SyncInterval(long delayMillis) {
        mDelayMillis = delayMillis;
    }

    /** Milliseconds between two sync rounds; negative for PAUSED. */
    public long getDelayMillis() {
        return mDelayMillis;
    }
}
