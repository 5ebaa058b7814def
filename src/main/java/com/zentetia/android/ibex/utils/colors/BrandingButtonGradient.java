package com.zentetia.android.ibex.utils.colors;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.materialcolorcreator.Shade;
import com.zentetia.android.ibex.utils.MaterialUtils;

/**
 * Button look for a surface in the given branding color: a translucent overlay (white over dark
 * colors, black over light ones) that runs top to bottom into its 600 shade, and into 600 to 700
 * while pressed. The text color contrasts with the branding color under the overlay.
 */
public class BrandingButtonGradient {

    private final MaterialColor mColor;
    private float mCornerRadius = 0;

    public BrandingButtonGradient(MaterialColor color) {
        mColor = color;
    }

    public void setCornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
    }

    /**
     * A new drawable on every call, so buttons sharing this gradient don't share pressed states.
     * StateListDrawable uses the first matching state, so the pressed look comes before the
     * catch-all.
     */
    public Drawable getButtonBackgroundDrawable() {
        MaterialColor md = MaterialUtils.getAlphaOverlayColor(mColor);
        MaterialColor md600 = md.getColor(Shade.Shade600);
        MaterialColor md700 = md.getColor(Shade.Shade700);

        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, getGradient(md600.getValue(), md700.getValue()));
        drawable.addState(new int[]{android.R.attr.state_focused}, getGradient(md600.getValue(), md700.getValue()));
        drawable.addState(new int[]{}, getGradient(md.getValue(), md600.getValue()));
        return drawable;
    }

    /**
     * Primary text on the branding color, secondary text when disabled.
     */
    public ColorStateList getButtonTextColor() {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{}
        };
        int[] colors = new int[]{mColor.getSecondaryText(), mColor.getPrimaryText()};
        return new ColorStateList(states, colors);
    }

    private Drawable getGradient(int top, int bottom) {
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{top, bottom});
        gradient.setCornerRadius(mCornerRadius);
        return gradient;
    }
}
