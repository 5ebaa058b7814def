/*
 * Holds one generated drawable resource id, assigned in the static initializer.
 */
package com.norvera.android.sdk;

public final class R$drawable {
    public static final int sgn_pagedpubkit_hotspot_bg;

    public R$drawable() {
    }

    static {
        sgn_pagedpubkit_hotspot_bg = 2131231101;
    }
}
