// Stand-in for com.tencent.component.utils.IOUtils, outside code: closes a cursor, stream or other
// resource, ignoring null and any error on close.
package com.tencent.component.utils;

import java.io.Closeable;

public class IOUtils {

    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception e) {
            // nothing to do once closing has failed
        }
    }
}
