// Stand-in for the outside NorveRa utils library (not available): shows and hides the soft keyboard.
package com.norvera.android.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static void show(View view) {
        setKeyboardVisible(view, true);
    }

    public static void hide(View view) {
        setKeyboardVisible(view, false);
    }

    /** Shows the keyboard for the view (focusing it) or hides it. */
    public static void setKeyboardVisible(View view, boolean visible) {
        InputMethodManager imm = imm(view.getContext());
        if (imm == null) {
            return;
        }
        if (visible) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setKeyboardVisible(Activity activity, View view, boolean visible) {
        if (activity != null && view != null) {
            setKeyboardVisible(view, visible);
        }
    }

    /** Hides (or toggles on) the keyboard of the window with this token. */
    public static void setKeyboardVisible(Activity activity, IBinder windowToken, boolean visible) {
        InputMethodManager imm = activity == null ? null : imm(activity);
        if (imm == null) {
            return;
        }
        if (visible) {
            View focus = activity.getCurrentFocus();
            if (focus != null) {
                imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            imm.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
