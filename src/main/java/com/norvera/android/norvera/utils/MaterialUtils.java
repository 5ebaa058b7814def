/*
 * Color and theme helpers: a translucent overlay that contrasts with a given material color, and a
 * night-mode check on the application configuration.
 */
package com.norvera.android.norvera.utils;

import android.content.res.Configuration;
import android.graphics.Color;

import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.materialcolorcreator.MaterialColorImpl;
import com.norvera.android.norvera.App;
import com.norvera.android.utils.ColorUtils;

public class MaterialUtils {

    public static MaterialColor getAlphaOverlayColor(MaterialColor mc) {
        int base = (mc.isDark() ? Color.WHITE : Color.BLACK);
        // Alpha 50 of 255, about 20 percent: white over dark colors, black over light ones.
        return new MaterialColorImpl(ColorUtils.setAlphaComponent(base, 50));
    }

    public static boolean isNightModeOn() {
        return ((App.getContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
    }

}
