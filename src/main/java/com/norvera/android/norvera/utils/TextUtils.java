/*
 * Text helpers for views. One turns a privacy-policy sentence with an asterisk-marked phrase into
 * a clickable link. Another parses HTML on both old and new Android versions, and a third derives
 * uppercase initials from a name.
 */
package com.norvera.android.norvera.utils;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.garneLor.garneLor.R;

public class TextUtils {

    public static void setupPrivacyTextAndLink(TextView v, Context ctx) {
        if (ctx != null) {

            String txtPrivacy = ctx.getString(R.string.accept_privacy_policy);
            String privacyUrl = LocaleUtils.getPrivacyUrl();

            // The two asterisk indices in the raw text locate the link, for example "Accept
            // *policy* now" gives 7 and 14, and after removing the asterisks the span 7 to 13
            // covers "policy", since the first removal shifts the closing mark left by one.
            int linkDelStart = txtPrivacy.indexOf("*");
            int linkDelEnd = txtPrivacy.indexOf("*",linkDelStart + 1);

            String txtPrivacyScrubbed = txtPrivacy.replace("*","");
            SpannableString txtPrivacyLink = new SpannableString(txtPrivacyScrubbed);
            txtPrivacyLink.setSpan(new URLSpan(privacyUrl), linkDelStart, linkDelEnd - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            v.setClickable(true);
            // LinkMovementMethod lets a tap on the URLSpan open the link, which a plain TextView
            // would not do.
            v.setMovementMethod(LinkMovementMethod.getInstance());
            v.setText(txtPrivacyLink);
            v.setLinkTextColor(ctx.getResources().getColor(R.color.color_4));
        }
    }

    public static Spanned fromHtml (String html) {
        Spanned spanned;
        // FROM_HTML_MODE_LEGACY on API 24 and later parses the same way as the single-argument
        // call used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(html);
        }
        return spanned;
    }


    public static String getInitials(String fullName) {
        String initials = "";
        if (fullName != null && !fullName.isEmpty()) {
            // Uses only the first and last words split on single spaces, so "mary ann smith" gives
            // "MS", and a word with no letters adds nothing, so "J. 42" gives "J".
            String[] split = fullName.split(" ");
            if (split.length == 1) {
                initials = getFirstValidLetter(split[0]);
            } else if (split.length > 1) {
                String first = getFirstValidLetter(split[0]);
                String last = getFirstValidLetter(split[split.length-1]);
                initials = String.format("%s%s", first, last);
            }
        }
        return initials;
    }

    private static String getFirstValidLetter(String word) {
        for (char c : word.toCharArray()) {
            if (Character.isLetter(c)) {
                return String.valueOf(Character.toUpperCase(c));
            }
        }
        return "";
    }
}
