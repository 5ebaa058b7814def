/*
 * Places a run-from/run-till period against the clock at construction in one of five states:
 * expired, upcoming, upcoming within a day, running, or ending within a day. setState computes the
 * state once and never refreshes it, so an instance goes stale as time passes. getColor,
 * getFromToLabel and getDaysToGoString all switch on that stored state to pick a color, a
 * "from"/"until" label or a day count. The Offer and Catalog constructors just pass their two
 * dates on.
 */
package com.norvera.android.norvera.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.garneLor.garneLor.R;
import com.norvera.android.sdk.model.Catalog;
import com.norvera.android.sdk.model.Offer;
import com.norvera.android.norvera.App;
import com.norvera.android.utils.DateUtils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DurationState {

    public static final String TAG = DurationState.class.getSimpleName();

    private static final int STATE_ACTIVE = 1;
    private static final int STATE_ACTIVE_RUSH = 2;
    private static final int STATE_INACTIVE = 3;
    private static final int STATE_INACTIVE_RUSH = 4;
    private static final int STATE_EXPIRED = 5;

    private Date mFrom;
    private Date mTill;
    private int mState;

    public DurationState(Offer offer) {
        this(offer.getRunFrom(), offer.getRunTill());
    }

    public DurationState(Catalog catalog) {
        this(catalog.getRunFrom(), catalog.getRunTill());
    }

    /**
     * Both dates must be non-null, because setState, toString, equals and hashCode dereference
     * them.
     */
    public DurationState(Date runFrom, Date runTill) {
        mFrom = runFrom;
        mTill = runTill;
        setState();
    }

    public boolean isInactive() {
        return mState == STATE_INACTIVE;
    }

    public boolean isInactiveRush() {
        return mState == STATE_INACTIVE_RUSH;
    }

    public boolean isExpired() {
        return mState == STATE_EXPIRED;
    }

    private void setState() {
        Date now = new Date();

        // This check runs first, so a till already in the past gives EXPIRED even if from lies in
        // the future.
        if (mTill.before(now)) {

            // Expired
            mState = STATE_EXPIRED;

        } else if (mFrom.after(now)) {

            // Not started yet
            long diff = mFrom.getTime() - now.getTime();
            // The one-day window is inclusive: a start exactly 24 hours away gives INACTIVE_RUSH,
            // and 24 hours plus one millisecond gives INACTIVE.
            if (diff <= TimeUnit.DAYS.toMillis(1)) {
                mState = STATE_INACTIVE_RUSH;
            } else {
                mState = STATE_INACTIVE;
            }

        } else {

            // Assume active
            long diff = mTill.getTime() - now.getTime();
            // The same window applies to the end: a till 10 hours from now gives ACTIVE_RUSH.
            if (diff <= TimeUnit.DAYS.toMillis(1)) {
                mState = STATE_ACTIVE_RUSH;
            } else {
                mState = STATE_ACTIVE;
            }
        }
    }

    @Override
    public String toString() {
        return String.format("%s[state: %s, from: %s, till: %s]", TAG, mState, mFrom.toGMTString(), mTill.toGMTString());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DurationState.class != o.getClass()) {
            return false;
        }

        DurationState that = (DurationState) o;
        // The state is part of equality. Two instances with the same dates, built on either side
        // of a state boundary, compare unequal.
        if (that.mState != this.mState) {
            return false;
        }
        if (!that.mFrom.equals(this.mFrom)) {
            return false;
        }
        return that.mTill.equals(this.mTill);

    }

    @Override
    public int hashCode() {
        int result = mFrom.hashCode();
        result = 31 * result + mTill.hashCode();
        result = 31 * result + mState;
        return result;
    }

    public int getColor(Context context) {
        switch (mState) {
            case STATE_ACTIVE:
                return ContextCompat.getColor(context, R.color.state_active);
            case STATE_ACTIVE_RUSH:
                return ContextCompat.getColor(context, R.color.state_active_rush);
            case STATE_INACTIVE:
            case STATE_INACTIVE_RUSH:
                // Both upcoming states share one color.
                return ContextCompat.getColor(context, R.color.state_inactive);
            case STATE_EXPIRED:
                return ContextCompat.getColor(context, R.color.state_expired);
        }
        // Reached only for a code outside the five that setState assigns.
        return 0;
    }

    public String getFromToLabel() {

        Date dateLable;
        String dateString = null;
        String placeHolder;
        switch (mState) {
            case STATE_ACTIVE:
                dateString = Tools.getItemDayLable(mTill);
                placeHolder = App.getContext().getResources().getString(R.string.until_date);
                dateLable = mTill;
                break;
            case STATE_ACTIVE_RUSH:
                dateString = Tools.getItemDayLable(mTill);
                placeHolder = App.getContext().getResources().getString(R.string.until_date);
                dateLable = mTill;
                break;
            case STATE_INACTIVE:
                dateString = Tools.getItemDayLable(mFrom);
                placeHolder = App.getContext().getResources().getString(R.string.from_date);
                dateLable = mFrom;
                break;
            case STATE_INACTIVE_RUSH:
                dateString = Tools.getItemDayLable(mFrom);
                placeHolder = App.getContext().getResources().getString(R.string.from_date);
                dateLable = mFrom;
                break;
            case STATE_EXPIRED:
                placeHolder = App.getContext().getResources().getString(R.string.expired);
                dateLable = null;
                break;
            default:
                placeHolder = App.getContext().getResources().getString(R.string.error);
                dateLable = null;
                break;
        }

        // If either boundary falls exactly at midnight, the label shows only the day. Otherwise
        // the time of the chosen date is appended after a space.
        boolean finalDateOrStart = DateUtils.isMidnight(mTill) || DateUtils.isMidnight(mFrom);
        if (dateString != null && !finalDateOrStart) {
            dateString += " " + Tools.getItemLableTime(dateLable);
        }

        if (dateString != null) {
            // The resource string is used as a format pattern, with the date text as its single
            // argument. For the expired and error branches it is returned unformatted.
            placeHolder = String.format(placeHolder, dateString);
        }

        return placeHolder;
    }

    public String getDaysToGoString(Context context) {
        if (isInactive() || isInactiveRush()) {
            // Counts calendar days through Julian day numbers, not 24-hour spans: a start at 00:30
            // tomorrow, seen at 23:00 today, gives 1.
            int daysDiff = Tools.getJulianDay(mFrom) - Tools.getJulianDay(new Date());
            if (daysDiff == 0) {
                return context.getString(R.string.today_capital_t);
            }
            return context.getString(R.string.in_x_days, daysDiff);
        } else {
            // This branch covers both active states and expired. A period that expired earlier
            // today gives 0 (today), and one that ended on an earlier day gives a negative count.
            int daysDiff = Tools.getJulianDay(mTill) - Tools.getJulianDay(new Date());
            if (daysDiff == 0) {
                return context.getString(R.string.today_capital_t);
            }
            return context.getString(R.string.x_days_to_go, daysDiff);
        }
    }



}
