package com.tencent.common.pb.wire;

import com.squareup.wire.Wire;

/**
 * The one Wire instance the app parses protocol buffers with; Wire caches its adapters, so it is
 * shared rather than made per parse.
 */
public class WireHelper {
    private static final Wire wire = new Wire();

    public static Wire wire() {
        return wire;
    }

    public static Wire getWire() {
        return wire;
    }

    public static Wire getInstance() {
        return wire;
    }
}
