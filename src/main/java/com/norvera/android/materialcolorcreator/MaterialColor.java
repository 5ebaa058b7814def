/*
 * Contract for a color value that can derive shades of itself, pick readable text colors to draw
 * over it, and be parcelled.
 */
package com.norvera.android.materialcolorcreator;

import android.os.Parcelable;

public interface MaterialColor extends Parcelable {
    MaterialColor getColor(Shade shade);

    int getValue();
    int getPrimaryText();
    int getSecondaryText();
    int getDisabledText();
    
    boolean isVeryBright();
    boolean isLight();
    boolean isDark();
}
