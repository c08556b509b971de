/*
 * Formats the low 32 bits of a long as dotted IPv4 text, least significant byte first.
 */
package com.tencent.dnf.util;

public class IPUtil {
    public static String toIpString(long ip) {
        long l = ~0L & ip;
        StringBuffer buffer = new StringBuffer();
        buffer.append(l & 255l);
        buffer.append(".");
        buffer.append((l >>> 8) & 255l);
        buffer.append(".");
        buffer.append((l >>> 16) & 255l);
        buffer.append(".");
        buffer.append((l >>> 24) & 255l);
        return buffer.toString();
    }
}
