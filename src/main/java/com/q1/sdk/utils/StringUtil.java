/*
 * Masks mobile numbers and highlights masked ones in display text.
 */
package com.q1.sdk.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    private static final Pattern MASKED_MOBILE = Pattern.compile("\\d{3}\\*{4}\\d{4}");

    /** 13812345678 → 138****5678. */
    public static String getStarMobile(String mobile) {
        // Needs at least seven characters, or substring throws StringIndexOutOfBoundsException. It
        // keeps the first three characters and everything from index 7 on, so a ten-digit input
        // gives ten characters.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    /** The text with its masked phone number coloured. */
    public static CharSequence setTextColor(String text) {
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = MASKED_MOBILE.matcher(text);
        // Only the first match is coloured; in "sent to 138****5678" that is the last eleven
        // characters. With no match the text stays plain.
        if (matcher.find()) {
            spannable.setSpan(new ForegroundColorSpan(Color.rgb(0xBC, 0x96, 0x00)), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
