// Stand-in for com.tencent.qt.alg.util.IOUtils, outside code: reads and writes big-endian
// numbers, length-prefixed strings and fixed-length byte blocks on streams.
package com.tencent.qt.alg.util;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IOUtils {

    /** Reads exactly length bytes; EOFException if the stream ends first. */
    public static byte[] readBytes(InputStream in, int length) throws IOException {
        byte[] data = new byte[length];
        int off = 0;
        while (off < length) {
            int n = in.read(data, off, length - off);
            if (n < 0) {
                throw new EOFException();
            }
            off += n;
        }
        return data;
    }

    /** Reads a 4-byte big-endian int. */
    public static int readInt(InputStream in) throws IOException {
        byte[] b = readBytes(in, 4);
        return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
    }

    /** Reads a 4-byte big-endian signed int, as written by write(out, value, true). */
    public static long read(InputStream in) throws IOException {
        return readInt(in);
    }

    /** Skips count bytes, or fewer where the stream ends first. */
    public static void skip(InputStream in, int count) throws IOException {
        long left = count;
        while (left > 0) {
            long n = in.skip(left);
            if (n <= 0) {
                return;
            }
            left -= n;
        }
    }

    /** Writes value as 8 bytes, big-endian. */
    public static void write(OutputStream out, long value) throws IOException {
        write(out, value, false);
    }

    /** Writes value big-endian: its low 4 bytes when asInt, else all 8. */
    public static void write(OutputStream out, long value, boolean asInt) throws IOException {
        for (int shift = asInt ? 24 : 56; shift >= 0; shift -= 8) {
            out.write((int) (value >>> shift));
        }
    }

    /** Writes s in charset, after its byte length as 2 big-endian bytes when lengthPrefixed. */
    public static void write(OutputStream out, String s, String charset, boolean lengthPrefixed) throws IOException {
        byte[] bytes = s == null ? new byte[0] : s.getBytes(charset);
        if (lengthPrefixed) {
            out.write(bytes.length >>> 8);
            out.write(bytes.length);
        }
        out.write(bytes);
    }

    /** Writes s as UTF-8 after its byte length as 2 big-endian bytes. */
    public static void write(OutputStream out, String s) throws IOException {
        write(out, s, "UTF-8", true);
    }
}
