// Stand-in for com.tencent.qt.alg.util.StringUtils, outside code: hex text for bytes and the text
// of an int.
package com.tencent.qt.alg.util;

public class StringUtils {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** Lower-case hex text of data, two characters a byte. */
    public static String encode(byte[] data) {
        char[] text = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            text[2 * i] = HEX[(data[i] >> 4) & 0xf];
            text[2 * i + 1] = HEX[data[i] & 0xf];
        }
        return new String(text);
    }

    /** The bytes of hex text as written by encode; either letter case is read. */
    public static byte[] toBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd length hex text");
        }
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not hex text: " + hex);
            }
            data[i] = (byte) ((hi << 4) | lo);
        }
        return data;
    }

    public static String intToString(int value) {
        return String.valueOf(value);
    }
}
