/*
 * Builds icon drawables. create draws a string resource as text in the given typeface, size and
 * color, and getIcon passes straight through to it. getActionBarSubscriptionBell maps a boolean to
 * the bell's subscribed or unsubscribed state, at a fixed 24f text size.
 */
package com.norvera.android.norvera.utils;

import android.content.Context;
import android.graphics.Typeface;

import com.norvera.android.norvera.drawable.SubscriptionBellDrawable;
import com.norvera.android.norvera.drawable.TextDrawable;

public class Icon {

    private static TextDrawable create(Context context, Typeface typeface, int resId, int size, int color) {
        TextDrawable drawable = new TextDrawable(context);
        // The resource text is drawn as a glyph, so the typeface decides what shape appears.
        drawable.setText(context.getString(resId));
        drawable.setTypeface(typeface);
        drawable.setTextSize(size);
        drawable.setTextColor(color);
        return drawable;
    }

    public static TextDrawable getIcon(Context context, Typeface typeface, int resId, int sizeSp, int color) {
        return create(context, typeface, resId, sizeSp, color);
    }

    public static SubscriptionBellDrawable getActionBarSubscriptionBell(Context context, boolean state) {
        SubscriptionBellDrawable drawable = new SubscriptionBellDrawable(context);
        drawable.setState(state ? SubscriptionBellDrawable.State.SUBSCRIBED : SubscriptionBellDrawable.State.UNSUBSCRIBED);
        drawable.setTextSize(24f);
        return drawable;
    }
    
}
