/*
 * Holds the single command number of this server, exposed to Wire through getValue.
 */
package com.tencent.protocol.msgnotifysvr_mtgp_protos;

import com.squareup.wire.ProtoEnum;

/**
 * Command number of the message box server.
 */
public enum msgnotifysvr_mtgp_cmd_types implements ProtoEnum {

    /**
     * The value 20512 is carried as given.
     */
    CMD_MSG_NOTIFY_SVR_MTGP(20512);

    private final int value;

    private msgnotifysvr_mtgp_cmd_types(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
