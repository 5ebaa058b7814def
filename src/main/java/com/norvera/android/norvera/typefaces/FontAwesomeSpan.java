/*
 * Span that draws text in the FontAwesome typeface and has a Parcelable creator. Restoring from a
 * Parcel reads nothing and builds the default-typeface span, so a typeface or adjustments passed
 * to the three-argument constructor are not kept.
 */
package com.norvera.android.norvera.typefaces;

import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

import com.norvera.android.norvera.App;

public class FontAwesomeSpan extends CustomTypefaceSpan {

    public static final Parcelable.Creator<FontAwesomeSpan> CREATOR = new Parcelable.Creator<FontAwesomeSpan>() {
        @Override public FontAwesomeSpan createFromParcel(Parcel in) { return new FontAwesomeSpan(in); }
        @Override public FontAwesomeSpan[] newArray(int size) { return new FontAwesomeSpan[size]; }
    };

    public FontAwesomeSpan() {
        super(FontAwesome.getTypeface());
    }

    public FontAwesomeSpan(Typeface typeface, float yAdjust, float sizeAdjust) {
        super(typeface, yAdjust, sizeAdjust);
    }

    public static FontAwesomeSpan getMarker() {
        // Uses the solid FontAwesome typeface loaded through the App context, with fixed y and
        // size adjustments.
        return new FontAwesomeSpan(FontAwesome.getTypefaceSolid(App.getContext()), 0.85f, 0.1f);
    }

    protected FontAwesomeSpan(Parcel in) {
        this();
    }
}
