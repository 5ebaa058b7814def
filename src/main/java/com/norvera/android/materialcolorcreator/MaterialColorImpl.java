/*
 * Wraps one packed ARGB int and derives Material-style shades from it by shifting hue, saturation
 * and value, with shade 500 left unchanged. getColor passes the stored color to getModifiedColor,
 * which runs the three static curve helpers in turn and returns a new instance. Text colors depend
 * on luminance thresholds, and equality, hashing and parcelling all use the single int.
 */
package com.norvera.android.materialcolorcreator;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvera.android.utils.ColorUtils;

public class MaterialColorImpl implements MaterialColor {

    private final int mColor;

    public MaterialColorImpl() {
        this(0xff000000);
    }

    public MaterialColorImpl(int color) {
        mColor = color;
    }

    public MaterialColorImpl(MaterialColor mc) {
        this(mc.getValue());
    }

    /**
     * Only shades above 500 rotate the hue. It moves linearly from the base at 500 to
     * 1.003*h-0.016 at 900, where h is hue/360. For example, hue 180 at shade 900 gives
     * 0.4855*360, about 174.8.
     */
    public static float getModifiedHue(float hue, Shade shade) {
        if (shade.getValue() > 500) {
            float base = hue / 360;
            float x = (1.003f*base) - .016f;
            base = (x - base) / (900 - 500) * (shade.getValue() - 500) + base;
            return base * 360;
        }
        return hue;
    }

    public static float getModifiedSaturation(float saturation, Shade shade) {
        if (shade.getValue() == 500) {
            return saturation;
        }
        float start;
        // Lighter shades interpolate from a floor of max(0.136*s-0.025, 0) at shade 50 up to s at
        // 500. For example, s=0.5 gives 0.043 at shade 50 and about 0.094 at shade 100.
        if (shade.getValue() < 500) {
            start = 0.136f * saturation;
            start = start - 0.025f;
            start = Math.max(start, 0);
            return (saturation - start) / (500 - 50) * (shade.getValue() - 50) + start;
        } else {
            // Darker shades move toward min(-1.019*s²+2.283*s-0.281, 1) and reach it at 900. For
            // s=0.5 the target is about 0.606.
            return (Math.min(-1.019f * (saturation * saturation) + (2.283f*saturation) - .281f,1) - saturation) / (900 - 500) * (shade.getValue() - 500) + saturation;
        }
    }

    /**
     * Percentages are indexed by shade/100 and clamped to 0..9. Index 5 is 0, so shade 500 is
     * neutral. Fractional indexes interpolate between neighbours, so shade 50 gives 0.88.
     */
    private static float[] mValuePercentConversion = new float[]{1.06f,.7f,.5f,.3f,.15f,0f,-.1f,-.25f,-.42f,-.59f};
    public static float getModifiedValue(float value, Shade shade) {
        if (shade.getValue() == 500) {
            return value;
        }
        // determine the lightness % to apply
        float percIndex = (float)shade.getValue() / 100;
        int lowInt = (int)Math.floor(percIndex);
        int highInt = (int)Math.ceil(percIndex);
        lowInt = Math.min(Math.max(lowInt,0),mValuePercentConversion.length-1);
        highInt = Math.min(Math.max(highInt,0),mValuePercentConversion.length-1);

        float percentage = mValuePercentConversion[lowInt];
        if (lowInt != highInt) {
            percentage += ((mValuePercentConversion[highInt] - percentage) / (highInt - lowInt) * (percIndex - lowInt));
        }
        // apply lightness %
        if (shade.getValue() < 500) {
            // between 1 and value : lighter
            percentage = (1f - value) * percentage;
        } else {
            // For darker shades the negative percentage scales value toward 0, so shade 900 with
            // value 0.5 gives 0.5-0.295=0.205. Lighter shades close the gap to 1 instead, so value
            // 0.5 at shade 50 becomes 0.94.
            percentage *= value;
        }
        return value + percentage;
    }

    public static MaterialColor getModifiedColor(int color, Shade shade) {
        if (shade != Shade.Shade500) {
            // colorToHSV fills this array with hue, saturation and value. Alpha is read from the
            // original color and reapplied, so only the color channels change.
            float[] hsl = new float[3];
            Color.colorToHSV(color, hsl);
            hsl[0] = getModifiedHue(hsl[0], shade);
            hsl[1] = getModifiedSaturation(hsl[1], shade);
            hsl[2] = getModifiedValue(hsl[2], shade);
            color = Color.HSVToColor(Color.alpha(color), hsl);
        }
        return new MaterialColorImpl(color);
    }

    @Override
    public MaterialColor getColor(Shade shade) {
        return getModifiedColor(mColor, shade);
    }

    @Override
    public int getValue() {
        return mColor;
    }

    @Override
    public int getPrimaryText() {
        return getPrimaryTextColor(isLight());
    }

    public static int getPrimaryTextColor(boolean isLight) {
        int color = isLight ? 0xff000000 : 0xffffffff;
        // Light colors get black text and dark colors get white. The float alpha is truncated, so
        // 0.87*255 gives 221. The secondary and disabled variants follow the same pattern (137/178
        // and 96/76).
        int alpha = (int)(isLight ? 0.87f * 255 : 255);
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    @Override
    public int getSecondaryText() {
        return getSecondaryTextColor(isLight());
    }

    public static int getSecondaryTextColor(boolean isLight) {
        int color = isLight ? 0xff000000 : 0xffffffff;
        int alpha = (int)(isLight ? 0.54f * 255 : 0.7f * 255);
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    @Override
    public int getDisabledText() {
        return getDisabledTextColor(isLight());
    }

    public static int getDisabledTextColor(boolean isLight) {
        int color = isLight ? 0xff000000 : 0xffffffff;
        int alpha = (int)(isLight ? 0.38f * 255 : 0.3f * 255);
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public double getLuminance() {
       return ColorUtils.calculateLuminance(mColor);
    }

    @Override
    public boolean isVeryBright() {
        return getLuminance() > 0.95;
    }

    @Override
    public boolean isLight() {
        // The thresholds leave a gap and an overlap: luminance between 0.13 and 0.54 is neither
        // light nor dark, and anything above 0.95 also counts as light.
        return getLuminance() > 0.54;
    }

    @Override
    public boolean isDark() {
        return getLuminance() < 0.13;
    }

    @Override
    public String toString() {
        return ColorUtils.toARGBString(mColor);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MaterialColorImpl that = (MaterialColorImpl) o;

        // Equality and hashCode both rest on the packed int alone, so any two instances with the
        // same ARGB value behave as the same key.
        return mColor == that.mColor;
    }

    @Override
    public int hashCode() {
        return mColor;
    }

    // PARCELABLE impl

    public static final Parcelable.Creator<MaterialColorImpl> CREATOR = new Parcelable.Creator<MaterialColorImpl>() {
        public MaterialColorImpl createFromParcel(Parcel source) {
            return new MaterialColorImpl(source);
        }

        public MaterialColorImpl[] newArray(int size) {
            return new MaterialColorImpl[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // This one int must match the one readInt in the Parcel constructor, which restores the
        // color.
        dest.writeInt(this.mColor);
    }

    protected MaterialColorImpl(Parcel in) {
        this.mColor = in.readInt();
    }
}
