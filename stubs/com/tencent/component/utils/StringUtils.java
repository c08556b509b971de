// Stand-in for com.tencent.component.utils.StringUtils, outside code: emptiness check and lenient
// number/boolean parsing of text.
package com.tencent.component.utils;

public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** Long.parseLong of the trimmed text; throws NumberFormatException for null or non-numeric text. */
    public static long parseLong(String text) {
        if (text == null) {
            throw new NumberFormatException("null");
        }
        return Long.parseLong(text.trim());
    }

    /** The number in text, or 0 when text is empty or not a number. */
    public static long toLong(String text) {
        try {
            return parseLong(text);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** A Number's int value, or the int in the value's text; 0 for null or a non-number. */
    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True for "true" in any case or a non-zero number; false otherwise, also for null. */
    public static boolean toBoolean(String text) {
        if (text == null) {
            return false;
        }
        String s = text.trim();
        return "true".equalsIgnoreCase(s) || toLong(s) != 0L;
    }
}
