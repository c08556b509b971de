/*
 * Wire protobuf enum with a single command type whose wire value, 20500, is returned by getValue.
 */
package com.tencent.protocol.subscribe;

import com.squareup.wire.ProtoEnum;

public enum mtgp_subscribe_cmd_types implements ProtoEnum {

    CMD_ACTIVE_SUBSCRIBE(20500);

    private final int value;

    mtgp_subscribe_cmd_types(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
