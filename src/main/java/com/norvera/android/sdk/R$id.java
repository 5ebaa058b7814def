/*
 * Holds five generated integer view ids as final constants, each assigned exactly once in the
 * static initializer.
 */
package com.norvera.android.sdk;

public final class R$id {
    public static final int circulareProgressBar;
    public static final int error;
    public static final int loader;
    public static final int message;
    public static final int verso;

    public R$id() {
    }

    static {
        circulareProgressBar = 2131296509;
        error = 2131296648;
        loader = 2131296825;
        message = 2131296880;
        verso = 2131297376;
    }
}
