/*
 * Holds two generated animation resource ids as final constants, assigned in the static
 * initializer.
 */
package com.norvera.android.sdk;

public final class R$anim {
    public static final int sgn_pagedpubkit_hotspot_in;
    public static final int sgn_pagedpubkit_hotspot_out;

    public R$anim() {
    }

    static {
        sgn_pagedpubkit_hotspot_in = 2130772022;
        sgn_pagedpubkit_hotspot_out = 2130772023;
    }
}
