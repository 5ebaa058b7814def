/*
 * Text label that shows a price in its DurationState's color, with the alpha set by the caller.
 */
package com.zentetia.android.ibex.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zentetia.android.ibex.utils.DurationState;

public class PriceLabel extends AppCompatTextView {
	
	public PriceLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setPrice(String price, DurationState state, int alpha) {
		setText(price);
		setTextColor(colorWithAlpha(state.getColor(getContext()), alpha));
	}
	
	/**
	 * Converting through HSV drops the source color's alpha, and HSVToColor sets the given alpha,
	 * expected in 0 to 255.
	 */
	private int colorWithAlpha(int color, int alpha) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		return Color.HSVToColor(alpha, hsv);
	}
	
}
