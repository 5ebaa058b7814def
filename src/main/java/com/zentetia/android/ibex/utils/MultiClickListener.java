/*
 * Counts clicks in a time window that starts at the first click, reports each click as
 * intermediate, and calls onClick once the required count is reached. A delayed reset ends the
 * series when the window runs out. Reaching the count also resets at once.
 */
package com.zentetia.android.ibex.utils;

import android.os.Handler;
import android.view.View;

public class MultiClickListener implements View.OnClickListener {
    private final OnMultiClickListener mListener;
    private final Handler mHandler;
    private int mClicksPerformed = 0;
    private int mDuration;
    private int mClicksRequired;
    private Runnable mRun;

    public interface OnMultiClickListener {
        void onIntermediateClick(View v, int clicksPerformed);

        void onClick(View v);
    }

    public MultiClickListener(int durationInMilis, int clicksRequired, OnMultiClickListener listener) {
        mDuration = durationInMilis;
        mClicksRequired = clicksRequired;
        mListener = listener;
        // The Handler binds to the looper of the thread that constructs it, so construction must
        // happen on a looper thread such as the main thread.
        mHandler = new Handler();
    }

    @Override
    public void onClick(View v) {
        // Only the first click of a series schedules the timeout, so later clicks don't extend the
        // window.
        if (mRun == null) {
            mRun = new Runnable() {
                @Override
                public void run() {
                    reset();
                }
            };
            mHandler.postDelayed(mRun, mDuration);
        }

        mClicksPerformed++;
        mListener.onIntermediateClick(v, mClicksPerformed);
        // Example with 3 required and 1000 ms: clicks at 0, 300 and 600 ms report 1, 2 and 3 as
        // intermediate, then the third fires onClick; if the third click came after 1000 ms, the
        // count would have reset and restart at 1.
        if (mClicksPerformed == mClicksRequired) {
            // Resetting before the callback cancels the pending timeout and lets the next click
            // begin a new series.
            reset();
            mListener.onClick(v);
        }
    }

    public void reset() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRun);
        }
        mRun = null;
        mClicksPerformed = 0;
    }
}
