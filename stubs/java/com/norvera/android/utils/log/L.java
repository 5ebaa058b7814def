// Stand-in for the outside NorveRa utils library (not available): the utils' log, forwarded to a settable Logger.
package com.norvera.android.utils.log;

public class L {

    private static volatile Logger sLogger;

    private L() {
    }

    public static void setLogger(Logger logger) {
        sLogger = logger;
    }

    public static void d(String tag, String message) {
        Logger l = sLogger;
        if (l != null) l.d(tag, message);
    }

    public static void i(String tag, String message) {
        Logger l = sLogger;
        if (l != null) l.i(tag, message);
    }

    public static void e(String tag, String message, Throwable t) {
        Logger l = sLogger;
        if (l != null) l.e(tag, message, t);
    }
}
