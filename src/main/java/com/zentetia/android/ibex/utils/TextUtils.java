/*
 * Text helpers: they turn a string resource with an asterisk-marked phrase into a clickable
 * privacy link, parse HTML across API levels, and build upper-case initials from a name. Only
 * setupPrivacyTextAndLink touches a view, and it does nothing when the context is null.
 */
package com.zentetia.android.ibex.utils;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.garneLor.garneLor.R;

public class TextUtils {

    public static void setupPrivacyTextAndLink(TextView textView, Context ctx, int stringRes) {
        if (ctx != null) {
            String textToAdd = ctx.getString(stringRes);
            String targetUrl = UrlUtils.INSTANCE.getPrivacyUri().toString();
            // The resource needs two asterisks around the link text; removing them shifts the
            // later text left by one, hence end - 1. Example: "Read our *privacy policy*." gives
            // start 9 and end 24, so the link covers "privacy policy" in the stripped text.
            int start = textToAdd.indexOf("*");
            int end = textToAdd.indexOf("*", start + 1);
            String temp = textToAdd.replace("*", "");
            SpannableString s = new SpannableString(temp);
            s.setSpan(new URLSpan(targetUrl), start, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setClickable(true);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(s);
            textView.setLinkTextColor(ctx.getResources().getColor(R.color.color_brand));
        }
    }

    public static Spanned fromHtml(String html){
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    public static String getInitials(String name) {
        if (name == null || name.isEmpty()) {
            return "";
        }

        // Only the first and last space-separated words count, e.g. "anna maria lee" gives "AL"; a
        // leading space makes the first word empty, leaving only the last initial.
        String[] names = name.split(" ");
        if (names.length == 0) {
            return "";
        }
        if (names.length == 1) {
            return getFirstValidLetter(names[0]);
        }

        return String.format("%s%s", getFirstValidLetter(names[0]), getFirstValidLetter(names[names.length - 1]));
    }

    private static String getFirstValidLetter(String name) {
        for (char c : name.toCharArray()) {
            if(Character.isLetter(c)){
                return String.valueOf(Character.toUpperCase(c));
            }
        }
        return "";
    }
}
