/*
 * Lists the two auth-server sub-commands with the integers Wire uses for them; getValue returns
 * the number given at construction.
 */
package com.tencent.protocol.authsvr;

import com.squareup.wire.ProtoEnum;

/**
 * Sub-commands of CMD_AUTHSVR.
 */
public enum authsvr_subcmd_types implements ProtoEnum {

    SUBCMD_AUTH_TOKEN(1),
    SUBCMD_SERVICEPROXY_LIST(2);

    private final int value;

    private authsvr_subcmd_types(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
