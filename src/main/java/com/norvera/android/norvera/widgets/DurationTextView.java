/*
 * Text view that shows a validity period. The Offer and Catalog overloads wrap their model in a
 * DurationState and defer to setDuration(DurationState), which sets the from–to label and the
 * state's color.
 */
package com.norvera.android.norvera.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.norvera.utils.DurationState;

public class DurationTextView extends AppCompatTextView {

    public DurationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(Offer offer) {
        setDuration(new DurationState(offer));
    }

    public void setDuration(Catalog catalog) {
        setDuration(new DurationState(catalog));
    }

    public void setDuration(DurationState duration) {
        setText(duration.getFromToLabel());
        int color = duration.getColor(getContext());
        setTextColor(color);
    }

}
