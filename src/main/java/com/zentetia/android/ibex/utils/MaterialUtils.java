/*
 * Color helpers built on the MaterialColor type: a translucent overlay, a night-mode check and the
 * default publication color.
 */
package com.zentetia.android.ibex.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;

import com.garneLor.garneLor.R;
import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.materialcolorcreator.MaterialColorImpl;
import com.norvera.android.utils.ColorUtils;

public class MaterialUtils {

    public static MaterialColor getAlphaOverlayColor(MaterialColor color) {
        // Alpha 50 out of 255 (about 20%) is used, with white over dark colors and black over
        // light ones, so the overlay contrasts with the base.
        return new MaterialColorImpl(ColorUtils.setAlphaComponent(color.isDark() ? Color.WHITE : Color.BLACK, 50));
    }

    public static boolean isNightModeOn() {
        // Resources.getSystem() reflects the device-wide configuration, not any night-mode setting
        // applied to this app or activity alone.
        int currentNightMode = Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static MaterialColor getDefaultPublicationColors(Resources resources) {
        return new MaterialColorImpl(resources.getColor(R.color.publication_bg));
    }
}
