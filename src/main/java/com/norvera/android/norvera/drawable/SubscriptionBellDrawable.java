/*
 * Shows a subscription state as a single glyph drawn in the Ion typeface. Each setter stores its
 * value and calls update() only when that value changed. update() picks the string resource for
 * the current State and reapplies the stored color through the superclass.
 */
package com.norvera.android.norvera.drawable;

import android.content.Context;
import android.graphics.Color;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.adapters.SubscriptionWrapper;
import com.norvera.android.norvera.typefaces.Ion;

public class SubscriptionBellDrawable extends TextDrawable {

    public enum State {UNSUBSCRIBED, SUBSCRIBED}

    private State mState = State.UNSUBSCRIBED;
    private int mColor = Color.BLACK;
    private int mAlpha = 45;

    public SubscriptionBellDrawable(Context context) {
        super(context);
        setTypeface(Ion.getTypeface());
        // update() runs once here, so the drawable shows the UNSUBSCRIBED glyph in black before
        // any setter is called.
        update();
    }

    @Override
    public void setTextColor(int color) {
        // Only a changed color triggers update(), so repeated calls with the same value do no
        // work.
        if (mColor != color) {
            mColor = color;
            update();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (mAlpha != alpha) {
            mAlpha = alpha;
            update();
        }
    }

    public void setSubscription(SubscriptionWrapper subscription) {
        // A null wrapper counts as not subscribed.
        if (subscription != null && subscription.getSubscribed()) {
            setState(State.SUBSCRIBED);
        } else {
            setState(State.UNSUBSCRIBED);
        }
    }

    public void setState(State s) {
        if (mState != s) {
            this.mState = s;
            update();
        }
    }

    private void update() {
        switch (mState) {
            case SUBSCRIBED:
                // TODO Make this work with alpha value
                setText(R.string.ion_android_notifications);
                // This goes to super directly because this class's override would find mColor
                // already equal to the value and skip the call.
                super.setTextColor(mColor);
                break;
            case UNSUBSCRIBED:
                setText(R.string.ion_android_notifications_none);
                super.setTextColor(mColor);
                break;
        }
    }

}
