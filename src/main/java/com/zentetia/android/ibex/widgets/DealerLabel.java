/*
 * Text label that shows a dealer name on a drawable background. The background is tinted with the
 * dealer's material color, and the same alpha is applied to the tint and the text color.
 */
package com.zentetia.android.ibex.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garneLor.garneLor.R;
import com.norvera.android.materialcolorcreator.MaterialColor;
import com.norvera.android.sdk.model.Branding;
import com.norvera.android.utils.ColorUtils;

public class DealerLabel extends AppCompatTextView {
	
	public DealerLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init() {
		setBackgroundResource(R.drawable.dealer_label_bg);
	}
	
	public void setDealer(Branding b, int alpha) {
		setText(b.getName());
		setColor(b.getMaterialColor(), alpha);
	}

	public void setDealer(String name, MaterialColor mc, int alpha) {
		setText(name);
		setColor(mc, alpha);
	}

	/**
	 * MULTIPLY scales the background's pixels by the tint. With a null color the background keeps
	 * its current filter. The text color stays 0, and setting its alpha gives black at that alpha:
	 * alpha 255 gives opaque black.
	 */
	private void setColor(MaterialColor mc, int alpha) {
		int textColor = 0;
		if (mc != null) {
			int c = ColorUtils.setAlphaComponent(mc.getValue(), alpha);
			getBackground().setColorFilter(c, PorterDuff.Mode.MULTIPLY);
			textColor = mc.getPrimaryText();
		}
		setTextColor(ColorUtils.setAlphaComponent(textColor, alpha));
	}
	
}
