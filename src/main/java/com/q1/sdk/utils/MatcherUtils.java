/*
 * Checks whether the whole text is exactly eleven digits; null gives false.
 */
package com.q1.sdk.utils;

public class MatcherUtils {
    /** Exactly eleven digits: a mainland mobile number. */
    public static boolean isNumber11(String text) {
        return text != null && text.matches("\\d{11}");
    }
}
