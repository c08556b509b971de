// Stand-in for com.tencent.qt.alg.util.ZipUtils, outside code: inflates zlib-compressed data.
package com.tencent.qt.alg.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Inflates through an 8192-byte buffer, reports truncated or malformed input as IOException, and
 * ends the Inflater in every case.
 */
public class ZipUtils {

    /** Inflates the zlib data in data[offset, offset + length). */
    public static byte[] unzip(byte[] data, int offset, int length) throws IOException {
        Inflater inflater = new Inflater();
        try {
            inflater.setInput(data, offset, length);
            ByteArrayOutputStream out = new ByteArrayOutputStream(length * 2);
            byte[] buffer = new byte[8192];
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new IOException("truncated zlib data");
                }
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            inflater.end();
        }
    }
}
