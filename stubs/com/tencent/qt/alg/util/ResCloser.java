// Stand-in for com.tencent.qt.alg.util.ResCloser, outside code: closes a stream or reader,
// ignoring null and any error on close.
package com.tencent.qt.alg.util;

import java.io.Closeable;
import java.io.IOException;

public class ResCloser {

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // nothing to do once closing has failed
        }
    }
}
