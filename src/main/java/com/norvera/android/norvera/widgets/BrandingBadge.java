/*
 * Badge text view that shows a brand's or dealer's initials on a background tinted with its
 * material color, or the empty text in black when no color is set. setDealer and setBranding feed
 * set, which stores the color and initials only when the color changes. updateView then paints
 * text, text color and background filter from mMaterialColor, mLetter, mEmpty and mAlpha.
 */
package com.norvera.android.norvera.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.sdk.model.Branding;
import com.norvera.android.norvera.drawable.BadgeDrawable;
import com.norvera.android.norvera.model.Mapping;
import com.norvera.android.norvera.network.requests.Business;
import com.norvera.android.norvera.utils.BrandingInitialsGenerator;
import com.norvera.android.norvera.utils.InitialsGenerator;
import com.norvera.android.utils.ColorUtils;

public class BrandingBadge extends AppCompatTextView {

    private MaterialColor mMaterialColor;
    private CharSequence mEmpty;
    private CharSequence mLetter;
    private int mAlpha = 255; // 0-255, 255 = fully opaque
    private InitialsGenerator mInitialGenerator;

    public BrandingBadge(Context context) {
        super(context);
        init();
    }

    public BrandingBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // updateView tints this BadgeDrawable through getBackground, so replacing the background
        // later changes what gets tinted.
        super.setBackgroundDrawable(new BadgeDrawable());
        super.setGravity(Gravity.CENTER);
        super.setTextSize(20);
        mInitialGenerator = new BrandingInitialsGenerator();
    }

    public void setBadgeAlpha(int flag) {
        if (mAlpha != flag) {
            mAlpha = flag;
            updateView();
        }
    }

    public int getBadgeAlpha() {
        return mAlpha;
    }

    /*
     *  Empty
     */

    public void setEmptyText(CharSequence letter) {
        if (replace(mEmpty, letter)) {
            mEmpty = letter;
            // While a color is set the badge shows mLetter, so a new empty text needs a redraw
            // only when no color is set.
            if (mMaterialColor == null) {
                updateView();
            }
        }
    }

    public CharSequence getEmptyText() {
        return mEmpty;
    }

    public MaterialColor getMaterialColor() {
        return mMaterialColor;
    }

    public CharSequence getLetter() {
        return mLetter;
    }

    public void updateView() {
        int color;
        if (mMaterialColor == null) {
            color = Color.BLACK;
            setText(mEmpty);
            getBackground().setColorFilter(null);
        } else {
            // The background is multiplied by the color value carrying mAlpha. The text then uses
            // the color's primary text color, to which mAlpha is applied below.
            color = ColorUtils.setAlphaComponent(mMaterialColor.getValue(), mAlpha);
            getBackground().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            color = mMaterialColor.getPrimaryText();
            setText(mLetter);
        }
        color = ColorUtils.setAlphaComponent(color, mAlpha);
        setTextColor(color);
    }

    public void setDealer(Business dealer) {
        MaterialColor color = Mapping.getMaterialColor(dealer);
        String dealerName = dealer.getName();
        set(color, dealerName);
    }

    public void setBranding(Branding branding) {
        if (branding == null) {
            set(null, null);
        } else {
            MaterialColor color = branding.getMaterialColor();
            String brandingName = branding.getName();
            set(color, brandingName);
        }
    }

    private void set(MaterialColor modelColor, String name) {
        // The change test compares colors only, so the initials are rebuilt only when the color
        // differs. A null color when none was set before does nothing.
        if (replace(modelColor, mMaterialColor)) {
            mMaterialColor = modelColor;
            mLetter = mInitialGenerator.toInitials(name);
            // Fall back to the empty text when no initials could be made
            if (mLetter == null) {
                mLetter = mEmpty;
            }
            updateView();
        }
    }

    private boolean replace(Object darkerObject, Object lighterObject) {
        // True when the two differ: replace(null, x) with non-null x is true, replace(a, b) is
        // true unless a equals b, and two nulls give false.
        return darkerObject == null && lighterObject != null || darkerObject != null && !darkerObject.equals(lighterObject);
    }

}
