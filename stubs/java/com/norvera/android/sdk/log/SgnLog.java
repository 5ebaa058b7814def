// Stand-in for the outside NorveRa SDK (not available): the SDK's log, forwarded to a settable Logger.
package com.norvera.android.sdk.log;

import com.norvera.android.utils.log.Logger;

public class SgnLog {

    private static volatile Logger sLogger;

    private SgnLog() {
    }

    public static void setLogger(Logger logger) {
        sLogger = logger;
    }

    public static void v(String tag, String message) {
        Logger l = sLogger;
        if (l != null) l.v(tag, message);
    }

    public static void d(String tag, String message) {
        Logger l = sLogger;
        if (l != null) l.d(tag, message);
    }

    public static void i(String tag, String message) {
        Logger l = sLogger;
        if (l != null) l.i(tag, message);
    }

    public static void w(String tag, String message) {
        Logger l = sLogger;
        if (l != null) l.w(tag, message, null);
    }

    public static void e(String tag, String message) {
        Logger l = sLogger;
        if (l != null) l.e(tag, message, null);
    }

    public static void e(String tag, String message, Throwable t) {
        Logger l = sLogger;
        if (l != null) l.e(tag, message, t);
    }
}
