/*
 * Small shared helpers: they format a distance in metres as metres or kilometres, recognize an
 * editor action or an Enter key press as a submit, and write debug logs that are skipped in
 * release builds.
 */
package com.zentetia.android.ibex.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.garneLor.garneLor.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class Tools {

    /**
     * The kilometre string receives either an int or a String argument, hence the suppressed
     * format lint.
     */
    @SuppressLint("StringFormatMatches")
    public static String formatDistance(Context context, int distance) {
        String distanceString;
        if (distance < 1000) {
            distanceString = context.getString(R.string.x_m, distance);
        } else {
            DecimalFormat df = new DecimalFormat("#,##0.##");
            df.setRoundingMode(RoundingMode.HALF_UP);

            // Kilometres keep one decimal, truncated rather than rounded: 1250 gives 1 and 2,
            // shown as 1.2; 1999 gives 1.9; 2050 has suffix 0 and passes the plain int 2. The
            // pattern allows at most two decimals, which hides float noise such as
            // 1.3000000000000003 from 1 + 3 × 0.1.
            int prefix = distance / 1000;
            int suffix = (distance % 1000) / 100;

            distanceString = context.getString(R.string.x_km, suffix == 0 ? prefix : df.format(prefix + (suffix * .1)));
        }
        return distanceString;
    }

    public static boolean isClick(int actionId, KeyEvent keyEvent) {
        // IME_NULL, the action id of a key such as Enter, also counts as a click, but only on the
        // key's down event, so one press is not handled twice.
        return (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                (actionId == EditorInfo.IME_NULL &&
                        (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN)) ||
                (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                        keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER));
    }

    // *********************************
    // ****** Log util function ********
    // *********************************

    public static void log(String tag, String message) {
        if (!BuildConfigHelper.isRelease()) {
            Log.d(tag, message);
        }
    }

}
