/*
 * Maps the single auth-server command constant to the integer that getValue returns for Wire
 * encoding.
 */
package com.tencent.protocol.authsvr;

import com.squareup.wire.ProtoEnum;

/**
 * Command number of the auth server.
 */
public enum authsvr_cmd_types implements ProtoEnum {

    CMD_AUTHSVR(20510);

    private final int value;

    private authsvr_cmd_types(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
