/*
 * Wire protobuf enum of four sub-command types, numbered 1 to 4 in declaration order; getValue
 * returns the number written on the wire.
 */
package com.tencent.protocol.subscribe;

import com.squareup.wire.ProtoEnum;

public enum mtgp_subscribe_subcmd_types implements ProtoEnum {

    SUBCMD_SUBSCRIBE(1),
    SUBCMD_UNSUBSCRIBE_LIST(2),
    SUBCMD_GET_SUBSCRIBE_LIST(3),
    SUBCMD_GET_SUBSCRIBE_STAT(4);

    private final int value;

    mtgp_subscribe_subcmd_types(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
