/*
 * Info chip text view with two modes, each setting text, text color and background together. One
 * shows a catalog count formatted into the x_catalogs string on a stroked background. The other
 * shows a validity range colored by a DurationState.
 */
package com.norvera.android.norvera.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.utils.DurationState;

public class DealerfrontInfoLabel extends AppCompatTextView {

    public DealerfrontInfoLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMultipleCatalogLabel(int catalogCount){
        String mutip = getResources().getString(R.string.x_catalogs, catalogCount);
        setText(mutip);
        setTextColor(getResources().getColor(R.color.discovery_catalog_text));
        // Each mode sets its own background, so calling one after the other fully switches the
        // chip's look.
        setBackgroundResource(R.drawable.dealerfront_info_label_stroke_bg);
    }

    public void setValidity(DurationState duration){
        setTextColor(duration.getColor(getContext()));
        setText(duration.getFromToLabel());
        setBackgroundResource(R.drawable.dealerfront_info_label_fake_bg);
    }

}
