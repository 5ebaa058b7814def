/*
 * Draws a round button made of an icon slot and a text label, colored from a MaterialColor. The
 * icon is either a drawable or a text glyph; each setIcon overload shows its view and makes the
 * other INVISIBLE, so the slot keeps its size. setMaterialColor builds a state list of filled
 * ovals for both icon views and a state-dependent text colour for the label and glyph.
 */
package com.norvera.android.norvera.pagedpublication;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;

import com.garneLor.garneLor.R;
import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.materialcolorcreator.Shade;
import com.norvera.android.norvera.databinding.PublicationButtonBinding;
import com.norvera.android.norvera.utils.MaterialUtils;
import com.norvera.android.utils.ColorUtils;
import com.norvera.android.utils.CompatUtils;

public class PublicationButton extends FrameLayout {

    private PublicationButtonBinding buttonBinding;

    public PublicationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.publication_button, this);
        buttonBinding = PublicationButtonBinding.bind(this);
    }

    public void setMaterialColor(MaterialColor color) {
        // A null colour leaves the current backgrounds and text colours untouched.
        if (color != null) {
            Drawable d = getBackgroundDrawable(color);
            // The same drawable instance is set on both icon views, so only the visible one shows
            // it.
            CompatUtils.setBackground(buttonBinding.iconImage, d);
            CompatUtils.setBackground(buttonBinding.iconText, d);
            buttonBinding.text.setTextColor(getButtonTextColor(color));
            buttonBinding.iconText.setTextColor(getButtonTextColor(color));
        }
    }

    public void setText(@StringRes int text) {
        buttonBinding.text.setText(text);
    }

    public void setText(CharSequence text) {
        buttonBinding.text.setText(text);
    }

    public void setIcon(Drawable drawable) {
        buttonBinding.iconImage.setImageDrawable(drawable);
        buttonBinding.iconImage.setVisibility(VISIBLE);
        buttonBinding.iconText.setVisibility(INVISIBLE);
    }

    public void setIcon(CharSequence icon) {
        buttonBinding.iconText.setText(icon);
        buttonBinding.iconText.setVisibility(VISIBLE);
        buttonBinding.iconImage.setVisibility(INVISIBLE);
    }

    private ColorStateList getButtonTextColor(MaterialColor color) {
        // ColorStateList takes the first entry whose states match, so a focused, pressed or
        // selected view gets the secondary colour even while enabled; an enabled view in none of
        // those states gets the primary colour, and anything else gets the disabled colour.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_focused},      // focused
                new int[]{android.R.attr.state_pressed},      // pressed
                new int[]{android.R.attr.state_selected},     // selected
                new int[]{android.R.attr.state_enabled},      // normal
                new int[]{0},                                 // any other state (disabled)
        };
        final int active = color.getPrimaryText();
        final int disabled = color.getSecondaryText();

        int[] colors = new int[]{
                disabled,
                disabled,
                disabled,
                active,
                color.getDisabledText(),
        };
        return new ColorStateList(states, colors);
    }

    private Drawable getBackgroundDrawable(MaterialColor color) {
        // Colours come from the overlay of the given colour: Shade600 is used for the pressed,
        // focused and selected oval, and the base colour for the normal oval.
        final MaterialColor base = MaterialUtils.getAlphaOverlayColor(color);
        final MaterialColor pressed = base.getColor(Shade.Shade600);
        final MaterialColor focused = base.getColor(Shade.Shade700);

        // 0xB2 is 178 of 255, about 0.698, which gives the 70% alpha applied to the disabled
        // oval's colours.
        final int alpha = 0xB2; // 70%

        Drawable d = getDrawable(base.getValue(), pressed.getValue());
        Drawable p = getDrawable(pressed.getValue(), focused.getValue());
        Drawable dis = getDrawable(ColorUtils.setAlphaComponent(base.getValue(), alpha), ColorUtils.setAlphaComponent(pressed.getValue(), alpha));

        StateListDrawable slb = new StateListDrawable();
        slb.addState(new int[]{android.R.attr.state_focused}, p); // focused
        slb.addState(new int[]{android.R.attr.state_selected}, p); // selected
        slb.addState(new int[]{android.R.attr.state_pressed}, p); // pressed
        slb.addState(new int[]{android.R.attr.state_enabled}, d); // normal
        slb.addState(new int[]{0}, dis); // any other state (disabled)
        return slb;
    }

    private Drawable getDrawable(int strokeColor, int fillColor) {
        // The oval is filled with the first argument as a solid, antialiased colour, and it takes
        // the size of whatever view it is set on.
        ShapeDrawable oval = new ShapeDrawable(new OvalShape());
        Paint paint = oval.getPaint();
        paint.setAntiAlias(true);
        paint.setColor(strokeColor);
        paint.setStyle(Paint.Style.FILL);
        return oval;
    }

}
