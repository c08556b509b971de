package com.tencent.common.util;

/**
 * Number parsing that does not throw.
 */
public class NumUtil {

    /**
     * The trimmed text as a long; 0 when it is not a number.
     */
    public static long parseNumber(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int parseInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
