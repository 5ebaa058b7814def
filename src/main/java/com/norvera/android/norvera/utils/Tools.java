/*
 * Formatting helpers that read strings through the application context. They label distances in
 * metres or kilometres, show a time rounded to the nearest minute, and give a day label: today,
 * tomorrow, a weekday name, or day/month. A separate test decides whether an editor action or key
 * event counts as a submit. Day labels compare Julian day numbers in the local time zone, so
 * calendar-day gaps become plain integer differences.
 */
package com.norvera.android.norvera.utils;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.Nullable;

import com.garneLor.garneLor.R;
import com.norvera.android.norvera.App;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Tools {


    @SuppressLint("StringFormatMatches")
    public static String formatDistance(int distance) {
        StringBuilder sb = new StringBuilder();
        Resources res = App.getContext().getResources();
        String txt;
        if (distance >= 1000) {
            DecimalFormat d = new DecimalFormat("#,##0.##");
            d.setRoundingMode(RoundingMode.HALF_UP);

            // Kilometres keep one truncated tenth, for example 1234 gives km 1 and m 2, shown as
            // "1.2", 1999 gives "1.9", and 2050 gives m 0 and prints the whole number "2".
            int km = distance/1000;
            int m = distance%1000/100;

            Object sM;
            if (m == 0) {
                sM = km;
            } else {
                sM = d.format((double)km + (m*.1d));
            }
            txt = res.getString(R.string.x_km, sM);
        } else {
            txt = res.getString(R.string.x_m, distance);
        }
        sb.append(txt);

        return sb.toString();
    }


    @SuppressLint("SimpleDateFormat")
    public static String getItemLableTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Rounds to the nearest minute, so 10:15:30 shows "10:16" and 10:59:45 carries over to
        // "11:00".
        if (calendar.get(Calendar.SECOND) >= 30) {
            calendar.set(Calendar.SECOND,0);
            calendar.add(Calendar.MINUTE,1);
        } else {
            calendar.set(Calendar.SECOND,0);
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        Resources res = App.getContext().getResources();
        return res.getString(R.string.time_at) + " " + dateFormat.format(calendar.getTime());
    }

    public static int getJulianDay(Date date) {
        // Setting the Time from millis fills gmtoff for the default time zone, and getJulianDay
        // needs that offset to count local days.
        Time time = new Time();
        time.set(date.getTime());
        return Time.getJulianDay(date.getTime(), time.gmtoff);
    }


    public static boolean isClick(int actionId, @Nullable KeyEvent event) {
        // True for Done or Search, for IME_NULL with no event or a key-down event, and for any
        // Enter key-down. An Enter key-up with any other action id returns false, so one press
        // counts once.
        return (actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                (actionId == EditorInfo.IME_NULL &&
                        (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) ||
                ((event != null &&
                        event.getAction() == KeyEvent.ACTION_DOWN) &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER));
    }



    @SuppressLint("SimpleDateFormat")
    public static String getItemDayLable(Date date) {

        int dateJulianDay = getJulianDay(date);
        int todayDateJulianDay = getJulianDay(new Date());
        // Dates before today also pass the +6 check below and get a weekday name, while dates 7 or
        // more days ahead use dd/MM, for example with today at 100, day 102 gives a weekday and
        // day 107 gives "dd/MM".
        if (dateJulianDay == todayDateJulianDay) {
            return App.getContext().getResources().getString(R.string.today);
        } else if (dateJulianDay == todayDateJulianDay+1) {
            return App.getContext().getResources().getString(R.string.tomorrow);
        } else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            if (dateJulianDay <= todayDateJulianDay+6) {
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                int id = getDayOfWeekResId(dayOfWeek);
                return App.getContext().getString(id);
            } else {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM");
                return dateFormat.format(calendar.getTime());
            }
        }

    }

    /**
     * Maps Calendar's SUNDAY to SATURDAY constants to their string resources, with the error
     * string for any other value.
     */
    private static int getDayOfWeekResId(int day) {
        switch (day) {
            case Calendar.SUNDAY:
                return R.string.sunday;
            case Calendar.MONDAY:
                return R.string.monday;
            case Calendar.TUESDAY:
                return R.string.tuesday;
            case Calendar.WEDNESDAY:
                return R.string.wednesday;
            case Calendar.THURSDAY:
                return R.string.thursday;
            case Calendar.FRIDAY:
                return R.string.friday;
            case Calendar.SATURDAY:
                return R.string.saturday;
            default:
                // not going to happen
                return R.string.error;
        }
    }

}
