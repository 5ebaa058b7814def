/*
 * Text view for a price whose text color comes from the given DurationState, with that color's
 * alpha replaced by the one passed in.
 */
package com.norvera.android.norvera.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvera.android.norvera.utils.DurationState;

public class PriceLabel extends AppCompatTextView {

    public PriceLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPrice(String price, DurationState status, int alpha) {
        setText(price);
        int color = status.getColor(getContext());
        setTextColor(colorWithAlpha(color, alpha));
    }

    private int colorWithAlpha(int color, int alpha) {
        // Going through HSV drops the color's own alpha, because HSVToColor rebuilds it from hue,
        // saturation and value with only the passed alpha. For example, 0x80FF0000 with alpha 255
        // becomes 0xFFFF0000.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return Color.HSVToColor(alpha, hsv);
    }

}
