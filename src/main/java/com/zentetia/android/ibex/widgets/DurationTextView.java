/*
 * Text view that shows the from-to label of an offer or catalog, colored by its DurationState.
 * Both entry points wrap the object in a DurationState.
 */
package com.zentetia.android.ibex.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zentetia.android.ibex.utils.DurationState;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;

public class DurationTextView extends AppCompatTextView {
	
	public DurationTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setDuration(Offer o) {
		setDuration(new DurationState(o));
	}
	
	public void setDuration(Catalog c) {
		setDuration(new DurationState(c));
	}
	
	public void setDuration(DurationState ds) {
		setText(ds.getFromToLabel(getContext()));
		setTextColor(ds.getColor(getContext()));
	}
	
}
