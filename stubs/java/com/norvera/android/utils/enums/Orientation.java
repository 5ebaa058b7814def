// Stand-in for the outside NorveRa utils library (not available): the screen orientation.
package com.norvera.android.utils.enums;

import android.content.Context;
import android.content.res.Configuration;

public enum Orientation {
    PORTRAIT, LANDSCAPE;

    public static Orientation fromContext(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? LANDSCAPE : PORTRAIT;
    }

    public boolean isPortrait() {
        return this == PORTRAIT;
    }

    public boolean isLandscape() {
        return this == LANDSCAPE;
    }
}
