/*
 * Formats counts for display, switching to units of 万 (ten thousand) from 10000 up, with at most
 * one decimal.
 */
package com.tencent.dnf.web;

public class CommentViewUtil {

    public static String formatCountWithSuffix(int num, String suffix) {
        return formatCount(num) + suffix;
    }
    public static String formatCount(int num) {
        String str;
        if (num < 10000) {
            str = num + "";
        } else if (num % 10000 == 0) {
            str = num / 10000 + "万";
        } else {
            // Rounds to tenths of a unit: 12345 gives 12.345, which rounds to 12 and shows as
            // 1.2万; 19999 rounds to 20 and shows as 2万.
            long formatNum = Math.round(num / 10000.0 * 10.0);
            if (formatNum % 10 == 0) {
                str = formatNum / 10 + "万";
            } else {
                str = String.format("%.1f万", formatNum * 0.1f);
            }
        }
        return str;
    }
}
