/*
 * Text label that shows either a catalog count or a validity period, each with its own text color.
 */
package com.zentetia.android.ibex.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garneLor.garneLor.R;
import com.zentetia.android.ibex.utils.DurationState;

public class DealerfrontInfoLabel extends AppCompatTextView {
	
	public DealerfrontInfoLabel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMultipleCatalogLabel(int numCats) {
		// The count is formatted into the x_catalogs string resource.
		setText(getResources().getString(R.string.x_catalogs, numCats));
		setTextColor(getResources().getColor(R.color.discovery_catalog_text));
	}

	public void setValidity(DurationState state) {
		setTextColor(state.getColor(getContext()));
		setText(state.getFromToLabel(getContext()));
	}

}
