// Stand-in for the outside NorveRa utils library (not available): a log sink.
package com.norvera.android.utils.log;

public interface Logger {
    void v(String tag, String message);

    void d(String tag, String message);

    void i(String tag, String message);

    void w(String tag, String message, Throwable t);

    void e(String tag, String message, Throwable t);
}
