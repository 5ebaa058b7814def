/*
 * Holds two generated layout resource ids as final constants, assigned in the static initializer.
 */
package com.norvera.android.sdk;

public final class R$layout {
    public static final int norvera_sdk_pagedpublication;
    public static final int norvera_sdk_pagedpublication_error;

    public R$layout() {
    }

    static {
        norvera_sdk_pagedpublication = 2131493100;
        norvera_sdk_pagedpublication_error = 2131493101;
    }
}
