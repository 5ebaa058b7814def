/*
 * Composite button with a round, state-coloured icon background and a text label. The constructor
 * inflates and binds the layout; setMaterialColor builds a StateListDrawable of filled ovals and a
 * ColorStateList for the text from the given colour, while setText and setIcon fill in the
 * content. Colours change only when setMaterialColor gets a non-null colour.
 */
package com.zentetia.android.ibex.pagedpublication;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.databinding.PublicationButtonBinding;
import com.zentetia.android.ibex.utils.MaterialUtils;
import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.materialcolorcreator.Shade;
import com.norvera.android.utils.ColorUtils;
import com.norvera.android.utils.CompatUtils;

/**
 * Button with a round icon and a text label
 */
public class PublicationButton extends FrameLayout {

    private PublicationButtonBinding buttonBinding;


    public PublicationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.publication_button, this);
        buttonBinding = PublicationButtonBinding.bind(this);
    }

    public void setMaterialColor(MaterialColor color) {
        // A null colour leaves the current background and text colour as they are.
        if (color != null) {
            Drawable bg = getBackgroundDrawable(color);
            CompatUtils.setBackground(buttonBinding.iconImage, bg);
            buttonBinding.text.setTextColor(getButtonTextColor(color));
        }
    }

    public void setText(int resId) {
        buttonBinding.text.setText(resId);
    }

    public void setText(CharSequence text) {
        buttonBinding.text.setText(text);
    }

    public void setIcon(Drawable icon) {
        buttonBinding.iconImage.setImageDrawable(icon);
        buttonBinding.iconImage.setVisibility(View.VISIBLE);
    }

    private ColorStateList getButtonTextColor(MaterialColor color) {
        // States are matched in order and the first match wins, so a pressed, enabled button takes
        // the secondary text colour from the pressed entry before the enabled entry is reached;
        // the final {0} entry catches whatever is left, meaning a view that is not enabled,
        // focused, pressed or selected.
        int[][] states = new int[5][];
        states[0] = new int[]{android.R.attr.state_focused};
        states[1] = new int[]{android.R.attr.state_pressed};
        states[2] = new int[]{android.R.attr.state_selected};
        states[3] = new int[]{android.R.attr.state_enabled}; //enabled
        states[4] = new int[]{0}; //disabled

        int enabled = color.getPrimaryText();
        int disabled = color.getSecondaryText();

        int[] colors = new int[5];
        colors[0] = disabled;
        colors[1] = disabled;
        colors[2] = disabled;
        colors[3] = enabled;
        colors[4] = color.getDisabledText();

        return new ColorStateList(states, colors);
    }

    private Drawable getBackgroundDrawable(MaterialColor color) {

        // Shades come from the alpha-overlay variant of the colour: the base fills the normal
        // state, shade 600 fills focused, selected and pressed, and the base at alpha 178 (about
        // 70% of 255) fills the fallback state.
        MaterialColor md = MaterialUtils.getAlphaOverlayColor(color);
        MaterialColor md600 = md.getColor(Shade.Shade600);
        MaterialColor md700 = md.getColor(Shade.Shade700);

        Drawable daytime = getDrawable(md.getValue(), md600.getValue());
        Drawable disabled = getDrawable(ColorUtils.setAlphaComponent(md.getValue(), 178), ColorUtils.setAlphaComponent(md600.getValue(), 178));
        Drawable pressed = getDrawable(md600.getValue(), md700.getValue());

        StateListDrawable drawable = new StateListDrawable();
        // Focused, selected and pressed are added before enabled so they win over it, and {0}
        // comes last as the catch-all.
        drawable.addState(new int[]{android.R.attr.state_focused}, pressed);
        drawable.addState(new int[]{android.R.attr.state_selected}, pressed);
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{android.R.attr.state_enabled}, daytime);
        drawable.addState(new int[]{0}, disabled);

        return drawable;
    }

    /**
     * Builds an anti-aliased oval filled with the given colour; it has no size of its own and
     * fills the bounds the view gives it.
     */
    private Drawable getDrawable(int color, int stroke) {
        OvalShape shape = new OvalShape();
        ShapeDrawable d = new ShapeDrawable(shape);
        Paint p = d.getPaint();
        p.setAntiAlias(true);
        p.setColor(color);
        p.setStyle(Paint.Style.FILL);
        return d;
    }
}
