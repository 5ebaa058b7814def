/*
 * Builds a map-marker icon followed by the distance from the SDK's current location to a store. A
 * FontAwesome span covers only the icon characters, so the icon renders as a glyph and the
 * distance stays in the normal font.
 */
package com.norvera.android.norvera.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.NorveRa;
import com.norvera.android.sdk.model.Store;
import com.norvera.android.norvera.typefaces.FontAwesomeSpan;

public class SpanUtils {

    public static Spannable getDistanceMarker(Context context, Store store) {
        String fa = context.getString(R.string.fa_map_marker_alt);
        // formatDistance treats the value as metres, switching to kilometres from 1000.
        String distance = Tools.formatDistance(NorveRa.getInstance().getLocation().distanceTo(store));

        String str = fa + " " + distance;
        SpannableString ss = new SpannableString(str);

        int faLen = fa.length();
        ss.setSpan(FontAwesomeSpan.getMarker(), 0, faLen, 0);
        return ss;
    }

}
