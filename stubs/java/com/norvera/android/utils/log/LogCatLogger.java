// Stand-in for the outside NorveRa utils library (not available): a Logger writing to logcat from a minimum android.util.Log level.
package com.norvera.android.utils.log;

import android.util.Log;

public class LogCatLogger implements Logger {

    private final int mMinLevel;

    /** @param minLevel lowest android.util.Log level written, e.g. Log.WARN (5) or Log.VERBOSE (2) */
    public LogCatLogger(int minLevel) {
        mMinLevel = minLevel;
    }

    @Override
    public void v(String tag, String message) {
        if (mMinLevel <= Log.VERBOSE) Log.v(tag, String.valueOf(message));
    }

    @Override
    public void d(String tag, String message) {
        if (mMinLevel <= Log.DEBUG) Log.d(tag, String.valueOf(message));
    }

    @Override
    public void i(String tag, String message) {
        if (mMinLevel <= Log.INFO) Log.i(tag, String.valueOf(message));
    }

    @Override
    public void w(String tag, String message, Throwable t) {
        if (mMinLevel <= Log.WARN) Log.w(tag, String.valueOf(message), t);
    }

    @Override
    public void e(String tag, String message, Throwable t) {
        if (mMinLevel <= Log.ERROR) Log.e(tag, String.valueOf(message), t);
    }
}
