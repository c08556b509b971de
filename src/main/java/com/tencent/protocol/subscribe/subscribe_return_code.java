/*
 * Wire protobuf enum of two result codes, numbered 0 and 1, whose protobuf numbers getValue
 * returns.
 */
package com.tencent.protocol.subscribe;

import com.squareup.wire.ProtoEnum;

public enum subscribe_return_code implements ProtoEnum {

    RC_SUCC(0),
    RC_FAIL(1);

    private final int value;

    subscribe_return_code(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
